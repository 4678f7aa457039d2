/*
 * Fills the four row views of a result item holder from the item's root view and sets them back to
 * null on unbind; a second unbind throws.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveSchoolSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolSearchAdapter.MyViewHolder target;

  /**
   * source is the item root view that ButterKnife.bind receives in the holder constructor.
   */
  public LeaveSchoolSearchAdapter$MyViewHolder_ViewBinding(LeaveSchoolSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_state, "field 'tvState'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_className, "field 'tvClassName'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.tvClassName = null;
    target.ivArrowRight = null;
  }
}
