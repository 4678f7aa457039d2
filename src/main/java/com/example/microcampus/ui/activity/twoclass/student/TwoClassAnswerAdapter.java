/*
 * Shows one question's answer options as a list, each row a letter badge plus the option text. The
 * host supplies the options with setSpecs and picks single or multiple choice with setIs_muit.
 * onBindViewHolder reads each option's chosen flag and styles the row from those two inputs. A tap
 * only passes the row position to the registered listener. The adapter never changes the chosen
 * flags itself, so the caller must update them and ask for a redraw.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.graphics.Typeface;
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
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerAdapter extends RecyclerView.Adapter<TwoClassAnswerAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setSpecs is called; setSpecs may replace it with
     * null, which getItemCount also counts as 0.
     */
    private List<CourseAnswerEntity.Specs> specs = new ArrayList<>();
    private Context mContext;
    private String[] options;
    /**
     * True for multiple choice, which picks the check-style backgrounds instead of the radio-style
     * ones. It is read only at bind time, so a change needs a redraw to show.
     */
    private boolean is_muit;
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    public TwoClassAnswerAdapter(Context mContext) {
        this.mContext = mContext;
        // Letters are picked by row position, so position 0 is A and position 25 is Z; the option
        // list is expected to hold no more than 26 entries.
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    public void setSpecs(List<CourseAnswerEntity.Specs> specs) {
        // Keeps the caller's list reference without copying it, so flags the caller changes later
        // show up on the next bind.
        this.specs = specs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_answer, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvCourseAnswerOptions.setText(options[position]);
        if (is_muit) {
            // Chosen rows get the highlighted background, a white letter and a bold black name;
            // the rest get a gray background, a gray letter and a normal-weight name. Every branch
            // sets the same four properties, so a recycled row keeps no styling from its earlier
            // position.
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsCheckColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_multiselect_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        } else {
            if (specs.get(position).isChoose()) {
                holder.tvCourseAnswerOptions.setBackgroundResource(TwoClassUtil.answerOptionsRadioColor());
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                holder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_gray_radio_unchoose);
                holder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
                holder.tvCourseAnswerOptionsName.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                holder.tvCourseAnswerOptionsName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }

        // An empty option text leaves the name view as it was.
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            holder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return specs == null ? 0 : specs.size();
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

    public interface onItemClickListener {
        void onClick(int pos);
    }
}
