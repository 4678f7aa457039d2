/*
 * Connects ImGroupSettingActivity's shield switch, message container and message spinner to their
 * layout views, and clears all three on unbind.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupSettingActivity_ViewBinding implements Unbinder {
  private ImGroupSettingActivity target;

  /**
   * Searches under the window's decor view, so the content layout must already be set.
   */
  public ImGroupSettingActivity_ViewBinding(ImGroupSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its id is missing from the layout or names a view of
   * another type.
   */
  public ImGroupSettingActivity_ViewBinding(ImGroupSettingActivity target, View source) {
    this.target = target;

    target.swShield = Utils.findRequiredViewAsType(source, R.id.sw_im_group_setting_shield, "field 'swShield'", Switch.class);
    target.rlMessageParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_setting_message_parent, "field 'rlMessageParent'", RelativeLayout.class);
    target.spMessageSetting = Utils.findRequiredViewAsType(source, R.id.sp_im_group_setting_message, "field 'spMessageSetting'", Spinner.class);
  }

  @Override
  public void unbind() {
    ImGroupSettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swShield = null;
    target.rlMessageParent = null;
    target.spMessageSetting = null;
  }
}
