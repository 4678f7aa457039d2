/*
 * Finds the three row views of a LeaveSchoolFilterAdapter.MyViewHolder by id under the row view
 * and assigns them to its fields. unbind nulls them and throws IllegalStateException if called
 * again after target was cleared.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolFilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolFilterAdapter.MyViewHolder target;

  public LeaveSchoolFilterAdapter$MyViewHolder_ViewBinding(LeaveSchoolFilterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the row view lacks the id or the view found has another type.
    target.ivFilterIfChoose = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_filter_ifChoose, "field 'ivFilterIfChoose'", ImageView.class);
    target.tvFilterClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_filter_className, "field 'tvFilterClassName'", TextView.class);
    target.ivFilterShow = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_filter_show, "field 'ivFilterShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolFilterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilterIfChoose = null;
    target.tvFilterClassName = null;
    target.ivFilterShow = null;
  }
}
