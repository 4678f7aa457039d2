/*
 * Finds each view the activity uses by its id under a root view and stores it in the matching
 * field of the activity; unbind later sets those fields back to null so the activity no longer
 * holds the views.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveInitiateActivity_ViewBinding implements Unbinder {
  private LeaveInitiateActivity target;

  public LeaveInitiateActivity_ViewBinding(LeaveInitiateActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveInitiateActivity_ViewBinding(LeaveInitiateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of the wrong type, and the quoted field
    // name is used in that error.
    target.tv_leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_leave_type, "field 'tv_leave_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_submit, "field 'tv_submit'", TextView.class);
    target.tv_leave_days = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiate_leave_days, "field 'tv_leave_days'", TextView.class);
    target.et_leave_reason = Utils.findRequiredViewAsType(source, R.id.et_leave_initiate_leave_reason, "field 'et_leave_reason'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_initiate_img, "field 'rv_img'", RecyclerView.class);
    target.rv_approver = Utils.findRequiredViewAsType(source, R.id.rv_leave_initiate_approver_recyclerView, "field 'rv_approver'", RecyclerView.class);
    target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_initiate_copy_person, "field 'rv_copy_person'", RecyclerView.class);
    target.iv_photograph = Utils.findRequiredViewAsType(source, R.id.iv_leave_initiate_photograph, "field 'iv_photograph'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveInitiateActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws; the reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leave_type = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_submit = null;
    target.tv_leave_days = null;
    target.et_leave_reason = null;
    target.rv_img = null;
    target.rv_approver = null;
    target.rv_copy_person = null;
    target.iv_photograph = null;
  }
}
