/*
 * Renders subject rows for a RecyclerView from a list supplied through setList, showing each
 * entity's avatar, name and introduction and reporting row taps by position to a single listener.
 * The list is kept by reference, so the caller must call notifyDataSetChanged after changing it,
 * and each MyViewHolder gets its views bound by ButterKnife.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.SpecialEntity;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setList is called.
     */
    private List<SpecialEntity> list = new ArrayList<>();

    private onClickListener listener;

    public interface onClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up on the next
     * notify.
     */
    public void setList(List<SpecialEntity> list) {
        this.list = list;
    }

    @Override
    public SpecialAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpecialAdapter.MyViewHolder holder, final int position) {

        // The click handler captures the position given at bind time and forwards it to the
        // listener, which has to be set before a row is tapped.
        holder.rlSpecialItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 listener.onClick(position);
            }
        });

        // The avatar is loaded from the network into the row's image by the loader that ILFactory
        // returns.
        ILFactory.getLoader().loadNet(holder.ivSpecialItemHeadPortrait, list.get(position).getAvatar(), null);

        // A null or empty name or introduction is written as "" so a recycled holder never keeps
        // the previous row's text.
        if (list.get(position).getName() != null && !TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvSpecialItemTitle.setText(list.get(position).getName());
        } else {
            holder.tvSpecialItemTitle.setText("");
        }

        if (list.get(position).getIntroduction() != null && !TextUtils.isEmpty(list.get(position).getIntroduction())) {
            holder.tvSpecialItemDescribe.setText(list.get(position).getIntroduction());
        } else {
            holder.tvSpecialItemDescribe.setText("");
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the constructor
     * binds the four annotated fields from the item view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_special_item_headportrait)
        ImageView ivSpecialItemHeadPortrait;
        @BindView(R.id.tv_special_item_title)
        TextView tvSpecialItemTitle;
        @BindView(R.id.tv_special_item_describe)
        TextView tvSpecialItemDescribe;
        @BindView(R.id.rl_special_item)
        RelativeLayout rlSpecialItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
