/*
 * Fills a vertical list of report entries. Each row shows the entry's name, its plan value and,
 * depending on the configured school id, either its score or its done count, and passes row taps
 * to a listener set from outside. onBindViewHolder reads the row from the base class's data list
 * by position. Numeric fields are shown as given only when isPositive accepts them, otherwise as
 * "--". ViewHolder binds the row's views by id when it is created.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyReportEntity;

public class TjtdxyReportAdapter extends SimpleRecAdapter<TjtdxyReportEntity.ReportDetailEntity, TjtdxyReportAdapter.ViewHolder> {

    /**
     * Must be set through setOnItemClickListener before any row is tapped, because the click
     * handler calls it directly.
     */
    private onItemClickListener listener;

    public TjtdxyReportAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An empty or null name hides the title view entirely instead of showing blank text.
        if (!TextUtils.isEmpty(data.get(position).getName())){
            holder.tvTjtdxyReportItemTitle.setVisibility(View.VISIBLE);
            holder.tvTjtdxyReportItemTitle.setText(data.get(position).getName());
        }else {
            holder.tvTjtdxyReportItemTitle.setVisibility(View.GONE);
        }


        // Plan is shown as given only if it parses to a number above zero; "0", "-1", "abc" or an
        // empty value all show "--".
        if (isPositive(data.get(position).getPlan())){
            holder.tvTjtdxyReportItemPlan.setText(data.get(position).getPlan());
        }else {
            holder.tvTjtdxyReportItemPlan.setText("--");
        }

        // School id "31000" puts the score in the house view and "6000" puts the done count there;
        // for any other id this view is not touched here.
        if (Constants.SCHOOL_ID.equals("31000")){
            if (isPositive(data.get(position).getScore())){
                holder.tvTjtdxyReportItemHouse.setText(data.get(position).getScore());
            }else {
                holder.tvTjtdxyReportItemHouse.setText("--");
            }
        }else if (Constants.SCHOOL_ID.equals("6000")){
            if (isPositive(data.get(position).getDone_num())){
                holder.tvTjtdxyReportItemHouse.setText(data.get(position).getDone_num());
            }else {
                holder.tvTjtdxyReportItemHouse.setText("--");
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time and reaches the listener as an index
                // into the data list.
                listener.setClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_report_item;
    }

    /**
     * Example: "2.5" parses to 2.5 and returns true; "0" and "-3" return false; null, empty or
     * non-numeric text return false instead of throwing.
     */
    private static boolean isPositive(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            return Double.parseDouble(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjtdxy_report_item_title)
        TextView tvTjtdxyReportItemTitle;
        @BindView(R.id.tv_tjtdxy_report_item_num)
        TextView tvTjtdxyReportItemNum;
        @BindView(R.id.tv_tjtdxy_report_item_house)
        TextView tvTjtdxyReportItemHouse;
        @BindView(R.id.tv_tjtdxy_report_item_plan)
        TextView tvTjtdxyReportItemPlan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener{
        void setClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.listener=listener;
    }
}
