/*
 * Connects the five annotated view fields of LeaveSchoolListActivity to the views with matching
 * ids, and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolListActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null here means the bindings were already cleared.
   */
  private LeaveSchoolListActivity target;

  public LeaveSchoolListActivity_ViewBinding(LeaveSchoolListActivity target) {
    // Searches the activity's whole decor view. The content layout must already be set, because
    // findRequiredViewAsType throws if an id is missing or has a different type.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveSchoolListActivity_ViewBinding(LeaveSchoolListActivity target, View source) {
    this.target = target;

    target.rlLeaveSchoolList = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_list, "field 'rlLeaveSchoolList'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llLeaveSchoolListSearch = Utils.findRequiredViewAsType(source, R.id.ll_leave_school_list_search, "field 'llLeaveSchoolListSearch'", LinearLayout.class);
    target.tvLeaveSchoolListFilter = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_list_filter, "field 'tvLeaveSchoolListFilter'", TextView.class);
    target.xRecyclerViewLeaveSchoolList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_list, "field 'xRecyclerViewLeaveSchoolList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolListActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call trips the check
    // above.
    this.target = null;

    target.rlLeaveSchoolList = null;
    target.ivBack = null;
    target.llLeaveSchoolListSearch = null;
    target.tvLeaveSchoolListFilter = null;
    target.xRecyclerViewLeaveSchoolList = null;
  }
}
