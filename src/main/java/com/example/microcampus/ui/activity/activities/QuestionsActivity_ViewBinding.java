/*
 * Connects the seven annotated view fields of QuestionsActivity to the views with matching ids
 * under a source view, which is the window's decor view unless one is given. Each lookup throws if
 * a view is missing or has the wrong type. unbind clears the fields and may run only once.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuestionCountDownView;

public class QuestionsActivity_ViewBinding implements Unbinder {
    private QuestionsActivity target;

    public QuestionsActivity_ViewBinding(QuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in the constructor, so the activity's views must already be inflated
     * when binding is created.
     */
    public QuestionsActivity_ViewBinding(QuestionsActivity target, View source) {
        this.target = target;

        target.questionCountDownView = Utils.findRequiredViewAsType(source, R.id.questionCountDownView, "field 'questionCountDownView'", QuestionCountDownView.class);
        target.recyclerViewQuestions = Utils.findRequiredViewAsType(source, R.id.recyclerView_activities_questions, "field 'recyclerViewQuestions'", RecyclerView.class);
        target.tvQuestionsSubjec = Utils.findRequiredViewAsType(source, R.id.tv_questions_subject, "field 'tvQuestionsSubjec'", TextView.class);
        target.tvLastQuestion = Utils.findRequiredViewAsType(source, R.id.tv_the_last_question, "field 'tvLastQuestion'", TextView.class);
        target.tvNextQuestion = Utils.findRequiredViewAsType(source, R.id.tv_the_next_question, "field 'tvNextQuestion'", TextView.class);
        target.rlAssignment = Utils.findRequiredViewAsType(source, R.id.rl_questions_assignment, "field 'rlAssignment'", RelativeLayout.class);
        target.tvQuestionsIsMuit = Utils.findRequiredViewAsType(source, R.id.tv_questions_isMuit, "field 'tvQuestionsIsMuit'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a later unbind sees the
        // cleared state.
        this.target = null;

        target.questionCountDownView = null;
        target.recyclerViewQuestions = null;
        target.tvQuestionsSubjec = null;
        target.tvLastQuestion = null;
        target.tvNextQuestion = null;
        target.rlAssignment = null;
        target.tvQuestionsIsMuit = null;
    }
}
