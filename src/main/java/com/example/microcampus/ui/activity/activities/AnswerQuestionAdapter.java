/*
 * Renders the answered questions as rows. Each row shows a numbered title with the correct answer
 * in red parentheses, and a nested option list driven by AnswerQuestionSpecsAdapter. data and
 * context come from SimpleRecAdapter.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.QuestionsEntity;
import com.example.microcampus.widget.MyListView;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialTextUnit;

public class AnswerQuestionAdapter extends SimpleRecAdapter<QuestionsEntity, AnswerQuestionAdapter.ViewHolder> {
    public AnswerQuestionAdapter(Context cxt) {
        super(cxt);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer_question_item_title)
        TextView tvAnswerQuestionItemTitle;
        @BindView(R.id.lv_answer_question_item_list)
        MyListView lvAnswerQuestionItemList;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each recycled holder keeps its views.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing is bound when data is null.
        if (data != null) {
            // The title is built only for a non-empty name; at position 0, name "X" and correct
            // "B" give "1.X" followed by a red "(B)".
            if (!TextUtils.isEmpty(data.get(position).getName())) {
                SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                spanBuild.append((position + 1) + "." + data.get(position).getName());
                spanBuild.append(new SpecialTextUnit("(" + data.get(position).getCorrect()+")",context.getResources().getColor(R.color.red)));
                holder.tvAnswerQuestionItemTitle.setText(spanBuild.build());
            }
            // A new options adapter is made on every bind from that question's specs, its checked
            // answer ids and its type.
            AnswerQuestionSpecsAdapter listAdapter = new AnswerQuestionSpecsAdapter(data.get(position).getSpecs(),data.get(position).getCheckedSpec(),data.get(position).getType());
            holder.lvAnswerQuestionItemList.setAdapter(listAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_item;
    }
}
