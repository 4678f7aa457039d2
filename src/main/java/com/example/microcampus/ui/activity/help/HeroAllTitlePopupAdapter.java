/*
 * Shows category names in the popup from a string list. The entry at choosePos is drawn with white
 * text on blue, and all others black on the background color. Neither setter refreshes the view,
 * so callers notify after changing the list or the chosen index.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;

import java.util.ArrayList;

/**
 * 全部分类弹窗中的标签，当前分类高亮
 */
public class HeroAllTitlePopupAdapter extends SimpleListAdapter<String, TextView> {

    /**
     * Defaults to the first entry; an index outside the list highlights nothing.
     */
    private int choosePos = 0;

    public HeroAllTitlePopupAdapter(Context mContext) {
        super(mContext);
    }

    public void setList(ArrayList<String> list) {
        this.data = list;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_all_title_popup;
    }

    @Override
    public TextView newViewHolder(View view) {
        // The row's TextView itself serves as the holder passed to convert.
        return view.findViewById(R.id.tv_item_all_title_popup);
    }

    @Override
    protected void convert(TextView tv, String item, int position) {
        tv.setText(item);
        tv.setSelected(position == choosePos);
        tv.setTextColor(context.getResources().getColor(position == choosePos ? R.color.main_white : R.color.main_black));
        tv.setBackgroundResource(position == choosePos ? R.color.blue : R.color.background);
    }
}
