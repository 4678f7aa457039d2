/*
 * Connects GestureUnlockActivity's lock area and hint text to the views l_lock_view and tv_hint,
 * and releases both fields on unbind.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.view.gesturelockview.GestureLockLayout;

public class GestureUnlockActivity_ViewBinding implements Unbinder {
  private GestureUnlockActivity target;

  public GestureUnlockActivity_ViewBinding(GestureUnlockActivity target) {
    // The views are searched for under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GestureUnlockActivity_ViewBinding(GestureUnlockActivity target, View source) {
    this.target = target;

    // Uses l_lock_view, an id different from the setting screen's l_gesture_view, for the same
    // GestureLockLayout type.
    target.mGestureLockLayout = Utils.findRequiredViewAsType(source, R.id.l_lock_view, "field 'mGestureLockLayout'", GestureLockLayout.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    GestureUnlockActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGestureLockLayout = null;
    target.mHintText = null;
  }
}
