/*
 * Binds the nine view fields of TwoClassHomeAdapter.LinerViewHolder to views inside a list row
 * layout, and clears them again under the Butter Knife Unbinder contract. The constructor resolves
 * each id under the source view and assigns the typed view to the holder; the picture is typed as
 * the app's RoundedImageView. unbind releases the holder reference first and then nulls each
 * field.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TwoClassHomeAdapter$LinerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until the first unbind.
   */
  private TwoClassHomeAdapter.LinerViewHolder target;

  public TwoClassHomeAdapter$LinerViewHolder_ViewBinding(TwoClassHomeAdapter.LinerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the inflated row or
    // the view has another class. This must succeed before the holder's constructor reads these
    // fields to resize them.
    target.ivTwoClassHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_pic, "field 'ivTwoClassHomeItemPic'", RoundedImageView.class);
    target.tvTwoClassHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title, "field 'tvTwoClassHomeItemTitle'", TextView.class);
    target.tvTwoClassHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_content, "field 'tvTwoClassHomeItemContent'", TextView.class);
    target.llTwoClassHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_item, "field 'llTwoClassHomeItem'", LinearLayout.class);
    target.tvTwoClassHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time, "field 'tvTwoClassHomeItemTime'", TextView.class);
    target.tvTwoClassHomeItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label, "field 'tvTwoClassHomeItemLabel'", TextView.class);
    target.ivTwoClassHomeItemState = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_state, "field 'ivTwoClassHomeItemState'", ImageView.class);
    target.tvTwoClassHomeItemCourseType = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_course_type, "field 'tvTwoClassHomeItemCourseType'", TextView.class);
    // The grid binding looks up the same frame layout id, so both item layouts carry a view with
    // this id.
    target.f_two_class_home_frameLayout = Utils.findRequiredViewAsType(source, R.id.f_two_class_home_frameLayout, "field 'f_two_class_home_frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TwoClassHomeAdapter.LinerViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoClassHomeItemPic = null;
    target.tvTwoClassHomeItemTitle = null;
    target.tvTwoClassHomeItemContent = null;
    target.llTwoClassHomeItem = null;
    target.tvTwoClassHomeItemTime = null;
    target.tvTwoClassHomeItemLabel = null;
    target.ivTwoClassHomeItemState = null;
    target.tvTwoClassHomeItemCourseType = null;
    target.f_two_class_home_frameLayout = null;
  }
}
