/*
 * Binds the two text views of a TeacherStudentMarkAdapter row holder to views in the row layout,
 * and clears them again on unbind. The constructor fills both fields at once. unbind nulls them
 * and drops the holder reference, so a second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherStudentMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherStudentMarkAdapter.ViewHolder target;

  /**
   * Both lookups are required: a view that is missing or of another type makes the lookup throw
   * instead of leaving the field null.
   */
  public TeacherStudentMarkAdapter$ViewHolder_ViewBinding(TeacherStudentMarkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStudentMarkItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_student_mark_item_title, "field 'tvStudentMarkItemTitle'", TextView.class);
    target.tvStudentMarkItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_student_mark_item_house, "field 'tvStudentMarkItemHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherStudentMarkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentMarkItemTitle = null;
    target.tvStudentMarkItemHouse = null;
  }
}
