/*
 * Lists level entries, one row each showing the entry's name. Tapping a name opens
 * StatisticsOneActivity and passes that entry's id, name and level under the keys
 * StatisticsOneActivity reads in getBundleExtras. The adapter holds the list it was given and
 * reads it by position on every bind and tap.
 */
package com.example.microcampus.ui.activity.statistics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.StatisticsTitleEntity;

import java.util.List;

public class StatisticsTitleAdapter extends RecyclerView.Adapter<StatisticsTitleAdapter.StatisticsTitleViewHolder> {
    private Context mContext;
    private List<StatisticsTitleEntity.LevelDataBean> mList;

    public StatisticsTitleAdapter(Context context, List<StatisticsTitleEntity.LevelDataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public StatisticsTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_statistics_title_item, parent, false);
        return new StatisticsTitleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(StatisticsTitleViewHolder holder, final int position) {
        // The text is set only when the name is non-empty.
        if(!TextUtils.isEmpty(mList.get(position).getName())){
            holder.tvTitle.setText(mList.get(position).getName());
        }

        // The click handler captures the position from bind time and reads the entry again when
        // the tap happens.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StatisticsOneActivity.class);
                // These extra keys must match the ones read in
                // StatisticsOneActivity.getBundleExtras, or the opened screen gets null values.
                intent.putExtra("Statistics_Id", mList.get(position).getId());
                intent.putExtra("Statistics_Name", mList.get(position).getName());
                intent.putExtra("Statistics_Level",mList.get(position).getLevel());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    class StatisticsTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_statistics_title_name) TextView tvTitle;
        public StatisticsTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
