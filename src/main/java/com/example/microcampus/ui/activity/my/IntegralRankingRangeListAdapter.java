package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.IntergralRankingLevelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行范围下拉：每行一个范围名称
 */
public class IntegralRankingRangeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<IntergralRankingLevelEntity> list = new ArrayList<>();

    public IntegralRankingRangeListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<IntergralRankingLevelEntity> list) {
        this.list = list == null ? new ArrayList<IntergralRankingLevelEntity>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_search_history)).setText(list.get(position).getName());
        return convertView;
    }
}
