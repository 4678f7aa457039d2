/*
 * Shows the time slots of one day, each backed by the list of teachers bookable in it. A slot with
 * at least one teacher shows the count in highlight colour and reports its position on click.
 * Empty or null slots show blank grey text and have no click action.
 */
package com.example.microcampus.ui.activity.psychology;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;

import java.util.List;

/**
 * 一天中的各个时段：有可预约老师的时段显示人数并可点击
 */
public class PsychologyCourseItemAdapter extends SimpleRecAdapter<List<PsychologyCourseEntity>, PsychologyCourseItemAdapter.ViewHolder> {

    private onItemClickListener listener;

    public PsychologyCourseItemAdapter(Activity context) {
        super(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each item is a whole list of teachers; null and empty lists are both treated as closed.
        final List<PsychologyCourseEntity> teachers = data.get(position);
        boolean open = teachers != null && teachers.size() > 0;
        // The count is formatted into psychology_can_book; for example, three teachers pass 3 to
        // the format string.
        holder.tvSlot.setText(open ? context.getString(R.string.psychology_can_book, teachers.size()) : "");
        holder.tvSlot.setTextColor(context.getResources().getColor(open ? R.color.psychology_title : R.color.main_black_9));
        // A null listener is set for closed slots so a recycled holder does not keep the click
        // action of an earlier open slot.
        holder.itemView.setOnClickListener(open ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener has been registered.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        } : null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSlot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSlot = itemView.findViewById(R.id.tv_item_search_history);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
