/*
 * Connects the answer history detail fragment's four annotated fields to views inside a given root
 * view, and clears them again under ButterKnife's Unbinder contract.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryDetailFragment_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryDetailFragment target;

  public TwoClassAnswerHistoryDetailFragment_ViewBinding(
      TwoClassAnswerHistoryDetailFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type. ButterKnife's
    // findRequiredViewAsType throws if the id is absent, so the layout must contain all four
    // views.
    target.tvAnswerHistoryIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_isMuit, "field 'tvAnswerHistoryIsMuit'", TextView.class);
    target.tvAnswerHistorySubject = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_subject, "field 'tvAnswerHistorySubject'", TextView.class);
    target.recyclerViewAnswerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_two_class_answer_history_f, "field 'recyclerViewAnswerHistory'", RecyclerView.class);
    target.tvAnswerHistoryRightAnswers = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_right_answers, "field 'tvAnswerHistoryRightAnswers'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryDetailFragment target = this.target;
    // unbind may run only once: target is nulled first, so a second call fails here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerHistoryIsMuit = null;
    target.tvAnswerHistorySubject = null;
    target.recyclerViewAnswerHistory = null;
    target.tvAnswerHistoryRightAnswers = null;
  }
}
