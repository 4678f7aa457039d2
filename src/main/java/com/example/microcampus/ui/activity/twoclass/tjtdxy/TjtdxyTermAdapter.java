/*
 * Adapter for the term dropdown. Each row's TextView shows the term's name. setList forwards the
 * list to the base adapter's setData.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyTermEntity;

import java.util.List;

/**
 * 学期下拉：每行一个学期名称
 */
public class TjtdxyTermAdapter extends SimpleListAdapter<TjtdxyTermEntity, TextView> {

    public TjtdxyTermAdapter(Context mContext) {
        super(mContext);
    }

    public void setList(List<TjtdxyTermEntity> list) {
        setData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public TextView newViewHolder(View view) {
        // The row's TextView itself serves as the view holder, since it is the only view convert
        // fills.
        return view.findViewById(R.id.tv_item_search_history);
    }

    @Override
    protected void convert(TextView tv, TjtdxyTermEntity item, int position) {
        tv.setText(item.getName());
    }
}
