/*
 * Fills a grid of filter labels, one text cell per entity, showing each entity's name. A chosen
 * entity is drawn in white text on the themed background from TwoClassUtil. Any other entity gets
 * black text on a bordered background. The caller swaps in a new list with setTitilelist, which
 * only assigns the field and does not ask the grid to redraw. Cell width is worked out once, when
 * the adapter is built.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

public class MyPartakeFilterGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<StyleItemLabelEntity> titilelist = new ArrayList<StyleItemLabelEntity>();
    private LinearLayout.LayoutParams params;

    public MyPartakeFilterGVAdapter(Context context) {
        this.mContext = context;
        //动态设置宽度
        params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(70)) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitilelist(ArrayList<StyleItemLabelEntity> list) {
        // The list is kept as passed, not copied, so later changes the caller makes to it show on
        // the next redraw. Passing null makes getCount throw.
        titilelist = list;
    }

    @Override
    public int getCount() {
        return titilelist.size();
    }

    @Override
    public Object getItem(int position) {
        return titilelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Cells are recycled. A new view is inflated only when none is handed back, and the holder
        // stored in its tag saves a findViewById on each reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_partake_filter_gridview, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_item_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // One params object is shared by every cell, so all cells have the same width.
        holder.textView.setLayoutParams(params);

        // Both branches set both the text color and the background, so a recycled cell never keeps
        // the look of the item it showed before.
        if (titilelist.get(position).isChoose()) {

            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_white));
            holder.textView.setBackgroundResource(TwoClassUtil.bgColorType());
        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.textView.setBackgroundResource(R.drawable.border_corner_black);

        }

        holder.textView.setText(titilelist.get(position).getName());
        return convertView;
    }

    public class ViewHolder {
        TextView textView;
    }
}
