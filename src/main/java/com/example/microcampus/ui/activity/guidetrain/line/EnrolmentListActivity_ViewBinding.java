/*
 * Finds the grid view by id, in the activity's decor view or in a given root, and stores it in
 * rvEnrolmentList. unbind sets that field back to null. A second unbind finds target already null
 * and throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EnrolmentListActivity_ViewBinding implements Unbinder {
  private EnrolmentListActivity target;

  public EnrolmentListActivity_ViewBinding(EnrolmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnrolmentListActivity_ViewBinding(EnrolmentListActivity target, View source) {
    this.target = target;

    target.rvEnrolmentList = Utils.findRequiredViewAsType(source, R.id.rv_enrolment_list, "field 'rvEnrolmentList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EnrolmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEnrolmentList = null;
  }
}
