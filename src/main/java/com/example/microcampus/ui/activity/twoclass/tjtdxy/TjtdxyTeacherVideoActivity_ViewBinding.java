/*
 * Looks up nineteen views of the video screen by id, from the player and web view to the text rows
 * and bottom bar, and stores each on the activity. Any id that is missing, or whose view has
 * another type, makes construction fail. unbind nulls every field once; a second call throws
 * IllegalStateException because target is already cleared.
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

public class TjtdxyTeacherVideoActivity_ViewBinding implements Unbinder {
  private TjtdxyTeacherVideoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public TjtdxyTeacherVideoActivity_ViewBinding(TjtdxyTeacherVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyTeacherVideoActivity_ViewBinding(TjtdxyTeacherVideoActivity target, View source) {
    this.target = target;

    // This field reads the shared two-class video-and-voice background id, so the screen's layout
    // must include a view with that id.
    target.ivTjtdxyBg = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_and_voice_bg, "field 'ivTjtdxyBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTjtdxyVideoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_top_title, "field 'tvTjtdxyVideoTopTitle'", TextView.class);
    target.ivTjtdxyVideoTopMore = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_video_top_more, "field 'ivTjtdxyVideoTopMore'", ImageView.class);
    // Typed lookups also check the class, so the view with this id must be a CusPlayer or a
    // subclass of it.
    target.cusPlayerTjtdxyVideo = Utils.findRequiredViewAsType(source, R.id.cp_tjtdxy_video_cusPlayer, "field 'cusPlayerTjtdxyVideo'", CusPlayer.class);
    target.wbTwoClass = Utils.findRequiredViewAsType(source, R.id.wb_tjtdxy_video, "field 'wbTwoClass'", KYWebView.class);
    target.rlVideoAndVoice = Utils.findRequiredViewAsType(source, R.id.rl_two_class_video_and_voice, "field 'rlVideoAndVoice'", RelativeLayout.class);
    target.tvTjtdxyVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_time, "field 'tvTjtdxyVideoTime'", TextView.class);
    target.tvTjtdxyVideoCourseType = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_course_type, "field 'tvTjtdxyVideoCourseType'", TextView.class);
    target.tvTjtdxyVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_label, "field 'tvTjtdxyVideoLabel'", TextView.class);
    target.tvTjtdxyVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_title, "field 'tvTjtdxyVideoTitle'", TextView.class);
    target.tvTjtdxyVideoBrowse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_browse, "field 'tvTjtdxyVideoBrowse'", TextView.class);
    target.llTjtdxyVideoPeople = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_video_people, "field 'llTjtdxyVideoPeople'", LinearLayout.class);
    target.tvTjtdxyVideoPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_people_num, "field 'tvTjtdxyVideoPeopleNum'", TextView.class);
    // The same type check applies here: the view must be a PileLayout.
    target.plTjtdxyVideoHead = Utils.findRequiredViewAsType(source, R.id.pl_tjtdxy_video_head, "field 'plTjtdxyVideoHead'", PileLayout.class);
    target.tvTjtdxyVideoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_adopt, "field 'tvTjtdxyVideoAdopt'", TextView.class);
    target.tvTjtdxyVideoNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_no_adopt, "field 'tvTjtdxyVideoNoAdopt'", TextView.class);
    target.tvTjtdxyVideoSign = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_sign, "field 'tvTjtdxyVideoSign'", TextView.class);
    target.llTjtdxyVideoBottom = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_video_bottom, "field 'llTjtdxyVideoBottom'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a repeated call throw instead of nulling the activity's fields
   * twice.
   */
  @Override
  public void unbind() {
    TjtdxyTeacherVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be reclaimed with the activity once nothing else
    // holds them.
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
    target.tvTjtdxyVideoAdopt = null;
    target.tvTjtdxyVideoNoAdopt = null;
    target.tvTjtdxyVideoSign = null;
    target.llTjtdxyVideoBottom = null;
  }
}
