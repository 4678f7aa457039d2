/*
 * Assigns the fragment's XRecyclerView field from the inflated view and clears it again on unbind,
 * which may be called only once per binding.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsEmploymentFragment_ViewBinding implements Unbinder {
  private CommentsEmploymentFragment target;

  public CommentsEmploymentFragment_ViewBinding(CommentsEmploymentFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted field name is used in that
    // error message.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsEmploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
