/*
 * Connects IntegralManageFragmentNew's fields to views in its layout for ButterKnife. The
 * constructor looks up each view by id under the given root and stores it in the matching field.
 * unbind sets those fields back to null. Binding has to happen before the fragment touches these
 * views, and unbind may run only once per binding.
 */
package com.example.microcampus.ui.activity.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class IntegralManageFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private IntegralManageFragmentNew target;

  /**
   * source is the root view searched for every id below.
   */
  public IntegralManageFragmentNew_ViewBinding(IntegralManageFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted text, if the id is absent or
    // the view has another type. A layout that drops one of these ids therefore fails here at bind
    // time.
    target.iv_integral_avatar = Utils.findRequiredViewAsType(source, R.id.iv_integral_avatar, "field 'iv_integral_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_curlevel = Utils.findRequiredViewAsType(source, R.id.tv_curlevel, "field 'tv_curlevel'", TextView.class);
    target.tv_curscore = Utils.findRequiredViewAsType(source, R.id.tv_curscore, "field 'tv_curscore'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_level_show = Utils.findRequiredViewAsType(source, R.id.tv_level_show, "field 'tv_level_show'", TextView.class);
    // styleview is a plain View, so only its presence is checked, with no cast.
    target.styleview = Utils.findRequiredView(source, R.id.styleview, "field 'styleview'");
    target.tv_listtitle = Utils.findRequiredViewAsType(source, R.id.tv_listtitle, "field 'tv_listtitle'", TextView.class);
    target.tv_integral_manage_maxScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_maxScore, "field 'tv_integral_manage_maxScore'", TextView.class);
    target.tv_integral_manage_todayScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_todayScore, "field 'tv_integral_manage_todayScore'", TextView.class);
    target.recyclerView_integral_manage = Utils.findRequiredViewAsType(source, R.id.recyclerView_integral_manage, "field 'recyclerView_integral_manage'", XRecyclerView.class);
    target.tv_integral_detail = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail, "field 'tv_integral_detail'", TextView.class);
    target.tv_integral_statistics = Utils.findRequiredViewAsType(source, R.id.tv_integral_statistics, "field 'tv_integral_statistics'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralManageFragmentNew target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the check above catches any later call.
    this.target = null;

    // Nulling each field means the fragment no longer holds its views after unbinding.
    target.iv_integral_avatar = null;
    target.tv_name = null;
    target.tv_curlevel = null;
    target.tv_curscore = null;
    target.tv_tip = null;
    target.tv_level_show = null;
    target.styleview = null;
    target.tv_listtitle = null;
    target.tv_integral_manage_maxScore = null;
    target.tv_integral_manage_todayScore = null;
    target.recyclerView_integral_manage = null;
    target.tv_integral_detail = null;
    target.tv_integral_statistics = null;
  }
}
