/*
 * Shows schedules grouped by date. Each outer row shows a date and holds an inner vertical list
 * whose CalendarMonthAdapter lists that date's events. Every inner adapter gets the same
 * ClickCallback given here, so clicks from any group reach one handler. setScheduleList only swaps
 * the list, and the caller must notify afterwards.
 */
package com.example.microcampus.ui.activity.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期分组的日程：每组显示日期，组内日程交给 CalendarMonthAdapter，点击回调到同一个 ClickCallback
 */
public class CalendarParentAdapter extends RecyclerView.Adapter<CalendarParentAdapter.ViewHolder> {

    private Context mContext;
    private CalendarMonthAdapter.ClickCallback mCallback;
    private List<ScheduleEntity> scheduleList = new ArrayList<>();

    public CalendarParentAdapter(Context context, CalendarMonthAdapter.ClickCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * 不通知刷新，调用方随后调用 notifyDataSetChanged
     */
    public void setScheduleList(List<ScheduleEntity> scheduleList) {
        // Null becomes an empty list so getItemCount returns 0 instead of throwing.
        this.scheduleList = scheduleList == null ? new ArrayList<ScheduleEntity>() : scheduleList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScheduleEntity entity = scheduleList.get(position);
        holder.tvDate.setText(entity.getDate());
        // A new inner adapter is built on every bind, so a recycled row never shows the previous
        // date's events; a null event list is shown as empty.
        CalendarMonthAdapter adapter = new CalendarMonthAdapter(mContext, mCallback);
        adapter.setCalendarStrList(entity.getList() == null ? new ArrayList<ScheduleEntity.EventEntity>() : entity.getList());
        holder.rvEvents.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return scheduleList.size();
    }

    /**
     * Non-static so the constructor can use mContext for the inner layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        RecyclerView rvEvents;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_item_calendar_parent_date);
            rvEvents = itemView.findViewById(R.id.rv_item_calendar_parent);
            rvEvents.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // The inner list sits inside the scrolling outer list, so its own nested scrolling is
            // turned off and only the outer list scrolls.
            rvEvents.setNestedScrollingEnabled(false);
        }
    }
}
