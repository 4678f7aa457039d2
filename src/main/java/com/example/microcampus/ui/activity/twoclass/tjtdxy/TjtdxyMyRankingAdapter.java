/*
 * Binds ranking rows for a recycler list. Each row shows a rank, a name, an info line and a score.
 * The rank is the row position plus one, so the order in which the server sends the rows is the
 * ranking order. The first three rows get their own background images.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyMyRankEntity;

public class TjtdxyMyRankingAdapter extends SimpleRecAdapter<TjtdxyMyRankEntity.Rank, TjtdxyMyRankingAdapter.ViewHolder> {


    public TjtdxyMyRankingAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_statistics;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows 0, 1 and 2 use the first, second and third images with white text. For example,
        // position 2 shows "3" on the third image.
        if (position == 0) {
            holder.tvItemRanking.setBackgroundResource(R.mipmap.ic_tjcjdx_first);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position+1));
        } else if (position == 1) {
            holder.tvItemRanking.setBackgroundResource(R.mipmap.ic_tjcjdx_second);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position+1));
        } else if (position == 2) {
            holder.tvItemRanking.setBackgroundResource(R.mipmap.ic_tjcjdx_third);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position+1));
        } else {
            // Other rows reset to a plain white background and a different text colour. A recycled
            // row that showed a top-three image needs this reset.
            holder.tvItemRanking.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_black_9));
            holder.tvItemRanking.setText(String.valueOf(position+1));
        }
        // An empty or null value is written as an empty string, so a recycled holder never shows
        // the previous row's text.
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvItemName.setText(data.get(position).getName());
        } else {
            holder.tvItemName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getInfo())) {
            holder.tvItemSchool.setText(data.get(position).getInfo());
        } else {
            holder.tvItemSchool.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getScore())) {
            // The string resource R.string.minute follows the score. An empty score gets no
            // suffix.
            holder.tvItemIntegral.setText(data.get(position).getScore()+context.getString(R.string.minute));
        } else {
            holder.tvItemIntegral.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_ranking)
        TextView tvItemRanking;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_school)
        TextView tvItemSchool;
        @BindView(R.id.tv_item_integral)
        TextView tvItemIntegral;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
