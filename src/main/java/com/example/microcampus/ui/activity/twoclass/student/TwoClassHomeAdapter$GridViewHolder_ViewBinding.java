/*
 * Binds the eight view fields of TwoClassHomeAdapter.GridViewHolder to views inside a grid item
 * layout, and clears them again under the Butter Knife Unbinder contract. The constructor looks up
 * each view by id under the source view and writes it straight into the holder. unbind drops the
 * holder reference and then nulls every field the constructor set.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassHomeAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private TwoClassHomeAdapter.GridViewHolder target;

  public TwoClassHomeAdapter$GridViewHolder_ViewBinding(TwoClassHomeAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, when the id is absent or the
    // view is not of the given class. So a layout missing any of these ids cannot yield a
    // half-bound holder.
    target.rlTwoClassHomeImg = Utils.findRequiredViewAsType(source, R.id.rl_two_class_home_list_img, "field 'rlTwoClassHomeImg'", RelativeLayout.class);
    target.ivTwoClassHomeGrid = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_list_grid, "field 'ivTwoClassHomeGrid'", ImageView.class);
    target.tvTwoClassHomeItemTitleGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title_grid, "field 'tvTwoClassHomeItemTitleGrid'", TextView.class);
    target.tvTwoClassHomeItemTimeGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time_grid, "field 'tvTwoClassHomeItemTimeGrid'", TextView.class);
    target.tvTwoClassHomeItemLabelGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label_grid, "field 'tvTwoClassHomeItemLabelGrid'", TextView.class);
    target.ivTwoClassHomeItemStateGrid = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_list_grid_state, "field 'ivTwoClassHomeItemStateGrid'", ImageView.class);
    target.tvTwoClassHomeItemCourseTypeGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_course_type_grid, "field 'tvTwoClassHomeItemCourseTypeGrid'", TextView.class);
    target.f_two_class_home_frameLayout = Utils.findRequiredViewAsType(source, R.id.f_two_class_home_frameLayout, "field 'f_two_class_home_frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TwoClassHomeAdapter.GridViewHolder target = this.target;
    // Nulling this.target before the fields makes unbind single-use: a second call throws here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTwoClassHomeImg = null;
    target.ivTwoClassHomeGrid = null;
    target.tvTwoClassHomeItemTitleGrid = null;
    target.tvTwoClassHomeItemTimeGrid = null;
    target.tvTwoClassHomeItemLabelGrid = null;
    target.ivTwoClassHomeItemStateGrid = null;
    target.tvTwoClassHomeItemCourseTypeGrid = null;
    target.f_two_class_home_frameLayout = null;
  }
}
