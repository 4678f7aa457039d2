/*
 * Fills NoticeActivity's two switch fields from its layout and clears them on unbind. The
 * one-argument constructor looks them up in the window's decor view, so the content view must be
 * set first. Unbind may run only once and throws if called again.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.swSign = Utils.findRequiredViewAsType(source, R.id.sw_setting_notice_sign, "field 'swSign'", Switch.class);
    target.swGold = Utils.findRequiredViewAsType(source, R.id.sw_setting_notice_gold, "field 'swGold'", Switch.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSign = null;
    target.swGold = null;
  }
}
