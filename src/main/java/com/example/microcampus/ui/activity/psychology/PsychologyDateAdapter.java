/*
 * Shows a row of dates in which each item is a time string. A non-empty item shows its weekday and
 * its date as formatted by BaseTools. It shows an underline only when BaseTools.IsTodayWithStamp
 * returns 0 for it. An empty or null item clears both labels and hides the underline.
 * setOnItemClickListener stores a listener of the nested interface in mListener.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;

/**
 * 日期
 */
public class PsychologyDateAdapter extends SimpleRecAdapter<String, PsychologyDateAdapter.ViewHolder> {

    private onItemClickListener mListener;
    Context context;

    public PsychologyDateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // TextUtils.isEmpty treats null and "" alike, so both reach the clearing branch.
        if (!TextUtils.isEmpty(data.get(position))) {
            // Only a result of 0 shows the line; any other return hides it, and the hiding is
            // explicit because holders are reused.
            if (BaseTools.IsTodayWithStamp(data.get(position)) == 0) {// 当前日期显示下划线
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.viewLine.setVisibility(View.GONE);
            }
            holder.tvItemPsychologyWeek.setText(BaseTools.GetWeek(data.get(position)));
            holder.tvItemPsychologyDate.setText(BaseTools.GetSStoMD1(data.get(position)));
        } else {
            // Both labels are emptied so a reused holder keeps no earlier date.
            holder.tvItemPsychologyDate.setText("");
            holder.tvItemPsychologyWeek.setText("");
            holder.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_psychology_week)
        TextView tvItemPsychologyWeek;
        @BindView(R.id.tv_item_psychology_date)
        TextView tvItemPsychologyDate;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_item_psychology_date)
        RelativeLayout llItemPsychologyDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_date;
    }
}
