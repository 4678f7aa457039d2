/*
 * Connects a SpecialAdapter.MyViewHolder to its row views: the constructor looks up four required
 * views by id in the row and stores them in the holder's fields, and unbind sets those fields back
 * to null. unbind works once per binding, since it drops its target and throws
 * IllegalStateException on a second call.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SpecialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialAdapter.MyViewHolder target;

  public SpecialAdapter$MyViewHolder_ViewBinding(SpecialAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup carries the target field's name so a missing view, or one of another type, is
    // reported against that field.
    target.ivSpecialItemHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_special_item_headportrait, "field 'ivSpecialItemHeadPortrait'", ImageView.class);
    target.tvSpecialItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_item_title, "field 'tvSpecialItemTitle'", TextView.class);
    target.tvSpecialItemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_special_item_describe, "field 'tvSpecialItemDescribe'", TextView.class);
    target.rlSpecialItem = Utils.findRequiredViewAsType(source, R.id.rl_special_item, "field 'rlSpecialItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpecialAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpecialItemHeadPortrait = null;
    target.tvSpecialItemTitle = null;
    target.tvSpecialItemDescribe = null;
    target.rlSpecialItem = null;
  }
}
