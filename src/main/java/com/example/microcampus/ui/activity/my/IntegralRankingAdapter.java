/*
 * Renders the ranking list as rows of rank, name, remark and score from chartData, which the
 * activity swaps in through setChartData before calling notifyDataSetChanged. The rank number
 * comes from the row position, not from any field of the data, and the first three rows get their
 * own badge drawables.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.IntergralRankingEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankingAdapter extends RecyclerView.Adapter<IntegralRankingAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first setChartData.
     */
    private List<IntergralRankingEntity.ChartDataBean> chartData = new ArrayList<>();
    private Context context;

    public IntegralRankingAdapter(Context context) {
        this.context=context;
    }

    /**
     * Stores the caller's list itself and does not notify, so the caller must call
     * notifyDataSetChanged.
     */
    public void setChartData(List<IntergralRankingEntity.ChartDataBean> chartData) {
        this.chartData = chartData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row's views are looked up by the holder through ButterKnife.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_statistics, null);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions 0 to 2 get the first, second and third badges with white text. Every other row
        // resets to a plain background and a different text colour, which is needed because a
        // recycled holder may still carry a top-three badge.
        if (position == 0) {
            holder.tvItemRanking.setBackgroundResource(R.drawable.bg_first);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            // The shown rank is position + 1, so row 0 shows 1 and row 3 shows 4.
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else if (position == 1) {
            holder.tvItemRanking.setBackgroundResource(R.drawable.bg_second);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else if (position == 2) {
            holder.tvItemRanking.setBackgroundResource(R.drawable.bg_third);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else{
            holder.tvItemRanking.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_black_9));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        }
        // Missing values are written as empty text rather than skipped, so a recycled row never
        // keeps another entry's text.
        if (!TextUtils.isEmpty(chartData.get(position).getName())) {
            holder.tvItemName.setText(chartData.get(position).getName());
        } else {
            holder.tvItemName.setText("");
        }
        if (!TextUtils.isEmpty(chartData.get(position).getRemark())) {
            holder.tvItemSchool.setText(chartData.get(position).getRemark());
        } else {
            holder.tvItemSchool.setText("");
        }
        if (!TextUtils.isEmpty(chartData.get(position).getScore())) {
            // The score is followed by a string resource suffix; with no score the whole cell is
            // blank, suffix included.
            holder.tvItemIntegral.setText(chartData.get(position).getScore()+context.getString(R.string.minute));
        } else {
            holder.tvItemIntegral.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return chartData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_ranking)
        TextView tvItemRanking;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_school)
        TextView tvItemSchool;
        @BindView(R.id.tv_item_integral)
        TextView tvItemIntegral;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through IntegralRankingAdapter$MyViewHolder_ViewBinding, so
            // the row layout must contain all four ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
