package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolsEntity;

import java.util.List;

/**
 * 学校列表：每行一个学校名称
 */
public class SchoolsAdapter extends BaseAdapter {

    private Context mContext;
    private List<SchoolsEntity> list;

    public SchoolsAdapter(Context mContext, List<SchoolsEntity> list) {
        this.mContext = mContext;
        this.list = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_selectschools_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_schoolName)).setText(list.get(position).getName());
        return convertView;
    }
}
