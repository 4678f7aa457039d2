/*
 * Shows a list of statistics rows, where each inner list of strings becomes one horizontal row of
 * fixed-width, centered, single-line text cells. onCreateViewHolder inflates the row layout and
 * the holder binds llParent to it; onBindViewHolder then rebuilds that row's cells from the inner
 * list at the given position.
 */
package com.example.microcampus.ui.activity.statistics;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

/**
 * 统计内容列表适配器
 */

public class StatisticsContentAdapter extends RecyclerView.Adapter<StatisticsContentAdapter.StatisticsContentViewHolder> {
    private Context mContext;
    private List<List<String>> mList;

    public StatisticsContentAdapter(Context mContext, List<List<String>> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public StatisticsContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_statistics_content, parent, false);
        return new StatisticsContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatisticsContentViewHolder holder, int position) {
        List<String> list = mList.get(position);
        if (list != null) {
            // RecyclerView reuses holders, so the cells added for an earlier position are removed
            // before new ones go in; a null inner list skips this and leaves the holder as it was.
            holder.llParent.removeAllViews();
            for (String s : list) {
                TextView textView = new TextView(mContext);
                //每项宽度为屏幕宽度的四分之一
                int width = ScreenUtil.getScreenWidth() / 2 / 2;
                textView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                textView.setGravity(Gravity.CENTER);
                textView.setText(s);
                textView.setSingleLine(true);
                textView.setPadding(0, ScreenUtil.dp2px(10f), 0, ScreenUtil.dp2px(10f));
                holder.llParent.addView(textView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null outer list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    class StatisticsContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_statistics_content_parent)
        LinearLayout llParent;

        public StatisticsContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
