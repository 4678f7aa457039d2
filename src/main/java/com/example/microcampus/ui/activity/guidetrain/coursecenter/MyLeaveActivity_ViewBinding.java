/*
 * Binds MyLeaveActivity's six view fields to views found by resource id, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, which contains
 * the whole content view. The two-argument constructor takes any root view.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyLeaveActivity_ViewBinding implements Unbinder {
  private MyLeaveActivity target;

  public MyLeaveActivity_ViewBinding(MyLeaveActivity target) {
    // Delegates to the two-argument constructor, so both constructors share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  public MyLeaveActivity_ViewBinding(MyLeaveActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. A missing id or a view of the wrong class throws,
    // with the quoted field name in the message.
    target.rvMyLeaveList = Utils.findRequiredViewAsType(source, R.id.rv_my_leave_list, "field 'rvMyLeaveList'", RecyclerView.class);
    target.tvMyLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_type, "field 'tvMyLeaveType'", TextView.class);
    target.tvMyLeaveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_start_time, "field 'tvMyLeaveStartTime'", TextView.class);
    target.tvMyLeaveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_end_time, "field 'tvMyLeaveEndTime'", TextView.class);
    target.tvMyLeaveSubmit = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_submit, "field 'tvMyLeaveSubmit'", TextView.class);
    target.tvMyLeaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_title, "field 'tvMyLeaveTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLeaveActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLeaveList = null;
    target.tvMyLeaveType = null;
    target.tvMyLeaveStartTime = null;
    target.tvMyLeaveEndTime = null;
    target.tvMyLeaveSubmit = null;
    target.tvMyLeaveTitle = null;
  }
}
