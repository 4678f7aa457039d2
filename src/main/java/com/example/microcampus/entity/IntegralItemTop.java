/*
 * Wraps an IntegralDetailEntity as a header row that is never clickable. Its getView writes the
 * month into the already inflated item_integral_detail_top layout.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * 积分明细中每个月份的标题行
 */
public class IntegralItemTop implements RecyclerViewContent {

    private IntegralDetailEntity integralDetailEntity;

    public IntegralItemTop(IntegralDetailEntity integralDetailEntity) {
        this.integralDetailEntity = integralDetailEntity;
    }

    @Override
    public Object getData() {
        return integralDetailEntity;
    }

    @Override
    public View getView(Context context, View convertView) {
        // Only looks up tv_item_integral_detail_month; a convertView inflated from another layout
        // lacks that id, and setText then fails. A null month is shown as an empty string.
        TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_item_integral_detail_month);
        tvMonth.setText(integralDetailEntity.getMonth() == null ? "" : integralDetailEntity.getMonth());
        return convertView;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.item_integral_detail_top;
    }
}
