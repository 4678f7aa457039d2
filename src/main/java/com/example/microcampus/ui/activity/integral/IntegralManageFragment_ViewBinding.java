/*
 * Binds the twelve view fields of an IntegralManageFragment to views found by id under a given
 * root view, and sets the same fields back to null in unbind. The constructor does all lookups at
 * once, so the fragment's layout must already be inflated when it runs. The held target reference
 * is what allows unbind to run only once.
 */
package com.example.microcampus.ui.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.ScoreProgressView;

public class IntegralManageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private IntegralManageFragment target;

  /**
   * Each findRequiredViewAsType call fails with an exception when the id is absent from source or
   * the view has another type, and the quoted field name appears in that message.
   */
  public IntegralManageFragment_ViewBinding(IntegralManageFragment target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerViewIntegralManage = Utils.findRequiredViewAsType(source, R.id.recyclerView_integral_manage, "field 'recyclerViewIntegralManage'", XRecyclerView.class);
    target.getTvIntegralManageName = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_name, "field 'getTvIntegralManageName'", TextView.class);
    target.tvIntegralManageLevel = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_level, "field 'tvIntegralManageLevel'", TextView.class);
    target.getTvIntegralManageScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_score, "field 'getTvIntegralManageScore'", TextView.class);
    target.tvIntegralManageMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_maxScore, "field 'tvIntegralManageMaxScore'", TextView.class);
    target.tvIntegralManageTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_todayScore, "field 'tvIntegralManageTodayScore'", TextView.class);
    // The score progress view is the app's own widget type, so the layout must declare that class
    // for this id or the lookup fails.
    target.spvScore = Utils.findRequiredViewAsType(source, R.id.spv_integral_score, "field 'spvScore'", ScoreProgressView.class);
    target.rlScoreParent = Utils.findRequiredViewAsType(source, R.id.rl_score_parent, "field 'rlScoreParent'", RelativeLayout.class);
    target.ivCloud1 = Utils.findRequiredViewAsType(source, R.id.iv_score_cloud_1, "field 'ivCloud1'", ImageView.class);
    target.ivCloud2 = Utils.findRequiredViewAsType(source, R.id.iv_score_cloud_2, "field 'ivCloud2'", ImageView.class);
    target.rlPlaneParent = Utils.findRequiredViewAsType(source, R.id.rl_score_plane_parent, "field 'rlPlaneParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    IntegralManageFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.rlTitle = null;
    target.recyclerViewIntegralManage = null;
    target.getTvIntegralManageName = null;
    target.tvIntegralManageLevel = null;
    target.getTvIntegralManageScore = null;
    target.tvIntegralManageMaxScore = null;
    target.tvIntegralManageTodayScore = null;
    target.spvScore = null;
    target.rlScoreParent = null;
    target.ivCloud1 = null;
    target.ivCloud2 = null;
    target.rlPlaneParent = null;
  }
}
