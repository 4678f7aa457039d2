/*
 * Connects the seven row views of a MyCourseAdapter.ViewHolder to its fields and clears them on
 * unbind. Unlike the activity bindings there is only the two-argument constructor, since a holder
 * has no window of its own. The row's root view is passed as the source.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder target;

  /**
   * The ViewHolder constructor calls ButterKnife.bind with its itemView, and that is where this
   * root comes from.
   */
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image must be a RoundedImageView and the completion tick an ImageView. The other five
    // are TextViews, and any missing id fails the whole bind.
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
    MyCourseAdapter.ViewHolder target = this.target;
    // Only one unbind per binder is allowed, and a second call throws.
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
