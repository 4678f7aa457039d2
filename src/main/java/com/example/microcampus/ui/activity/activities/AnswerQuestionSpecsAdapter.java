/*
 * Lists one question's options and marks the ones the user chose. The constructor takes the option
 * list, the chosen ids and the question type. Type "1" uses square icons, and any other type uses
 * round ones. In getView each row's icon is first reset to unchosen, then set to chosen if the
 * option's id equals any checked id.
 */
package com.example.microcampus.ui.activity.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.QuestionsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目选项的adapter
 */

public class AnswerQuestionSpecsAdapter extends BaseAdapter {
    /**
     * The constructor replaces this list; getCount and getView dereference it, so a null list
     * passed in throws.
     */
    private List<QuestionsEntity.Specs> specs = new ArrayList<>();
    /**存放着被选中的答案*/
    private List<String> checkedSpec = new ArrayList<>();
    /**
     * A single holder field is reassigned on every getView call and points at the row that was
     * handled last.
     */
    private ViewHolder holder;
    /**
     * "1" means multiple choice, and any other value, including null, is treated as single choice.
     */
    private String type = "";

    public AnswerQuestionSpecsAdapter(List<QuestionsEntity.Specs> specs,List<String> checkedSpec,String type) {
        this.specs = specs;
        this.checkedSpec = checkedSpec;
        this.type = type;
    }

    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int position) {
        return specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and their holder is stored as the view's tag, so recycled rows
        // skip the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_questions, null);
            holder.ivQuestionsOptions = ((ImageView) convertView.findViewById(R.id.iv_questions_options));
            holder.tvQuestionsOptionsName = ((TextView) convertView.findViewById(R.id.tv_questions_options_name));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The reset to unchosen must happen first because rows are recycled; for example, option
        // id "3" with checked ids ["1","3"] ends on the chosen icon.
        if ("1".equals(type)){//多选
            holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose_square);
            for (int i = 0; i < checkedSpec.size(); i++) {
                if(specs.get(position).getId().equals(checkedSpec.get(i).toString())){
                    holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose_square);
                }
            }
        }else {//0单选
            holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_nochoose);
            //存放着被选中的答案
            for (int i = 0; i < checkedSpec.size(); i++) {
                if(specs.get(position).getId().equals(checkedSpec.get(i).toString())){
                    holder.ivQuestionsOptions.setImageResource(R.mipmap.icon_choose);
                }
            }
        }
        // Option text is set only when it is non-empty.
        if (!TextUtils.isEmpty(specs.get(position).getText())) {
            holder.tvQuestionsOptionsName.setText(specs.get(position).getText());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivQuestionsOptions;
        TextView tvQuestionsOptionsName;
    }
}
