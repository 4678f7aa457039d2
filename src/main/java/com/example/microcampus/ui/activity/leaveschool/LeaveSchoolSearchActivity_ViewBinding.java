/*
 * Binds the search activity's eight view fields by looking up each resource id in a root view and
 * casting it, and sets them all back to null on unbind.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolSearchActivity_ViewBinding implements Unbinder {
  private LeaveSchoolSearchActivity target;

  /**
   * The root is the window's decor view, so the content view must already be set for the lookups
   * to succeed.
   */
  public LeaveSchoolSearchActivity_ViewBinding(LeaveSchoolSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveSchoolSearchActivity_ViewBinding(LeaveSchoolSearchActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class fails with a message
    // that names the field. searchHistory and notSearchData are kept as plain Views without a
    // cast.
    target.rlLeaveSchoolSearch = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_search, "field 'rlLeaveSchoolSearch'", RelativeLayout.class);
    target.edtLeaveSchoolSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_leave_school_search, "field 'edtLeaveSchoolSearchContent'", EditText.class);
    target.tvLeaveSchoolSearchCancle = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_cancle, "field 'tvLeaveSchoolSearchCancle'", TextView.class);
    target.searchHistory = Utils.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.recyclerViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'recyclerViewSearchHistory'", RecyclerView.class);
    target.llCleanHistory = Utils.findRequiredViewAsType(source, R.id.ll_clean_history, "field 'llCleanHistory'", LinearLayout.class);
    target.xRecyclerViewLeaveSchoolSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_search, "field 'xRecyclerViewLeaveSchoolSearch'", XRecyclerView.class);
    target.notSearchData = Utils.findRequiredView(source, R.id.not_search_data, "field 'notSearchData'");
  }

  @Override
  public void unbind() {
    LeaveSchoolSearchActivity target = this.target;
    // Unbinding works once: the target reference is cleared first, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeaveSchoolSearch = null;
    target.edtLeaveSchoolSearchContent = null;
    target.tvLeaveSchoolSearchCancle = null;
    target.searchHistory = null;
    target.recyclerViewSearchHistory = null;
    target.llCleanHistory = null;
    target.xRecyclerViewLeaveSchoolSearch = null;
    target.notSearchData = null;
  }
}
