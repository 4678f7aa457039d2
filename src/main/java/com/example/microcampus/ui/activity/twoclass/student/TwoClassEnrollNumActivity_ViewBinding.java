/*
 * Connects the enrollment list activity's XRecyclerView field to its view and clears it on unbind,
 * under ButterKnife's Unbinder contract.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassEnrollNumActivity_ViewBinding implements Unbinder {
  private TwoClassEnrollNumActivity target;

  public TwoClassEnrollNumActivity_ViewBinding(TwoClassEnrollNumActivity target) {
    // The one-argument form looks views up in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassEnrollNumActivity_ViewBinding(TwoClassEnrollNumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id.
    target.xRecyclerViewEnrollNum = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_enroll_num, "field 'xRecyclerViewEnrollNum'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TwoClassEnrollNumActivity target = this.target;
    // Throws on a second unbind, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewEnrollNum = null;
  }
}
