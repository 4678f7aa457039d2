/*
 * Shows ECardEntity records as clock-history rows. SimpleRecAdapter inflates the layout returned
 * by getLayoutId, newViewHolder wraps each row in a ViewHolder bound by ButterKnife, and
 * onBindViewHolder fills the title, time window and sign result from the record at that position.
 * A caller registers at most one listener through setOnItemClickListener and is told the position
 * of a tapped row.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.utils.BaseTools;

/**
 * 打卡历史适配器
 */
public class TjcjdxClockHistoryAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxClockHistoryAdapter.ViewHolder> {

    /**
     * Optional: null means taps are ignored. It is read when the tap happens, so a listener set
     * after rows are bound still receives clicks.
     */
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public TjcjdxClockHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.get(position).getSign_name())) {
                holder.tvTjcjdxClockHistoryItemTitle.setText(data.get(position).getSign_name());
            } else {
                holder.tvTjcjdxClockHistoryItemTitle.setText("");
            }

            // A sign date that is empty or the literal "0" means no clock-in was recorded, so the
            // not-clocked-in label is shown and the value never reaches the date formatter.
            if (TextUtils.isEmpty(data.get(position).getSign_date()) || "0".equals(data.get(position).getSign_date())) {
                holder.tvTjcjdxClockHistoryItemSign.setText("未打卡");
            } else {
                holder.tvTjcjdxClockHistoryItemSign.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_date()));
            }

            // The window shows only when both ends exist. For example, start 08:00 and end 09:00
            // give "08:00-09:00". A missing end blanks the text, so a recycled row does not keep
            // the previous record's window.
            if (TextUtils.isEmpty(data.get(position).getSign_in_start()) || TextUtils.isEmpty(data.get(position).getSign_in_end())) {
                holder.tvTjcjdxClockHistoryItemTime.setText("");
            } else {
                holder.tvTjcjdxClockHistoryItemTime.setText(data.get(position).getSign_in_start() + "-" + data.get(position).getSign_in_end());
            }

            // A fresh click listener is set on every bind, so a recycled row reports the position
            // it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tjcjdx_clock_history;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjcjdx_clock_history_item_title)
        TextView tvTjcjdxClockHistoryItemTitle;
        @BindView(R.id.tv_tjcjdx_clock_history_item_time)
        TextView tvTjcjdxClockHistoryItemTime;
        @BindView(R.id.tv_tjcjdx_clock_history_item_sign)
        TextView tvTjcjdxClockHistoryItemSign;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the three TextView fields before onBindViewHolder
            // first uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
