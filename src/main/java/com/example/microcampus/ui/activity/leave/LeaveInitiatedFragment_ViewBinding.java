/*
 * Connects LeaveInitiatedFragment's five view fields to views looked up by id in a given view
 * tree, and clears them again in unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveInitiatedFragment_ViewBinding implements Unbinder {
  private LeaveInitiatedFragment target;

  public LeaveInitiatedFragment_ViewBinding(LeaveInitiatedFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the tree or the view has another type.
    // The quoted field name is used in that error message.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_approval, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_initiate_leave = Utils.findRequiredViewAsType(source, R.id.ll_leave_approval_initiate_leave, "field 'll_initiate_leave'", LinearLayout.class);
    target.ll_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'll_linearLayout'", LinearLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveInitiatedFragment target = this.target;
    // unbind may run only once per binding. The target reference is dropped first, so a second
    // call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.ll_initiate_leave = null;
    target.ll_linearLayout = null;
    target.iv_msg = null;
    target.tv_msg = null;
  }
}
