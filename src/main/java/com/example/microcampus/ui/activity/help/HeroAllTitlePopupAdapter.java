package com.example.microcampus.ui.activity.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;

import java.util.ArrayList;

/**
 * 全部分类弹窗中的标签，当前分类高亮
 */
public class HeroAllTitlePopupAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> list = new ArrayList<>();
    private int choosePos = 0;

    public HeroAllTitlePopupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_title_popup, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_item_all_title_popup);
        tv.setText(list.get(position));
        tv.setSelected(position == choosePos);
        tv.setTextColor(mContext.getResources().getColor(position == choosePos ? R.color.main_white : R.color.main_black));
        tv.setBackgroundResource(position == choosePos ? R.color.blue : R.color.background);
        return convertView;
    }
}
