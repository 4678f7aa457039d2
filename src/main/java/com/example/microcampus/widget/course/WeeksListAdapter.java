/*
 * Feeds a list of week numbers into a list view, one row per week. The week passed to the
 * constructor is both the current week, which gets its own label string, and the first selection,
 * which is drawn with an orange background and white text. setSelect_weeK moves the selection and
 * redraws.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;

import java.util.List;

public class WeeksListAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> weekList;
    /**
     * Rows whose week equals this value use the what_week_me string instead of what_week.
     */
    int now_weeK =1;//当前周  默认是第一周
    /**
     * The row whose week equals this value gets the highlighted colours.
     */
    int select_weeK =1;//当前选择的周  默认是第一周

    public WeeksListAdapter(Context context, List<Integer> weekList,int weeks) {
        super();
        this.context = context;
        this.weekList = weekList;
        this.now_weeK = weeks;
        this.select_weeK = weeks;
    }
    @Override
    public int getCount() {
        return weekList.size();
    }

    @Override
    public Object getItem(int position) {
        return weekList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates and caches the TextView only for new rows; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.weeks_listview_item, null);
            holder = new ViewHolder();
            holder.tv_week = (TextView) convertView.findViewById(R.id.tv_weeks);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Text and colours are set on every call because recycled rows keep the previous row's
        // state; the current-week string then replaces the default one.
        holder.tv_week.setText(context.getString(R.string.what_week,""+String.valueOf(weekList.get(position))));
        // The Integer from the list is unboxed to compare with the int field.
        if (weekList.get(position) == now_weeK){//第n周（本周）
            holder.tv_week.setText(context.getString(R.string.what_week_me,""+String.valueOf(weekList.get(position))));

        }
        if (weekList.get(position) == select_weeK){//选择第n周
            holder.tv_week.setBackgroundResource(R.color.orange);
            holder.tv_week.setTextColor(Color.WHITE);
        }else {
            // Unselected rows go back to orange text on the selector background, undoing any
            // highlight left on a recycled row.
            holder.tv_week.setTextColor(context.getResources().getColor(R.color.orange));
            holder.tv_week.setBackgroundResource(R.drawable.av_trans_bt_select_bg);
        }
        return convertView;
    }

    /**
     * Redraws all rows, so both the old and the new selected row update.
     */
    public void setSelect_weeK(int selectWeeK) {
       select_weeK = selectWeeK;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv_week;

    }
}
