/*
 * Connects the fields of TwoClassVoiceAndVideoActivity to views in its layout and later
 * disconnects them. The two-argument constructor looks up each view by resource id and assigns it
 * to the matching field. unbind() sets the same fields back to null. Every lookup is required, so
 * construction must happen after the activity's layout is in place. unbind() succeeds only once
 * per instance.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CustomPlayer;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.SpectrumView;

public class TwoClassVoiceAndVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind() clears it; a null value marks the
   * bindings as already released.
   */
  private TwoClassVoiceAndVideoActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the window's content must already
   * be set; otherwise the first required lookup fails.
   */
  public TwoClassVoiceAndVideoActivity_ViewBinding(TwoClassVoiceAndVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call throws IllegalStateException, naming the field from its
   * description string, when the id is absent under source or the found view is not of the
   * expected class. A layout edit that drops or retypes any of these ids therefore breaks
   * construction, not a later use of the field.
   */
  public TwoClassVoiceAndVideoActivity_ViewBinding(TwoClassVoiceAndVideoActivity target,
      View source) {
    this.target = target;

    target.llTwoClassVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_two_class_video_head, "field 'llTwoClassVideoHead'", LinearLayout.class);
    // CustomPlayer here, and SpectrumView and KYWebView below, are app classes rather than
    // platform widgets; the layout must declare these ids with those classes or their subclasses,
    // or the type check fails.
    target.customPlayerTwoClassVideo = Utils.findRequiredViewAsType(source, R.id.customPlayer_two_class_video, "field 'customPlayerTwoClassVideo'", CustomPlayer.class);
    target.ivTwoClassVideoSwitch = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_switch, "field 'ivTwoClassVideoSwitch'", ImageView.class);
    target.ivTwoClassVideoFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_fullScreen, "field 'ivTwoClassVideoFullScreen'", ImageView.class);
    target.seekBarTwoClassVideo = Utils.findRequiredViewAsType(source, R.id.seekbar_two_class_video, "field 'seekBarTwoClassVideo'", SeekBar.class);
    target.tvTwoClassVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_video_time, "field 'tvTwoClassVideoTime'", TextView.class);
    target.rlTwoClassVoiceHead = Utils.findRequiredViewAsType(source, R.id.rl_two_class_voice_head, "field 'rlTwoClassVoiceHead'", RelativeLayout.class);
    target.spectrumView = Utils.findRequiredViewAsType(source, R.id.spectrumView, "field 'spectrumView'", SpectrumView.class);
    target.ivTwoClassVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_two_class_voice_switch, "field 'ivTwoClassVoiceSwitch'", ImageView.class);
    target.tvTwoClassVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_time, "field 'tvTwoClassVoiceTime'", TextView.class);
    target.tvTwoClassVoiceSetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_setSpeed, "field 'tvTwoClassVoiceSetSpeed'", TextView.class);
    target.llTwoClassVoiceSpeed = Utils.findRequiredViewAsType(source, R.id.ll_two_class_voice_speed, "field 'llTwoClassVoiceSpeed'", LinearLayout.class);
    target.tvTwoClassVoiceSpeed1 = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed1, "field 'tvTwoClassVoiceSpeed1'", TextView.class);
    target.tvTwoClassVoiceSpeed2 = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed2, "field 'tvTwoClassVoiceSpeed2'", TextView.class);
    target.tvTwoClassVoiceSpeed3 = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed3, "field 'tvTwoClassVoiceSpeed3'", TextView.class);
    target.tvTwoClassVoiceSpeed = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed, "field 'tvTwoClassVoiceSpeed'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // From here on the field names do not mirror the ids (tvTwoClassTime is read from
    // tv_two_class_voice_and_video_time, wbTwoClass from wb_two_class_voice), so match fields to
    // ids by this list, not by name.
    target.tvTwoClassTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_and_video_time, "field 'tvTwoClassTime'", TextView.class);
    target.tvTwoClassCourseType = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_and_video_course_type, "field 'tvTwoClassCourseType'", TextView.class);
    target.tvTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_and_video_label, "field 'tvTwoClassLabel'", TextView.class);
    target.tvTwoClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_title, "field 'tvTwoClassTitle'", TextView.class);
    target.tvTwoClassBrowse = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_browse, "field 'tvTwoClassBrowse'", TextView.class);
    target.wbTwoClass = Utils.findRequiredViewAsType(source, R.id.wb_two_class_voice, "field 'wbTwoClass'", KYWebView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_and_voice_bg, "field 'ivBg'", ImageView.class);
    target.rlVideoAndVoice = Utils.findRequiredViewAsType(source, R.id.rl_two_class_video_and_voice, "field 'rlVideoAndVoice'", RelativeLayout.class);
  }

  /**
   * Reads and clears target before touching the fields, so a second call sees null and throws
   * instead of nulling fields on an activity already released.
   */
  @Override
  public void unbind() {
    TwoClassVoiceAndVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference assigned in the constructor so the activity no longer holds the
    // views; a field added to the constructor needs a matching line here or it stays referenced
    // after unbinding.
    target.llTwoClassVideoHead = null;
    target.customPlayerTwoClassVideo = null;
    target.ivTwoClassVideoSwitch = null;
    target.ivTwoClassVideoFullScreen = null;
    target.seekBarTwoClassVideo = null;
    target.tvTwoClassVideoTime = null;
    target.rlTwoClassVoiceHead = null;
    target.spectrumView = null;
    target.ivTwoClassVoiceSwitch = null;
    target.tvTwoClassVoiceTime = null;
    target.tvTwoClassVoiceSetSpeed = null;
    target.llTwoClassVoiceSpeed = null;
    target.tvTwoClassVoiceSpeed1 = null;
    target.tvTwoClassVoiceSpeed2 = null;
    target.tvTwoClassVoiceSpeed3 = null;
    target.tvTwoClassVoiceSpeed = null;
    target.ivBack = null;
    target.tvTwoClassTime = null;
    target.tvTwoClassCourseType = null;
    target.tvTwoClassLabel = null;
    target.tvTwoClassTitle = null;
    target.tvTwoClassBrowse = null;
    target.wbTwoClass = null;
    target.ivBg = null;
    target.rlVideoAndVoice = null;
  }
}
