/*
 * Connects the five annotated view fields of LeaveSchoolHomeActivity to the views with matching
 * ids, and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null here means the bindings were already cleared.
   */
  private LeaveSchoolHomeActivity target;

  public LeaveSchoolHomeActivity_ViewBinding(LeaveSchoolHomeActivity target) {
    // Searches the activity's whole decor view. The content layout must already be set, because
    // findRequiredViewAsType throws if an id is missing or has a different type.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveSchoolHomeActivity_ViewBinding(LeaveSchoolHomeActivity target, View source) {
    this.target = target;

    target.rlLeaveSchoolHome = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_home, "field 'rlLeaveSchoolHome'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLeaveSchoolPersonalInfo = Utils.findRequiredViewAsType(source, R.id.iv_leave_school_personal_info, "field 'ivLeaveSchoolPersonalInfo'", ImageView.class);
    target.tvLeaveSchoolHomeDownloadPDF = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_home_download_pdf, "field 'tvLeaveSchoolHomeDownloadPDF'", TextView.class);
    target.xRecyclerViewLeaveSchoolHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_home, "field 'xRecyclerViewLeaveSchoolHome'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolHomeActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call trips the check
    // above.
    this.target = null;

    target.rlLeaveSchoolHome = null;
    target.ivBack = null;
    target.ivLeaveSchoolPersonalInfo = null;
    target.tvLeaveSchoolHomeDownloadPDF = null;
    target.xRecyclerViewLeaveSchoolHome = null;
  }
}
