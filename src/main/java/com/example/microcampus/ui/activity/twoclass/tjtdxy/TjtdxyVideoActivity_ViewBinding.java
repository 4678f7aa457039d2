/*
 * Looks up the activity's view fields in a view tree and assigns them, then clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so it can only
 * find the views after the activity's content view is set. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails when an id is absent or the view has another type, and
 * the quoted field name labels that failure. Every field set in the constructor is set back to
 * null in unbind, in the same order.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

public class TjtdxyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it goes null on unbind, and a second unbind call
   * is rejected because of that.
   */
  private TjtdxyVideoActivity target;

  public TjtdxyVideoActivity_ViewBinding(TjtdxyVideoActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All bindings happen here in one pass, and the first missing or mistyped view stops the
   * constructor, so no half-bound target is handed back.
   */
  public TjtdxyVideoActivity_ViewBinding(TjtdxyVideoActivity target, View source) {
    this.target = target;

    // The field name and the layout id have different prefixes, so renaming either one means
    // updating this line by hand.
    target.ivTjtdxyBg = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_and_voice_bg, "field 'ivTjtdxyBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTjtdxyVideoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_top_title, "field 'tvTjtdxyVideoTopTitle'", TextView.class);
    target.ivTjtdxyVideoTopMore = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_video_top_more, "field 'ivTjtdxyVideoTopMore'", ImageView.class);
    // The cast target is the app's own CusPlayer class, so the layout element for this id must be
    // that class or a subclass of it.
    target.cusPlayerTjtdxyVideo = Utils.findRequiredViewAsType(source, R.id.cp_tjtdxy_video_cusPlayer, "field 'cusPlayerTjtdxyVideo'", CusPlayer.class);
    // The view for this id must be a KYWebView, not a plain WebView, or the type check fails.
    target.wbTwoClass = Utils.findRequiredViewAsType(source, R.id.wb_tjtdxy_video, "field 'wbTwoClass'", KYWebView.class);
    target.rlVideoAndVoice = Utils.findRequiredViewAsType(source, R.id.rl_two_class_video_and_voice, "field 'rlVideoAndVoice'", RelativeLayout.class);
    target.tvTjtdxyVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_time, "field 'tvTjtdxyVideoTime'", TextView.class);
    target.tvTjtdxyVideoCourseType = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_course_type, "field 'tvTjtdxyVideoCourseType'", TextView.class);
    target.tvTjtdxyVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_label, "field 'tvTjtdxyVideoLabel'", TextView.class);
    target.tvTjtdxyVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_title, "field 'tvTjtdxyVideoTitle'", TextView.class);
    target.tvTjtdxyVideoBrowse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_browse, "field 'tvTjtdxyVideoBrowse'", TextView.class);
    target.llTjtdxyVideoPeople = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_video_people, "field 'llTjtdxyVideoPeople'", LinearLayout.class);
    target.tvTjtdxyVideoPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_people_num, "field 'tvTjtdxyVideoPeopleNum'", TextView.class);
    target.plTjtdxyVideoHead = Utils.findRequiredViewAsType(source, R.id.pl_tjtdxy_video_head, "field 'plTjtdxyVideoHead'", PileLayout.class);
    target.tvTjtdxyVideoEnroll = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_enroll, "field 'tvTjtdxyVideoEnroll'", TextView.class);
    target.tvTjtdxyVideoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_answer, "field 'tvTjtdxyVideoAnswer'", TextView.class);
    target.tvTjtdxyVideoSign = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_sign, "field 'tvTjtdxyVideoSign'", TextView.class);
    target.tvTjtdxyVideoEnrollSuccess = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_enrollSuccess, "field 'tvTjtdxyVideoEnrollSuccess'", TextView.class);
    target.tvTjtdxyVideoDeclare = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_declare, "field 'tvTjtdxyVideoDeclare'", TextView.class);
    target.tvTjtdxyVideoReEdit = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_reEdit, "field 'tvTjtdxyVideoReEdit'", TextView.class);
    target.tvTjtdxyVideoEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_evaluation, "field 'tvTjtdxyVideoEvaluation'", TextView.class);
    target.tvTjtdxyVideoManager = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_manager, "field 'tvTjtdxyVideoManager'", TextView.class);
    target.tvTjtdxyVideoReason = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_reason, "field 'tvTjtdxyVideoReason'", TextView.class);
    target.ivTjtdxyVideoDeleteReason = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_video_delete_reason, "field 'ivTjtdxyVideoDeleteReason'", ImageView.class);
    target.rlTjtdxyVideoReason = Utils.findRequiredViewAsType(source, R.id.rl_tjtdxy_video_reason, "field 'rlTjtdxyVideoReason'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method null the shared field first and still clear the
    // activity's views afterwards.
    TjtdxyVideoActivity target = this.target;
    // Calling unbind twice reaches this throw, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to the views, so activity code that
    // touches them after unbind gets a NullPointerException.
    target.ivTjtdxyBg = null;
    target.ivBack = null;
    target.tvTjtdxyVideoTopTitle = null;
    target.ivTjtdxyVideoTopMore = null;
    target.cusPlayerTjtdxyVideo = null;
    target.wbTwoClass = null;
    target.rlVideoAndVoice = null;
    target.tvTjtdxyVideoTime = null;
    target.tvTjtdxyVideoCourseType = null;
    target.tvTjtdxyVideoLabel = null;
    target.tvTjtdxyVideoTitle = null;
    target.tvTjtdxyVideoBrowse = null;
    target.llTjtdxyVideoPeople = null;
    target.tvTjtdxyVideoPeopleNum = null;
    target.plTjtdxyVideoHead = null;
    target.tvTjtdxyVideoEnroll = null;
    target.tvTjtdxyVideoAnswer = null;
    target.tvTjtdxyVideoSign = null;
    target.tvTjtdxyVideoEnrollSuccess = null;
    target.tvTjtdxyVideoDeclare = null;
    target.tvTjtdxyVideoReEdit = null;
    target.tvTjtdxyVideoEvaluation = null;
    target.tvTjtdxyVideoManager = null;
    target.tvTjtdxyVideoReason = null;
    target.ivTjtdxyVideoDeleteReason = null;
    target.rlTjtdxyVideoReason = null;
  }
}
