/*
 * Binds a call screen fragment's layout views and tap handlers, using ButterKnife helpers. The
 * constructor looks up each view in source by resource id and stores six of them in the fragment's
 * fields. It also gives six views debounced click listeners that forward to the fragment's mute,
 * video, minimize, addParticipant, switchCamera and hangup methods. Each clicked view is kept here
 * so unbind can later detach its listener. unbind clears the fragment's bound fields and the
 * listeners, and a second call throws.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class MultiCallVideoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MultiCallVideoFragment target;

  /**
   * Clicked views are held here because four of them (minimize, addParticipant, switchCamera,
   * hangup) have no fragment field that unbind could reach.
   */
  private View muteClickTarget;

  private View videoClickTarget;

  private View minimizeClickTarget;

  private View addParticipantClickTarget;

  private View switchCameraClickTarget;

  private View hangupClickTarget;

  public MultiCallVideoFragment_ViewBinding(final MultiCallVideoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description names the field in that error.
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", LinearLayout.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.participantGridView = Utils.findRequiredViewAsType(source, R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
    target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteClickTarget = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on a later
    // main-thread pass, so a double tap calls mute once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoImageView, "field 'videoImageView' and method 'video'");
    target.videoImageView = Utils.castView(view, R.id.videoImageView, "field 'videoImageView'", ImageView.class);
    videoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    // Bound only for its click, so no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimize();
      }
    });
    view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
    addParticipantClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
    switchCameraClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangup();
      }
    });
  }

  @Override
  public void unbind() {
    MultiCallVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.rootLinearLayout = null;
    target.durationTextView = null;
    target.participantGridView = null;
    target.focusVideoContainerFrameLayout = null;
    target.muteImageView = null;
    target.videoImageView = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so
    // the views no longer keep the fragment reachable.
    muteClickTarget.setOnClickListener(null);
    muteClickTarget = null;
    videoClickTarget.setOnClickListener(null);
    videoClickTarget = null;
    minimizeClickTarget.setOnClickListener(null);
    minimizeClickTarget = null;
    addParticipantClickTarget.setOnClickListener(null);
    addParticipantClickTarget = null;
    switchCameraClickTarget.setOnClickListener(null);
    switchCameraClickTarget = null;
    hangupClickTarget.setOnClickListener(null);
    hangupClickTarget = null;
  }
}
