/*
 * Renders ECardEntity records as detail rows, each showing the sign-in day and either the sign
 * time or a not-clocked-in label. SimpleRecAdapter takes the layout from getLayoutId and the
 * holder from newViewHolder. The detail activity fills the list through setData and addData, and
 * onBindViewHolder reads the record at the row's position.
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
 * 打卡历史详情
 */
public class TjcjdxClockHistoryDetailAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxClockHistoryDetailAdapter.ViewHolder> {

    public TjcjdxClockHistoryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data != null) {
            // The sign-in date goes through GetSStoYMDSlash only when present. An empty value
            // blanks the cell, so a recycled row does not keep the previous record's date.
            if (!TextUtils.isEmpty(data.get(position).getSign_in_date())) {
                holder.tvTjcjdxClockHistoryDetailItemTime.setText(BaseTools.GetSStoYMDSlash(data.get(position).getSign_in_date()));
            } else {
                holder.tvTjcjdxClockHistoryDetailItemTime.setText("");
            }

            // An empty value or the literal "0" means no sign was recorded. Any other value is
            // formatted by GetSStoYMDTHSlash, as in the clock-history adapter.
            if (TextUtils.isEmpty(data.get(position).getSign_date()) || data.get(position).getSign_date().equals("0")) {
                holder.tvTjcjdxClockHistoryDetailItemState.setText("未打卡");
            } else {
                holder.tvTjcjdxClockHistoryDetailItemState.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_date()));

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tjcjdx_clock_history_detail;
    }


    /**
     * Holder for the two text views of a row, filled by ButterKnife when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjcjdx_clock_history_detail_item_time)
        TextView tvTjcjdxClockHistoryDetailItemTime;
        @BindView(R.id.tv_tjcjdx_clock_history_detail_item_state)
        TextView tvTjcjdxClockHistoryDetailItemState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
