/*
 * Connects ImNoticeActivity's voice, vibrator and quiet switches and its settings container to
 * their layout views, and clears all four on unbind.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImNoticeActivity_ViewBinding implements Unbinder {
  private ImNoticeActivity target;

  public ImNoticeActivity_ViewBinding(ImNoticeActivity target) {
    // Searches under the window's decor view, so the activity's content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ImNoticeActivity_ViewBinding(ImNoticeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from the layout or names a view of
    // another type.
    target.swVoice = Utils.findRequiredViewAsType(source, R.id.sw_setting_im_notice_voice, "field 'swVoice'", Switch.class);
    target.swVibrator = Utils.findRequiredViewAsType(source, R.id.sw_setting_im_notice_vibrator, "field 'swVibrator'", Switch.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_im_notice_parent, "field 'llParent'", LinearLayout.class);
    target.swQuiet = Utils.findRequiredViewAsType(source, R.id.sw_setting_im_notice_quiet, "field 'swQuiet'", Switch.class);
  }

  @Override
  public void unbind() {
    ImNoticeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swVoice = null;
    target.swVibrator = null;
    target.llParent = null;
    target.swQuiet = null;
  }
}
