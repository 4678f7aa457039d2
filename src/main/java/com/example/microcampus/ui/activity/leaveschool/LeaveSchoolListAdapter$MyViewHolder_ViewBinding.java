/*
 * Connects a LeaveSchoolListAdapter.MyViewHolder to the five TextViews of one list row, and later
 * releases them. The constructor looks up each view by id under the row's root view and stores it
 * directly in the holder's package-visible fields. unbind clears those fields and may be called
 * only once per binding.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolListAdapter.MyViewHolder target;

  public LeaveSchoolListAdapter$MyViewHolder_ViewBinding(LeaveSchoolListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_className, "field 'tvClassName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_department, "field 'tvDepartment'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_num, "field 'tvNum'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_school, "field 'tvSchool'", TextView.class);
    target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_lookAll, "field 'tvLookAll'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvDepartment = null;
    target.tvNum = null;
    target.tvSchool = null;
    target.tvLookAll = null;
  }
}
