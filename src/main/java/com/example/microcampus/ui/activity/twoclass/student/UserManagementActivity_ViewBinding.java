/*
 * Connects the seventeen fields of UserManagementActivity to views in its layout and later
 * disconnects them. The constructor assigns each field from a required lookup by resource id,
 * which gives the activity's click wiring and school-specific styling the views they use. unbind()
 * nulls the same fields again and succeeds only once per instance.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class UserManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings were already released.
   */
  private UserManagementActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public UserManagementActivity_ViewBinding(UserManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field, if the id is missing or its view
   * is not the expected TextView or LinearLayout. Views the activity hides for one school, such as
   * tvUserManagementDownload or llUserManagementTjcjdxPartake, must still exist in the layout
   * because every lookup here is required.
   */
  public UserManagementActivity_ViewBinding(UserManagementActivity target, View source) {
    this.target = target;

    target.tvUserManagementScore = Utils.findRequiredViewAsType(source, R.id.tv_user_management_score, "field 'tvUserManagementScore'", TextView.class);
    target.tvUserManagementPartake = Utils.findRequiredViewAsType(source, R.id.tv_user_management_partake, "field 'tvUserManagementPartake'", TextView.class);
    target.tvUserManagementDeclare = Utils.findRequiredViewAsType(source, R.id.tv_user_management_declare, "field 'tvUserManagementDeclare'", TextView.class);
    target.tvUserManagementTimetable = Utils.findRequiredViewAsType(source, R.id.tv_user_management_timetable, "field 'tvUserManagementTimetable'", TextView.class);
    target.tvUserManagementTranscript = Utils.findRequiredViewAsType(source, R.id.tv_user_management_transcript, "field 'tvUserManagementTranscript'", TextView.class);
    target.tvUserManagementName = Utils.findRequiredViewAsType(source, R.id.tv_user_management_name, "field 'tvUserManagementName'", TextView.class);
    target.llUserManagementTopBg = Utils.findRequiredViewAsType(source, R.id.ll_user_management_top_bg, "field 'llUserManagementTopBg'", LinearLayout.class);
    target.llUserManagementTjcjdxPartake = Utils.findRequiredViewAsType(source, R.id.ll_user_management_tjcjdx_partake, "field 'llUserManagementTjcjdxPartake'", LinearLayout.class);
    target.llTjcjdxUserManagementUnEnroll = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_unEnroll, "field 'llTjcjdxUserManagementUnEnroll'", LinearLayout.class);
    target.tvUnEnroll = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_unEnroll, "field 'tvUnEnroll'", TextView.class);
    target.llTjcjdxUserManagementUnSign = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_unSign, "field 'llTjcjdxUserManagementUnSign'", LinearLayout.class);
    target.tvUnSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_unSign, "field 'tvUnSign'", TextView.class);
    target.llTjcjdxUserManagementAlreadysign = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_alreadysign, "field 'llTjcjdxUserManagementAlreadysign'", LinearLayout.class);
    target.tvAlreadySign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_alreadysign, "field 'tvAlreadySign'", TextView.class);
    target.llTjcjdxUserManagementFinish = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_user_management_finish, "field 'llTjcjdxUserManagementFinish'", LinearLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_user_management_finish, "field 'tvFinish'", TextView.class);
    target.tvUserManagementDownload = Utils.findRequiredViewAsType(source, R.id.tv_user_management_download, "field 'tvUserManagementDownload'", TextView.class);
  }

  /**
   * Clears target first so a repeated call throws rather than running twice, then nulls each field
   * set in the constructor; keep both lists in step when adding or removing a binding.
   */
  @Override
  public void unbind() {
    UserManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserManagementScore = null;
    target.tvUserManagementPartake = null;
    target.tvUserManagementDeclare = null;
    target.tvUserManagementTimetable = null;
    target.tvUserManagementTranscript = null;
    target.tvUserManagementName = null;
    target.llUserManagementTopBg = null;
    target.llUserManagementTjcjdxPartake = null;
    target.llTjcjdxUserManagementUnEnroll = null;
    target.tvUnEnroll = null;
    target.llTjcjdxUserManagementUnSign = null;
    target.tvUnSign = null;
    target.llTjcjdxUserManagementAlreadysign = null;
    target.tvAlreadySign = null;
    target.llTjcjdxUserManagementFinish = null;
    target.tvFinish = null;
    target.tvUserManagementDownload = null;
  }
}
