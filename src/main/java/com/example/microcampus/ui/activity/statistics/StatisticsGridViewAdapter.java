/*
 * Grid adapter that shows one cell per DetailBean, with its num and name in the two text views of
 * item_statistics_grid. The list is kept by reference and set without a refresh, and a null list
 * yields zero cells.
 */
package com.example.microcampus.ui.activity.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StatisticsTitleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计明细宫格：每格为数值与名称
 */
public class StatisticsGridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount and getView work before setDetailList is called.
     */
    private List<StatisticsTitleEntity.DetailBean> detailList = new ArrayList<>();

    public StatisticsGridViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDetailList(List<StatisticsTitleEntity.DetailBean> detailList) {
        this.detailList = detailList;
    }

    @Override
    public int getCount() {
        return detailList == null ? 0 : detailList.size();
    }

    @Override
    public Object getItem(int position) {
        return detailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; both texts are written on every bind, so
        // values from a reused cell never remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statistics_grid, parent, false);
        }
        StatisticsTitleEntity.DetailBean bean = detailList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_statistics_grid_num)).setText(bean.getNum());
        ((TextView) convertView.findViewById(R.id.tv_item_statistics_grid_name)).setText(bean.getName());
        return convertView;
    }
}
