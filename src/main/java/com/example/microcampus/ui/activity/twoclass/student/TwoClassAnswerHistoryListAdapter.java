/*
 * Adapter for the answer history list. It holds a list of TwoClassAnswerHistoryListEntity and
 * turns each entry into a row showing score, pass label, date and time taken. Taps are reported by
 * adapter position through onItemClickListener. The owning activity passes its own list to
 * setList, so both sides read the same records.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassAnswerHistoryListEntity;
import com.example.microcampus.utils.BaseTools;
import com.xiao.nicevideoplayer.NiceUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryListAdapter extends RecyclerView.Adapter<TwoClassAnswerHistoryListAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<TwoClassAnswerHistoryListEntity> list = new ArrayList<>();

    public void setList(List<TwoClassAnswerHistoryListEntity> list) {
        // Keeps the caller's list itself rather than a copy, then redraws every row; later changes
        // to that list appear on the next bind.
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_two_class_answer_history_list_score)
        TextView tvScore;
        @BindView(R.id.tv_two_class_answer_history_list_ifPass)
        TextView tvIfPass;
        @BindView(R.id.tv_two_class_answer_history_list_date)
        TextView tvDate;
        @BindView(R.id.tv_two_class_answer_history_list_time)
        TextView tvTime;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view; the fields stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_class_answer_history_list, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(list.get(position).getMark())) {
            holder.tvScore.setText(list.get(position).getMark());
        } else {
            holder.tvScore.setText("");
        }

        // Only a pass value of 1 reads as passed; 0 or any other number shows the failed label.
        if (1 == list.get(position).getPass()) {
            holder.tvIfPass.setText("及格");
        } else {
            holder.tvIfPass.setText("不及格");
        }

        if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
            // add_date is converted by BaseTools before display; an empty or null date leaves the
            // cell blank.
            holder.tvDate.setText(BaseTools.GetSStoYMDTHSlash(list.get(position).getAdd_date()));
        } else {
            holder.tvDate.setText("");
        }

        // cost is multiplied by 1000 before NiceUtil formats it as a duration, so a cost of 90 is
        // passed as 90000.
        holder.tvTime.setText(NiceUtil.formatTime(list.get(position).getCost() * 1000));

        // The listener captures the position at bind time and does nothing when no listener has
        // been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
