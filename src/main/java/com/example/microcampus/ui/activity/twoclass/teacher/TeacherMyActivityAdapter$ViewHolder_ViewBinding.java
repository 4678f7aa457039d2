/*
 * Connects the adapter's ViewHolder fields to the views inside one list item. The constructor
 * looks up six ids under the item's root view and casts each view to its field type. unbind later
 * sets every field back to null. The constructor has to run before the holder touches any of its
 * views, and unbind can succeed only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherMyActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private TeacherMyActivityAdapter.ViewHolder target;

  public TeacherMyActivityAdapter$ViewHolder_ViewBinding(TeacherMyActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name is used in the error raised when the view is missing or has another type.
    target.ivTeacherMyCourseItemPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_my_course_item_pic, "field 'ivTeacherMyCourseItemPic'", RoundedImageView.class);
    target.tvTeacherMyCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_my_course_item_title, "field 'tvTeacherMyCourseItemTitle'", TextView.class);
    target.tvTeacherMyCourseItemContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_my_course_item_content, "field 'tvTeacherMyCourseItemContent'", TextView.class);
    target.tvTeacherMyCourseItemView = Utils.findRequiredViewAsType(source, R.id.tv_teacher_my_course_item_view, "field 'tvTeacherMyCourseItemView'", TextView.class);
    target.llTeacherMyCourseItem = Utils.findRequiredViewAsType(source, R.id.ll_teacher_my_course_item, "field 'llTeacherMyCourseItem'", LinearLayout.class);
    target.ivTeacherMyCourseItemState = Utils.findRequiredViewAsType(source, R.id.iv_teacher_my_course_item_state, "field 'ivTeacherMyCourseItemState'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherMyActivityAdapter.ViewHolder target = this.target;
    // The check comes before the field is cleared, so a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the item's views after it is unbound.
    target.ivTeacherMyCourseItemPic = null;
    target.tvTeacherMyCourseItemTitle = null;
    target.tvTeacherMyCourseItemContent = null;
    target.tvTeacherMyCourseItemView = null;
    target.llTeacherMyCourseItem = null;
    target.ivTeacherMyCourseItemState = null;
  }
}
