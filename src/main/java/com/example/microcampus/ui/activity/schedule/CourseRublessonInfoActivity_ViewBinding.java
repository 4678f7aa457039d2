/*
 * Binds the six text views of CourseRublessonInfoActivity and routes clicks on the add-lesson view
 * to its no-argument onClick(). unbind nulls those fields and removes the listener. A second
 * unbind call throws IllegalStateException because target is already null.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CourseRublessonInfoActivity_ViewBinding implements Unbinder {
  private CourseRublessonInfoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View view7f090c7c;

  /**
   * Searches the activity window's whole decor view for the ids.
   */
  public CourseRublessonInfoActivity_ViewBinding(CourseRublessonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseRublessonInfoActivity_ViewBinding(final CourseRublessonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCourseInfoName = Utils.findRequiredViewAsType(source, R.id.tv_course_info_name, "field 'tvCourseInfoName'", TextView.class);
    target.tvCourseInfoTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_info_teacher, "field 'tvCourseInfoTeacher'", TextView.class);
    target.tvCourseInfoClassroom = Utils.findRequiredViewAsType(source, R.id.tv_course_info_classroom, "field 'tvCourseInfoClassroom'", TextView.class);
    target.tvCourseInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_info_number, "field 'tvCourseInfoNumber'", TextView.class);
    target.tvCourseInfoWeek = Utils.findRequiredViewAsType(source, R.id.tv_course_info_week, "field 'tvCourseInfoWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_info_rub_lesson, "field 'tvCourseInfoRubLesson' and method 'onClick'");
    target.tvCourseInfoRubLesson = Utils.castView(view, R.id.tv_course_info_rub_lesson, "field 'tvCourseInfoRubLesson'", TextView.class);
    view7f090c7c = view;
    // The debounced listener drops the clicked view, because the target method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally so this.target can be nulled first, which makes any later unbind call fail.
    CourseRublessonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseInfoName = null;
    target.tvCourseInfoTeacher = null;
    target.tvCourseInfoClassroom = null;
    target.tvCourseInfoNumber = null;
    target.tvCourseInfoWeek = null;
    target.tvCourseInfoRubLesson = null;

    view7f090c7c.setOnClickListener(null);
    view7f090c7c = null;
  }
}
