/*
 * Binds the answer fragment's choice-type label, subject text and option list to their views by id
 * in the given root view. unbind sets those three fields back to null. A missing id makes binding
 * fail in the constructor.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerFragment_ViewBinding implements Unbinder {
  private TwoClassAnswerFragment target;

  public TwoClassAnswerFragment_ViewBinding(TwoClassAnswerFragment target, View source) {
    this.target = target;

    target.tvTwoClassAnswerIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_isMuit, "field 'tvTwoClassAnswerIsMuit'", TextView.class);
    target.tvTwoClassAnswerSubject = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_subject, "field 'tvTwoClassAnswerSubject'", TextView.class);
    target.recyclerViewTwoClassAnswer = Utils.findRequiredViewAsType(source, R.id.recyclerView_two_class_answer, "field 'recyclerViewTwoClassAnswer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerFragment target = this.target;
    // Unbinding twice throws, since the first call drops the target reference and the fields are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTwoClassAnswerIsMuit = null;
    target.tvTwoClassAnswerSubject = null;
    target.recyclerViewTwoClassAnswer = null;
  }
}
