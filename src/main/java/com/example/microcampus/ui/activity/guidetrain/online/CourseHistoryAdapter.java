/*
 * Shows the options of an answered choice question as a list: each row has a letter badge and the
 * option text, and the options the user picked are marked. The caller passes the options, a single
 * or multiple choice flag, and the picked options as index strings. getView reuses row views
 * through a holder stored in each view's tag. It restyles every row from these fields on each
 * call.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseAnswerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:训练
 */
public class CourseHistoryAdapter extends BaseAdapter {

    /**
     * Holder stored in a row view's tag, so reused rows skip the findViewById calls.
     */
    public class MyViewHolder {
        TextView tvCourseAnswerOptions; //选择题选项 - A
        TextView tvCourseAnswerOptionsName; //选择题选项 - 选项名称
    }

    private List<CourseAnswerEntity.Specs> specs = new ArrayList<>(); //选择题选项
    private Context mContext;
    private String is_muit; //选择题单双选 0：单选 1：多选
    private String[] options; //答案选项顺序
    /**
     * Picked options as index strings, compared with "" + row index. For example, {"0","2"} marks
     * rows A and C.
     */
    private String[] checked; //选择的顺序

    public CourseHistoryAdapter(Context ctx, List<CourseAnswerEntity.Specs> specs, String is_muit, String[] checked) {
        mContext = ctx;
        this.specs = specs;
        this.is_muit = is_muit;
        this.checked = checked;
        // Row i shows options[i], so row 0 is A and row 3 is D. The table holds 26 letters.
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }


    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int i) {
        return specs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new MyViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_answer, null);
            viewHolder.tvCourseAnswerOptions = (TextView) view.findViewById(R.id.tv_course_answer_options);
            viewHolder.tvCourseAnswerOptionsName = (TextView) view.findViewById(R.id.tv_course_answer_options_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) view.getTag();
        }

        // Only the value "1" uses the multiple choice drawables. Any other value, null included,
        // uses the single choice ones.
        if ("1".equals(is_muit)) {
            String id = "" + i;
            // Each row is first reset to the unpicked look, because a reused view may still carry
            // the picked look from another row. A match found in checked then overrides it.
            viewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_unchoose);
            viewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.train_title));
            for (int j = 0; j < checked.length; j++) {
                if (id.equals(checked[j])) {
                    viewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_choose);
                    viewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                }
            }
        } else {
            String id = "" + i;
            // The single choice branch uses the same reset-then-match order, with the radio
            // drawables.
            viewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_unchoose);
            viewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.train_title));
            for (int j = 0; j < checked.length; j++) {
                if (id.equals(checked[j])) {
                    viewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_choose);
                    viewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                }
            }
        }
        viewHolder.tvCourseAnswerOptions.setText(options[i]);
        if (!TextUtils.isEmpty(specs.get(i).getT())) {
            viewHolder.tvCourseAnswerOptionsName.setText(specs.get(i).getT());
        }
        return view;
    }
}
