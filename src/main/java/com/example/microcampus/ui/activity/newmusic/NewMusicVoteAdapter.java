/*
 * Renders each voting entry as a row showing its picture, a '#'-prefixed serial, title, author
 * name, school and vote count, plus either a voted label or a tick box. The list is held by
 * reference from setDataList, so a caller that changes entries in its own list, such as the choose
 * flag, only has to call notifyDataSetChanged. Taps on the tick box and on the picture frame are
 * passed by row position to the registered onClickListener, which decides what happens.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicVoteEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicVoteAdapter extends RecyclerView.Adapter<NewMusicVoteAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setDataList is called.
     */
    private List<NewMusicVoteEntity.WorksList> dataList = new ArrayList<>();

    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick(int position);

        void onLookDetail(int position);
    }

    /**
     * Stores the given list itself without copying or refreshing it, so the caller must notify the
     * adapter afterwards.
     */
    public void setDataList(List<NewMusicVoteEntity.WorksList> dataList) {
        this.dataList = dataList;
    }

    @Override
    public NewMusicVoteAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_vote, null);
        return new NewMusicVoteAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewMusicVoteAdapter.MyViewHolder holder, final int position) {

        ILFactory.getLoader().loadNet(holder.ivItemPic, dataList.get(position).getImg(), null);

        // Every text field is set on both branches so a recycled row never keeps the previous
        // item's text; null or empty values show as blank.
        if (!TextUtils.isEmpty(dataList.get(position).getSn())) {
            holder.tvItemVoteCode.setText("#" + dataList.get(position).getSn());
        } else {
            holder.tvItemVoteCode.setText("");
        }
        if (!TextUtils.isEmpty(dataList.get(position).getTitle())) {
            holder.tvItemVoteTitle.setText(dataList.get(position).getTitle());
        } else {
            holder.tvItemVoteTitle.setText("");
        }
        if (!TextUtils.isEmpty(dataList.get(position).getName())) {
            holder.tvItemVoteName.setText(dataList.get(position).getName());
        } else {
            holder.tvItemVoteName.setText("");
        }
        if (!TextUtils.isEmpty(dataList.get(position).getSchool_name())) {
            holder.tvItemVoteSchool.setText(dataList.get(position).getSchool_name());
        } else {
            holder.tvItemVoteSchool.setText("");
        }
        holder.tvItemBallot.setText(dataList.get(position).getVote_num() + "票");
        // An is_vote of "0" means not voted yet, so the voted label is hidden and the tick box
        // shown. Any other value, null included, shows the label and hides the box.
        if ("0".equals(dataList.get(position).getIs_vote())) {
            //未投票
            holder.tvItemIfVote.setVisibility(View.GONE);
            holder.ivItemIfChoose.setVisibility(View.VISIBLE);
        } else {
            //已投票
            holder.tvItemIfVote.setVisibility(View.VISIBLE);
            holder.ivItemIfChoose.setVisibility(View.GONE);
        }

        // The tick image is set even when the box is hidden, so it matches the entry's choose flag
        // when the row is reused.
        if (dataList.get(position).isChoose()) {
            holder.ivItemIfChoose.setImageResource(R.mipmap.icon_choose_square);
        } else {
            holder.ivItemIfChoose.setImageResource(R.mipmap.icon_nochoose_square);
        }
        // The listener is read at click time, so it may be registered after binding; with none
        // set, taps do nothing.
        holder.ivItemIfChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        holder.rlItemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLookDetail(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_newmusic_vote_pic)
        RelativeLayout rlItemPic;
        @BindView(R.id.iv_item_newmusic_vote_pic)
        ImageView ivItemPic;
        @BindView(R.id.tv_item_newmusic_vote_code)
        TextView tvItemVoteCode;
        @BindView(R.id.tv_item_newmusic_vote_title)
        TextView tvItemVoteTitle;
        @BindView(R.id.tv_item_newmusic_vote_name)
        TextView tvItemVoteName;
        @BindView(R.id.tv_item_newmusic_vote_school)
        TextView tvItemVoteSchool;
        @BindView(R.id.tv_item_newmusic_vote_ifvote)
        TextView tvItemIfVote;
        @BindView(R.id.iv_item_newmusic_vote_ifchoose)
        ImageView ivItemIfChoose;
        @BindView(R.id.tv_item_newmusic_vote_ballot)
        TextView tvItemBallot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, since rlItemPic stays null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // The frame is three eighths of the screen width wide and three quarters of that tall,
            // in integer steps. On a 1080-pixel-wide screen that gives 405 by 303.
            int width = ScreenUtil.getScreenWidth() * 3 / 8;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 3 / 4);
            rlItemPic.setLayoutParams(params);
        }
    }
}
