/*
 * Wires the two option TextViews of a CourseAnswerAdapter.MyViewHolder to views looked up in its
 * item view, and clears them again when unbind is called.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CourseAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseAnswerAdapter.MyViewHolder target;

  public CourseAnswerAdapter$MyViewHolder_ViewBinding(CourseAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not a TextView.
    target.tvCourseAnswerOptions = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options, "field 'tvCourseAnswerOptions'", TextView.class);
    target.tvCourseAnswerOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options_name, "field 'tvCourseAnswerOptionsName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAnswerAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, since the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseAnswerOptions = null;
    target.tvCourseAnswerOptionsName = null;
  }
}
