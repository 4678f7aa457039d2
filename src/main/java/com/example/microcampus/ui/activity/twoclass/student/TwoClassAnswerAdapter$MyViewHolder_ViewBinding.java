/*
 * Connects the answer row holder to its two text views: the constructor finds each view by id in
 * the row view and stores it in the holder's field. unbind clears those fields, so the views are
 * looked up only once per row. Binding fails if either id is absent from the row view.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassAnswerAdapter.MyViewHolder target;

  public TwoClassAnswerAdapter$MyViewHolder_ViewBinding(TwoClassAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCourseAnswerOptions = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options, "field 'tvCourseAnswerOptions'", TextView.class);
    target.tvCourseAnswerOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options_name, "field 'tvCourseAnswerOptionsName'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseAnswerOptions = null;
    target.tvCourseAnswerOptionsName = null;
  }
}
