/*
 * Renders ranking rows from HeroListEntity items in the activity_answer_list_item layout. Each
 * ViewHolder binds its views when created, and onBindViewHolder fills them from the entry at that
 * position. Ranks 1 to 3 show medal images and every other rank shows as text. Holders are reused,
 * so every branch sets each view it touches to a value rather than leaving the previous row's
 * content in place.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HeroListEntity;

public class AnswerListAdapter extends SimpleRecAdapter<HeroListEntity, AnswerListAdapter.ViewHolder> {

    public AnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is the list held by the base adapter; while it is null, rows are left as they were.
        if (data!=null){
            // Rank is compared as a string, so only exactly "1", "2" or "3" gets a medal; " 1" or
            // "01" falls through to text.
            if ("1".equals(data.get(position).getCharts_no())){
                holder.ivAnswerListItemName.setVisibility(View.VISIBLE);
                holder.ivAnswerListItemName.setImageResource(R.mipmap.answer_one);
                holder.tvAnswerListItemRanking.setVisibility(View.GONE);
                // Clears text left by a recycled holder that last showed a numbered rank.
                holder.tvAnswerListItemRanking.setText("");
            }else if ("2".equals(data.get(position).getCharts_no())){
                holder.ivAnswerListItemName.setVisibility(View.VISIBLE);
                holder.ivAnswerListItemName.setImageResource(R.mipmap.answer_two);
                holder.tvAnswerListItemRanking.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setText("");
            }else if ("3".equals(data.get(position).getCharts_no())){
                holder.ivAnswerListItemName.setVisibility(View.VISIBLE);
                holder.ivAnswerListItemName.setImageResource(R.mipmap.answer_three);
                holder.tvAnswerListItemRanking.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setText("");
            }else {
                // Any other rank, for example "7", hides the medal and shows "#7". The image
                // resource is not reset, only hidden.
                holder.ivAnswerListItemName.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setVisibility(View.VISIBLE);
                holder.tvAnswerListItemRanking.setText("#"+data.get(position).getCharts_no());
            }
            if (!TextUtils.isEmpty(data.get(position).getAdd_user_name())) {
                holder.tvAnswerListItemName.setText(data.get(position).getAdd_user_name());
            } else {
                // Blank names are set to "" so a reused row does not keep the previous user's
                // name.
                holder.tvAnswerListItemName.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getSchool_name())) {
                // The school name is wrapped in brackets, so "X" shows as "【X】".
                holder.tvAnswerListItemNameSchool.setText("【"+data.get(position).getSchool_name()+"】");
            } else {
                holder.tvAnswerListItemNameSchool.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getSum_mark())) {
                holder.tvAnswerListItemFraction.setText(data.get(position).getSum_mark() + "分");
            } else {
                // A missing score shows as "0分", matching the activity's header.
                holder.tvAnswerListItemFraction.setText("0分");
            }
        }
    }

    /**
     * An inner, non-static class, so each holder is tied to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer_list_item_ranking)
        TextView tvAnswerListItemRanking;
        @BindView(R.id.iv_answer_list_item_name)
        ImageView ivAnswerListItemName;
        @BindView(R.id.tv_answer_list_item_name)
        TextView tvAnswerListItemName;
        @BindView(R.id.tv_answer_list_item_name_school)
        TextView tvAnswerListItemNameSchool;
        @BindView(R.id.tv_answer_list_item_fraction)
        TextView tvAnswerListItemFraction;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the five @BindView fields against this row, and must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
