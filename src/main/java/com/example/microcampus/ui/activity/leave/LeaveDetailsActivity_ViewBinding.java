/*
 * Binds LeaveDetailsActivity's annotated view fields for ButterKnife and releases them again.
 * Building the binding looks up every view by id and casts it to the field's type, and unbind
 * nulls the same fields. The target reference doubles as the live flag, so unbind works only once
 * per binding.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, and that is what makes a second unbind fail.
   */
  private LeaveDetailsActivity target;

  /**
   * Without an explicit root, lookups search the activity window's decor view, which covers the
   * whole content.
   */
  public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if the id is not found or the view is not of the requested class;
   * the quoted text names the field in that error.
   */
  public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target, View source) {
    this.target = target;

    // The twenty assignments match the activity's @BindView fields one for one, so adding or
    // renaming a bound field means changing both places.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_leave_details_head, "field 'iv_head'", ImageView.class);
    target.iv_state_img = Utils.findRequiredViewAsType(source, R.id.iv_leave_details_state_img, "field 'iv_state_img'", ImageView.class);
    target.tv_leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_leave_type, "field 'tv_leave_type'", TextView.class);
    target.tv_agree_name = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_agree_name, "field 'tv_agree_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_leave_days = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_leave_days, "field 'tv_leave_days'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_name, "field 'tv_name'", TextView.class);
    target.tv_leave_reason = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_leave_reason, "field 'tv_leave_reason'", TextView.class);
    target.rv_leave_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_leave_img, "field 'rv_leave_img'", RecyclerView.class);
    target.rv_auditor = Utils.findRequiredViewAsType(source, R.id.recyclerView_auditor, "field 'rv_auditor'", RecyclerView.class);
    target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_copy_person, "field 'rv_copy_person'", RecyclerView.class);
    target.ll_img_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_leave_img_linearLayout, "field 'll_img_linearLayout'", LinearLayout.class);
    target.ll_bottom_others = Utils.findRequiredViewAsType(source, R.id.ll_leave_details_bottom_others, "field 'll_bottom_others'", LinearLayout.class);
    target.tv_revoke = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_revoke, "field 'tv_revoke'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_reject, "field 'tv_reject'", TextView.class);
    target.tv_deliver_to = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_deliver_to, "field 'tv_deliver_to'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_leave_details_agree, "field 'tv_agree'", TextView.class);
    target.ll_copy_person = Utils.findRequiredViewAsType(source, R.id.ll_copy_person, "field 'll_copy_person'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_leave_details_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null after the first.
   */
  @Override
  public void unbind() {
    LeaveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, and any later use of them
    // inside the activity gets null.
    target.iv_head = null;
    target.iv_state_img = null;
    target.tv_leave_type = null;
    target.tv_agree_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_leave_days = null;
    target.tv_name = null;
    target.tv_leave_reason = null;
    target.rv_leave_img = null;
    target.rv_auditor = null;
    target.rv_copy_person = null;
    target.ll_img_linearLayout = null;
    target.ll_bottom_others = null;
    target.tv_revoke = null;
    target.tv_reject = null;
    target.tv_deliver_to = null;
    target.tv_agree = null;
    target.ll_copy_person = null;
    target.rl_bottom = null;
  }
}
