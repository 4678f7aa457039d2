/*
 * Binds PraiseEmploymentFragment's XRecyclerView from the source view and nulls it on unbind().
 * The constructor throws if the id is missing or is not an XRecyclerView, and a second unbind()
 * throws because target is already null.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PraiseEmploymentFragment_ViewBinding implements Unbinder {
  private PraiseEmploymentFragment target;

  public PraiseEmploymentFragment_ViewBinding(PraiseEmploymentFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PraiseEmploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
