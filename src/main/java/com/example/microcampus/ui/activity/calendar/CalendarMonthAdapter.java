/*
 * Shows a list of schedule events as rows, which look different for all-day and timed events, and
 * reports a tapped row to a callback. The owner passes the list in with setCalendarStrList and
 * must then notify the adapter itself. Each bind sets the visibility of every toggled view, so a
 * recycled row never keeps the state of a previous event.
 */
package com.example.microcampus.ui.activity.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ScheduleEntity;

import java.util.List;

public class CalendarMonthAdapter extends RecyclerView.Adapter<CalendarMonthAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, and read directly by getItemCount, so it must be set before
     * the RecyclerView asks for items.
     */
    private List<ScheduleEntity.EventEntity> calendarStrList;
    private Context mContext;

    private ClickCallback mCallback;

    public CalendarMonthAdapter(Context context, ClickCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Does not call notifyDataSetChanged; callers must do that after replacing the list.
     */
    public void setCalendarStrList(List<ScheduleEntity.EventEntity> calendarStrList) {
        this.calendarStrList = calendarStrList;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar_month, null);
        return new MyViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An all_day value of 0 means a timed event: hide the all-day marker and show the start
        // and end times. Any other value, for example 1, takes the else branch and is shown as
        // all-day.
        if (calendarStrList.get(position).getAll_day() == 0) {
            holder.view_allday.setVisibility(View.GONE);
            holder.tv_allday.setVisibility(View.GONE);
            holder.iv_notallday.setVisibility(View.VISIBLE);
            holder.tv_starttime.setVisibility(View.VISIBLE);
            holder.tv_endtime.setVisibility(View.VISIBLE);
            holder.tv_calendar_show.setText(calendarStrList.get(position).getName());
            holder.tv_starttime.setText(calendarStrList.get(position).getStart_time());
            holder.tv_endtime.setText(calendarStrList.get(position).getEnd_time());
        } else {
            holder.view_allday.setVisibility(View.VISIBLE);
            holder.tv_allday.setVisibility(View.VISIBLE);
            holder.iv_notallday.setVisibility(View.GONE);
            holder.tv_starttime.setVisibility(View.GONE);
            holder.tv_endtime.setVisibility(View.GONE);
            holder.tv_calendar_show.setText(calendarStrList.get(position).getName());
        }

        // A new listener is set on each bind and replaces the one from the row's previous item.
        // The event is looked up again by the bound position when the click happens.
        holder.ll_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.clickListener(calendarStrList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return calendarStrList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinding class; the
     * holder never calls unbind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_schedule)
        LinearLayout ll_schedule;
        @BindView(R.id.tv_allday)
        TextView tv_allday;
        @BindView(R.id.view_allday)
        View view_allday;
        @BindView(R.id.iv_notallday)
        ImageView iv_notallday;
        @BindView(R.id.tv_calendar_show)
        TextView tv_calendar_show;
        @BindView(R.id.tv_starttime)
        TextView tv_starttime;
        @BindView(R.id.tv_endtime)
        TextView tv_endtime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the event object of the tapped
     * row.
     */
    public interface ClickCallback {
        void clickListener(ScheduleEntity.EventEntity bean);
    }
}
