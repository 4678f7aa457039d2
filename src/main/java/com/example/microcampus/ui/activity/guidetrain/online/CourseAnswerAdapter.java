/*
 * Shows the answer options of one question as a list, labelling row n with the nth capital letter
 * and the spec's text. Callers set the specs and the single- or multi-choice flag, and each bind
 * then picks one of four backgrounds from that flag and the spec's chosen state. Row clicks are
 * passed out by position through the listener. The adapter itself never changes a spec's chosen
 * flag.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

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
import com.example.microcampus.entity.CourseAnswerEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseAnswerAdapter extends RecyclerView.Adapter<CourseAnswerAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Letter labels indexed by row position, so row 0 shows A and row 25 shows Z.
     */
    private String[] options;
    /**
     * When true, rows use the multi-select backgrounds; otherwise they use the radio backgrounds.
     */
    private boolean is_muit;
    private List<CourseAnswerEntity.Specs> specs = new ArrayList<>();

    public CourseAnswerAdapter(Context mContext) {
        this.mContext = mContext;
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    /**
     * Stores the caller's list as given and does not notify the view; the row count follows this
     * list's size.
     */
    public void setSpecs(List<CourseAnswerEntity.Specs> specs) {
        this.specs = specs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_answer, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Position must stay below 26, the length of options.
        myViewHolder.tvCourseAnswerOptions.setText(options[position]);
        if (is_muit) {
            if (specs.get(position).isChoose()) {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_choose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
            } else {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_unchoose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.train_title));
            }
        } else {
            if (specs.get(position).isChoose()) {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_choose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
            } else {
                myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_unchoose);
                myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.train_title));
            }
        }
        // An empty or null spec text leaves the name view as it was.
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            myViewHolder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }
        // The click reports the position this row had when it was bound; nothing happens while no
        // listener is set.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts specs, not option letters.
        return specs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_answer_options)
        TextView tvCourseAnswerOptions;
        @BindView(R.id.tv_course_answer_options_name)
        TextView tvCourseAnswerOptionsName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
