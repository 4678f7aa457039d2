/*
 * Binds the seven view fields of a MyCourseLineAdapter.ViewHolder to the views inside a course
 * row, and later clears them. The constructor looks up each view by its resource id under the
 * given root view and casts it to the field's type. unbind drops all the references and can
 * succeed only once per instance.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyCourseLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseLineAdapter.ViewHolder target;

  /**
   * Each lookup is required. Utils.findRequiredViewAsType throws if the id is absent under source
   * or the view has a different class, and the quoted field name goes into that error message.
   */
  public MyCourseLineAdapter$ViewHolder_ViewBinding(MyCourseLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMyCourseItemImg = Utils.findRequiredViewAsType(source, R.id.iv_my_course_item_img, "field 'ivMyCourseItemImg'", RoundedImageView.class);
    target.tvMyCourseItemTitel = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_titel, "field 'tvMyCourseItemTitel'", TextView.class);
    target.tvMyCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_content, "field 'tvMyCourseItemContent'", TextView.class);
    target.tvMyCourseItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_house, "field 'tvMyCourseItemHouse'", TextView.class);
    target.tvMyCourseItemNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_num, "field 'tvMyCourseItemNum'", TextView.class);
    target.tvMyCourseItemState = Utils.findRequiredViewAsType(source, R.id.tv_my_course_item_state, "field 'tvMyCourseItemState'", TextView.class);
    target.ivMyCourseItemComplete = Utils.findRequiredViewAsType(source, R.id.iv_my_course_item_complete, "field 'ivMyCourseItemComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCourseLineAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyCourseItemImg = null;
    target.tvMyCourseItemTitel = null;
    target.tvMyCourseItemContent = null;
    target.tvMyCourseItemHouse = null;
    target.tvMyCourseItemNum = null;
    target.tvMyCourseItemState = null;
    target.ivMyCourseItemComplete = null;
  }
}
