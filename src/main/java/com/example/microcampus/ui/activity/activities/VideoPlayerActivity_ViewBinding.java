/*
 * Binds VideoPlayerActivity's two player fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails with the quoted field name when a view is missing or of the wrong
 * class.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.activity.videojc.JCVideoPlayerStandard;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.cusPlayer = Utils.findRequiredViewAsType(source, R.id.cusPlayer, "field 'cusPlayer'", CusPlayer.class);
    target.cusPlayer1 = Utils.findRequiredViewAsType(source, R.id.cusPlayer1, "field 'cusPlayer1'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusPlayer = null;
    target.cusPlayer1 = null;
  }
}
