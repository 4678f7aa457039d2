/*
 * Fills the seven row-view fields of a BackboneHomeAdapter.ViewHolder from a row view by id, and
 * unbind sets them back to null. Utils.findRequiredViewAsType throws when an id is absent or the
 * view has another type, so the row layout must contain all seven ids.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class BackboneHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BackboneHomeAdapter.ViewHolder target;

  public BackboneHomeAdapter$ViewHolder_ViewBinding(BackboneHomeAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can later clear exactly these fields.
    this.target = target;

    target.ivBackboneHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_backbone_home_item_pic, "field 'ivBackboneHomeItemPic'", RoundedImageView.class);
    target.tvBackboneHomeItemHours = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_hours, "field 'tvBackboneHomeItemHours'", TextView.class);
    target.tvBackboneHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_title, "field 'tvBackboneHomeItemTitle'", TextView.class);
    target.tvBackboneHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_content, "field 'tvBackboneHomeItemContent'", TextView.class);
    target.tvBackboneHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_time, "field 'tvBackboneHomeItemTime'", TextView.class);
    target.tvBackboneHomeItemView = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_view, "field 'tvBackboneHomeItemView'", TextView.class);
    target.tvBackboneHomeItemEnroll = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_enroll, "field 'tvBackboneHomeItemEnroll'", TextView.class);
  }

  @Override
  public void unbind() {
    BackboneHomeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackboneHomeItemPic = null;
    target.tvBackboneHomeItemHours = null;
    target.tvBackboneHomeItemTitle = null;
    target.tvBackboneHomeItemContent = null;
    target.tvBackboneHomeItemTime = null;
    target.tvBackboneHomeItemView = null;
    target.tvBackboneHomeItemEnroll = null;
  }
}
