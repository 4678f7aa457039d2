/*
 * Lists the options of one question. Each row shows a letter from A to Z taken from its position,
 * plus the option text. Chosen options are highlighted with the multi-select or single-select
 * style, picked by is_muit. setIs_muit does not refresh the list, so it should be called before
 * setSpecs, whose notifyDataSetChanged then binds every row with the right style.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassAnswerHistoryDetailEntity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题历史详细选项
 */
public class TwoClassAnswerHistoryDetailAdapter extends RecyclerView.Adapter<TwoClassAnswerHistoryDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<TwoClassAnswerHistoryDetailEntity.O> specs = new ArrayList<>();
    /**
     * When true, rows use the multi-select drawables; when false, they use the radio drawables.
     * Only the style changes; selection itself comes from each option's isChoose.
     */
    private boolean is_muit = false;
    /**
     * Letters are indexed by row position, so at most 26 options can be bound. A 27th row would
     * index past the array.
     */
    private String[] options;

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    public void setSpecs(List<TwoClassAnswerHistoryDetailEntity.O> specs) {
        this.specs = specs;
        notifyDataSetChanged();
    }

    public TwoClassAnswerHistoryDetailAdapter(Context context) {
        this.mContext = context;
        // Position 0 maps to "A", position 1 to "B", and so on.
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_class_answer, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvCourseAnswerOptions.setText(options[position]);
        // Selected rows get a drawable from TwoClassUtil and white letter text. Unselected rows
        // get a gray drawable and gray text, in both branches.
        if (is_muit) {
            //多选
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsCheckColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_multiselect_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            }
        } else {
            //单选
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsRadioColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_radio_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            }
        }

        // The option text is set only when it is non-empty. An empty text leaves whatever the
        // reused row view already shows.
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            holder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }

    }

    @Override
    public int getItemCount() {
        // One row for each option in specs.
        return specs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_answer_options)
        TextView tvCourseAnswerOptions;
        @BindView(R.id.tv_course_answer_options_name)
        TextView tvCourseAnswerOptionsName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
