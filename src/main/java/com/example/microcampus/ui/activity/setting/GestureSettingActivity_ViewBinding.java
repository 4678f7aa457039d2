/*
 * Connects GestureSettingActivity's gesture drawing area, its pattern preview and its hint text to
 * the views l_gesture_view, l_display_view and tv_setting_hint, and clears all three fields on
 * unbind.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.view.gesturelockview.GestureLockDisplayView;
import com.example.microcampus.ui.activity.view.gesturelockview.GestureLockLayout;

public class GestureSettingActivity_ViewBinding implements Unbinder {
  private GestureSettingActivity target;

  public GestureSettingActivity_ViewBinding(GestureSettingActivity target) {
    // Looks the views up under the window decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GestureSettingActivity_ViewBinding(GestureSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or names a view of another type.
    target.mGestureLockLayout = Utils.findRequiredViewAsType(source, R.id.l_gesture_view, "field 'mGestureLockLayout'", GestureLockLayout.class);
    target.mLockDisplayView = Utils.findRequiredViewAsType(source, R.id.l_display_view, "field 'mLockDisplayView'", GestureLockDisplayView.class);
    target.mSettingHintText = Utils.findRequiredViewAsType(source, R.id.tv_setting_hint, "field 'mSettingHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    GestureSettingActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mGestureLockLayout = null;
    target.mLockDisplayView = null;
    target.mSettingHintText = null;
  }
}
