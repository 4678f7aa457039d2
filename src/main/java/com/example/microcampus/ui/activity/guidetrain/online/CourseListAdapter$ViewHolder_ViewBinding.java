/*
 * Fills the seven view fields of a course list row holder, and later clears them. The constructor
 * looks each field up by id in the row view and checks its type. unbind works once per binding; a
 * second call throws because the holder reference is already gone.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind.
   */
  private CourseListAdapter.ViewHolder target;

  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, fails here with a message naming the field.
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
    CourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, so a repeated unbind is caught by the
    // check above.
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
