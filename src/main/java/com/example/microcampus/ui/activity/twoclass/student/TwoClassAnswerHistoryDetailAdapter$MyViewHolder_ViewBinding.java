/*
 * Looks up the option letter and option text views of one answer-option row by id and assigns them
 * to TwoClassAnswerHistoryDetailAdapter.MyViewHolder. unbind nulls both fields. A second unbind
 * call throws, because the target is already null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryDetailAdapter.MyViewHolder target;

  public TwoClassAnswerHistoryDetailAdapter$MyViewHolder_ViewBinding(
      TwoClassAnswerHistoryDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row or has another view class. The quoted string
    // appears only in that message.
    target.tvCourseAnswerOptions = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options, "field 'tvCourseAnswerOptions'", TextView.class);
    target.tvCourseAnswerOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options_name, "field 'tvCourseAnswerOptionsName'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseAnswerOptions = null;
    target.tvCourseAnswerOptionsName = null;
  }
}
