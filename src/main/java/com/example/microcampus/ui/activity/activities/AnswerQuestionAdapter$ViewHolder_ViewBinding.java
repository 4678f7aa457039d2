/*
 * Binds one question row's title and nested option list from the row's item view, and clears them
 * on unbind. Only the two-argument constructor exists, because the holder binds against its own
 * itemView.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyListView;

public class AnswerQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerQuestionAdapter.ViewHolder target;

    public AnswerQuestionAdapter$ViewHolder_ViewBinding(AnswerQuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvAnswerQuestionItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_question_item_title, "field 'tvAnswerQuestionItemTitle'", TextView.class);
        target.lvAnswerQuestionItemList = Utils.findRequiredViewAsType(source, R.id.lv_answer_question_item_list, "field 'lvAnswerQuestionItemList'", MyListView.class);
    }

    @Override
    public void unbind() {
        AnswerQuestionAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnswerQuestionItemTitle = null;
        target.lvAnswerQuestionItemList = null;
    }
}
