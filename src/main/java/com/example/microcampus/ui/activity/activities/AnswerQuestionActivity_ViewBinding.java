/*
 * Assigns the question list and the continue button of AnswerQuestionActivity by view id, and
 * nulls them on unbind. A missing view or a wrong class throws during binding, and unbind may be
 * called only once.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
    private AnswerQuestionActivity target;

    public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
        // Uses the decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
        this.target = target;

        target.rvAnswerQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_answer_question_list, "field 'rvAnswerQuestionList'", RecyclerView.class);
        target.tvAnswerQuestionAgainAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_question_again_answer, "field 'tvAnswerQuestionAgainAnswer'", TextView.class);
    }

    @Override
    public void unbind() {
        AnswerQuestionActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAnswerQuestionList = null;
        target.tvAnswerQuestionAgainAnswer = null;
    }
}
