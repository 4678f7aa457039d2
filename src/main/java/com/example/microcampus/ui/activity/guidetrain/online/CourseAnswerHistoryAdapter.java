/*
 * Lists the questions of a finished paper, each with its own option list. For every question it
 * numbers the text, collects the indices of the chosen options, and passes the options, the mode m
 * and those indices to a CourseHistoryAdapter on the row's ListView.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseAnswerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史试卷：每题显示题目与选项，已选的选项高亮（m 为 "1" 时多选样式）
 */
public class CourseAnswerHistoryAdapter extends SimpleRecAdapter<CourseAnswerEntity, CourseAnswerHistoryAdapter.ViewHolder> {

    public CourseAnswerHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_answer_history;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseAnswerEntity entity = data.get(position);
        // Numbering starts at 1 from the row position; a missing question text leaves only the
        // number, e.g. "3.".
        holder.tvQuestion.setText((position + 1) + "." + (entity.getQ() == null ? "" : entity.getQ()));
        // A null option list becomes empty, which gives no options and no chosen indices.
        List<CourseAnswerEntity.Specs> specs = entity.getO() == null ? new ArrayList<CourseAnswerEntity.Specs>() : entity.getO();
        List<String> checked = new ArrayList<>();
        // Collects the chosen indices as strings; options 0 to 3 with 1 and 3 chosen give {"1",
        // "3"}.
        for (int i = 0; i < specs.size(); i++) {
            if (specs.get(i).isChoose()) {
                checked.add("" + i);
            }
        }
        // A new option adapter is set on each bind, so a reused row always shows this question's
        // options.
        holder.lvOptions.setAdapter(new CourseHistoryAdapter(context, specs, String.valueOf(entity.getM()), checked.toArray(new String[0])));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;
        ListView lvOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_item_course_answer_history_question);
            lvOptions = itemView.findViewById(R.id.lv_item_course_answer_history_options);
        }
    }
}
