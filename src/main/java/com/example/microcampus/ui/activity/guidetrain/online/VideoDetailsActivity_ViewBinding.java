/*
 * Connects VideoDetailsActivity's seven view fields to the views with the matching ids under a
 * root view. The constructor looks up each view, checks its type and assigns it to the activity.
 * unbind clears the same fields and can run only once.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.widget.MyWebView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Uses the window's decor view as the root, so every id must sit somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and the quoted field name goes into that error message.
    target.cpVideoDetailsCusPlayer = Utils.findRequiredViewAsType(source, R.id.cp_video_details_cusPlayer, "field 'cpVideoDetailsCusPlayer'", CusPlayer.class);
    target.tvVideoDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_details_title, "field 'tvVideoDetailsTitle'", TextView.class);
    target.tvVideoDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_video_details_house, "field 'tvVideoDetailsHouse'", TextView.class);
    target.tvVideoDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_video_details_view, "field 'tvVideoDetailsView'", TextView.class);
    target.ivVideoDetailsComplete = Utils.findRequiredViewAsType(source, R.id.iv_video_details_complete, "field 'ivVideoDetailsComplete'", ImageView.class);
    target.wvVideoDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_video_details_content, "field 'wvVideoDetailsContent'", MyWebView.class);
    target.tvVideoDetailsQuit = Utils.findRequiredViewAsType(source, R.id.tv_video_details_quit, "field 'tvVideoDetailsQuit'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpVideoDetailsCusPlayer = null;
    target.tvVideoDetailsTitle = null;
    target.tvVideoDetailsHouse = null;
    target.tvVideoDetailsView = null;
    target.ivVideoDetailsComplete = null;
    target.wvVideoDetailsContent = null;
    target.tvVideoDetailsQuit = null;
  }
}
