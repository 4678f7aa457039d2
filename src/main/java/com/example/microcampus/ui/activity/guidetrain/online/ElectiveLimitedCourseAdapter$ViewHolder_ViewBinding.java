/*
 * Binds the views of an ElectiveLimitedCourseAdapter row holder. The constructor looks up seven
 * required views by id in the row's source view and assigns them to the holder's fields, and
 * unbind clears the same fields. The adapter's ViewHolder constructor triggers this through
 * ButterKnife.bind before it reads those fields to size the row, so each view must exist in the
 * row layout with the listed type.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ElectiveLimitedCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectiveLimitedCourseAdapter.ViewHolder target;

  public ElectiveLimitedCourseAdapter$ViewHolder_ViewBinding(
      ElectiveLimitedCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type; the quoted
    // field name is used in that error message.
    target.ivLimitedCourseItemPic = Utils.findRequiredViewAsType(source, R.id.iv_limited_course_item_pic, "field 'ivLimitedCourseItemPic'", RoundedImageView.class);
    target.tvLimitedCourseItemTime = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_time, "field 'tvLimitedCourseItemTime'", TextView.class);
    target.tvLimitedCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_title, "field 'tvLimitedCourseItemTitle'", TextView.class);
    target.tvLimitedCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_content, "field 'tvLimitedCourseItemContent'", TextView.class);
    target.tvLimitedCourseItemAdd = Utils.findRequiredViewAsType(source, R.id.tv_limited_course_item_add, "field 'tvLimitedCourseItemAdd'", TextView.class);
    target.llLimitedCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_limited_course_item, "field 'llLimitedCourseItem'", LinearLayout.class);
    target.rlLimitedCourseItem = Utils.findRequiredViewAsType(source, R.id.rl_limited_course_item_relativeLayout, "field 'rlLimitedCourseItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElectiveLimitedCourseAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLimitedCourseItemPic = null;
    target.tvLimitedCourseItemTime = null;
    target.tvLimitedCourseItemTitle = null;
    target.tvLimitedCourseItemContent = null;
    target.tvLimitedCourseItemAdd = null;
    target.llLimitedCourseItem = null;
    target.rlLimitedCourseItem = null;
  }
}
