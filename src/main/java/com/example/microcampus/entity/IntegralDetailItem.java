/*
 * Wraps one IntegralEntity as a RecyclerViewContent row. getLayout names the row layout, and
 * getView fills an already inflated view of that layout with the record's name, add_date and
 * score. Rows always report themselves as not clickable.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * 积分明细中的一条积分记录
 */
public class IntegralDetailItem implements RecyclerViewContent {

    private IntegralEntity integralEntity;

    public IntegralDetailItem(IntegralEntity integralEntity) {
        this.integralEntity = integralEntity;
    }

    @Override
    public Object getData() {
        return integralEntity;
    }

    @Override
    public View getView(Context context, View convertView) {
        // convertView must already contain these three ids, because the method only looks them up
        // and never inflates; a view from another layout gives null here and fails at setText.
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_integral_detail_name);
        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_item_integral_detail_date);
        TextView tvScore = (TextView) convertView.findViewById(R.id.tv_item_integral_detail_score);
        // Each null field is shown as an empty string, so a partly filled record still renders.
        tvName.setText(integralEntity.getName() == null ? "" : integralEntity.getName());
        tvDate.setText(integralEntity.getAdd_date() == null ? "" : integralEntity.getAdd_date());
        tvScore.setText(integralEntity.getScore() == null ? "" : integralEntity.getScore());
        return convertView;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.item_integral_detail;
    }
}
