/*
 * Binds the views of one course list row to the fields of a RequiredCourseAdapter.ViewHolder, and
 * later releases them. The constructor looks up each view by its id and assigns it to the matching
 * holder field. unbind() later clears those fields and this object's own reference to the holder.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class RequiredCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequiredCourseAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view has a different type, so a layout change fails here rather than at first use.
   */
  public RequiredCourseAdapter$ViewHolder_ViewBinding(RequiredCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivRequiredCourseItemPic = Utils.findRequiredViewAsType(source, R.id.iv_required_course_item_pic, "field 'ivRequiredCourseItemPic'", RoundedImageView.class);
    target.tvRequiredCourseItemTime = Utils.findRequiredViewAsType(source, R.id.tv_required_course_item_time, "field 'tvRequiredCourseItemTime'", TextView.class);
    target.tvRequiredCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_required_course_item_title, "field 'tvRequiredCourseItemTitle'", TextView.class);
    target.tvRequiredCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_required_course_item_content, "field 'tvRequiredCourseItemContent'", TextView.class);
    target.llRequiredCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_required_course_item, "field 'llRequiredCourseItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequiredCourseAdapter.ViewHolder target = this.target;
    // A second unbind() on the same instance reaches this throw, because the first call cleared
    // target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields, so any later unbind() call fails the null check above
    // instead of running again.
    this.target = null;

    target.ivRequiredCourseItemPic = null;
    target.tvRequiredCourseItemTime = null;
    target.tvRequiredCourseItemTitle = null;
    target.tvRequiredCourseItemContent = null;
    target.llRequiredCourseItem = null;
  }
}
