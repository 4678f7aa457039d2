/*
 * Feeds a list of ranked entries into a RecyclerView. The caller hands over a list through setList
 * and must notify the adapter itself; getItemCount and onBindViewHolder then read that list by
 * position. Each holder's views are bound by ButterKnife when the holder is created. Binding fills
 * one row with its rank badge, avatar, code, name, school and vote count.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicRankingEntity;

import java.util.ArrayList;
import java.util.List;

public class NewMusicRankingAdapter extends RecyclerView.Adapter<NewMusicRankingAdapter.MyViewHolder>{

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called; it must never become null,
     * because size() is called on it.
     */
    private List<NewMusicRankingEntity> list = new ArrayList<>();

    public NewMusicRankingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<NewMusicRankingEntity> list) {
        // Keeps the caller's list itself and does not notify, so the caller must call a notify
        // method afterwards for the change to show.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_ranking,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The first three positions show a medal image and hide the number text. Every branch sets
        // both visibilities because a recycled holder keeps the state of its last row.
        if (position == 0) {
            holder.ivItemRanking.setVisibility(View.VISIBLE);
            holder.tvItemRanking.setVisibility(View.GONE);
            holder.ivItemRanking.setImageResource(R.mipmap.icon_newmusic_first);
        } else if (position == 1) {
            holder.ivItemRanking.setVisibility(View.VISIBLE);
            holder.tvItemRanking.setVisibility(View.GONE);
            holder.ivItemRanking.setImageResource(R.mipmap.icon_newmusic_second);
        }else if (position == 2) {
            holder.ivItemRanking.setVisibility(View.VISIBLE);
            holder.tvItemRanking.setVisibility(View.GONE);
            holder.ivItemRanking.setImageResource(R.mipmap.icon_newmusic_third);
        } else {
            holder.ivItemRanking.setVisibility(View.GONE);
            holder.tvItemRanking.setVisibility(View.VISIBLE);
            // Later rows show a one-based rank, so position 3 shows "4".
            holder.tvItemRanking.setText((position + 1) + "");
        }

        ILFactory.getLoader().loadNet(holder.ivItemRankingHead,list.get(position).getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));

        // Empty or null values clear the text instead of leaving it untouched, so a reused row
        // never shows the previous entry's code, name or school. The code gets a "#" prefix, so
        // "12" becomes "#12".
        if (!TextUtils.isEmpty(list.get(position).getSn()))
            holder.tvItemRankingCode.setText("#" + list.get(position).getSn());
        else
            holder.tvItemRankingCode.setText("");

        if (!TextUtils.isEmpty(list.get(position).getName()))
            holder.tvItemRankingName.setText(list.get(position).getName());
        else
            holder.tvItemRankingName.setText("");

        if (!TextUtils.isEmpty(list.get(position).getSchool_name()))
            holder.tvItemRankingSchool.setText(list.get(position).getSchool_name());
        else
            holder.tvItemRankingSchool.setText("");

        // The concatenation turns the vote count into text before it is shown.
        holder.tvItemRankingScore.setText(list.get(position).getVote_num() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_newmusic_ranking)
        ImageView ivItemRanking;
        @BindView(R.id.tv_item_newmusic_ranking)
        TextView tvItemRanking;
        @BindView(R.id.iv_item_newmusic_ranking_head)
        ImageView ivItemRankingHead;
        @BindView(R.id.tv_item_newmusic_ranking_code)
        TextView tvItemRankingCode;
        @BindView(R.id.tv_item_newmusic_ranking_name)
        TextView tvItemRankingName;
        @BindView(R.id.tv_item_newmusic_ranking_school)
        TextView tvItemRankingSchool;
        @BindView(R.id.tv_item_newmusic_ranking_score)
        TextView tvItemRankingScore;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The score font is loaded from the app's assets each time a holder is created and is
            // applied only to the score text; mContext is read through the enclosing adapter
            // instance.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/pangmen.ttf");
            tvItemRankingScore.setTypeface(typeface);
        }
    }
}
