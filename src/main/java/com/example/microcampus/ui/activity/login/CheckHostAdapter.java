package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.HostEntity;

import java.util.List;

/**
 * 环境切换列表：每行一个环境名称，选中的行打勾
 */
public class CheckHostAdapter extends BaseAdapter {

    private Context mContext;
    private List<HostEntity> list;

    public CheckHostAdapter(Context mContext, List<HostEntity> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_host, parent, false);
        }
        CheckedTextView tv = convertView.findViewById(R.id.ctv_item_check_host);
        tv.setText(list.get(position).getHostStr());
        tv.setChecked(list.get(position).isCheck());
        return convertView;
    }
}
