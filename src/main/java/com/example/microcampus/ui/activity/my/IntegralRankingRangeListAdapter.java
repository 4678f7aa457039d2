/*
 * Supplies the rows of a range picker list: each IntergralRankingLevelEntity becomes one row
 * showing its name. SimpleListAdapter inflates the layout, builds a holder with newViewHolder and
 * fills it through convert.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.IntergralRankingLevelEntity;

import java.util.List;

/**
 * 排行范围下拉：每行一个范围名称
 */
public class IntegralRankingRangeListAdapter extends SimpleListAdapter<IntergralRankingLevelEntity, TextView> {

    public IntegralRankingRangeListAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Passes the list to setData, so the rows always follow the list most recently given.
     */
    public void setList(List<IntergralRankingLevelEntity> list) {
        setData(list);
    }

    @Override
    public int getLayoutId() {
        // Reuses the search history row layout, which holds only the single text view that convert
        // fills.
        return R.layout.item_search_history;
    }

    @Override
    public TextView newViewHolder(View view) {
        // The holder is the row's TextView itself, so convert needs no extra lookup.
        return view.findViewById(R.id.tv_item_search_history);
    }

    @Override
    protected void convert(TextView tv, IntergralRankingLevelEntity item, int position) {
        tv.setText(item.getName());
    }
}
