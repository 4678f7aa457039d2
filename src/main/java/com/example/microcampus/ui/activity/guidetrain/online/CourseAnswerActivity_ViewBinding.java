/*
 * Binds the seven view fields of CourseAnswerActivity by resource id, searching either the
 * activity's window decor view or a given root view. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, so the layout must contain every id listed. unbind sets the
 * fields to null and drops the target, so the fields must not be used after it.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.AnswerCountDownView;

public class CourseAnswerActivity_ViewBinding implements Unbinder {
  private CourseAnswerActivity target;

  public CourseAnswerActivity_ViewBinding(CourseAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseAnswerActivity_ViewBinding(CourseAnswerActivity target, View source) {
    this.target = target;

    target.tvAnswerSubject = Utils.findRequiredViewAsType(source, R.id.tv_answer_subject, "field 'tvAnswerSubject'", TextView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recyclerView_course_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.tvTheLastAnswer = Utils.findRequiredViewAsType(source, R.id.tv_the_last_answer, "field 'tvTheLastAnswer'", TextView.class);
    target.tvTheNextAnswer = Utils.findRequiredViewAsType(source, R.id.tv_the_next_answer, "field 'tvTheNextAnswer'", TextView.class);
    target.rlAnswerAssignment = Utils.findRequiredViewAsType(source, R.id.rl_answer_assignment, "field 'rlAnswerAssignment'", RelativeLayout.class);
    target.answerCountDownView = Utils.findRequiredViewAsType(source, R.id.answerCountDownView, "field 'answerCountDownView'", AnswerCountDownView.class);
    target.tvAnswerIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_answer_isMuit, "field 'tvAnswerIsMuit'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAnswerActivity target = this.target;
    // A second unbind finds the target already null and throws, so unbinding must happen once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerSubject = null;
    target.recyclerViewAnswer = null;
    target.tvTheLastAnswer = null;
    target.tvTheNextAnswer = null;
    target.rlAnswerAssignment = null;
    target.answerCountDownView = null;
    target.tvAnswerIsMuit = null;
  }
}
