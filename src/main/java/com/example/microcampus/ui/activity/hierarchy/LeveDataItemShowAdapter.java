/*
 * Shows every selected person as an avatar, a name and a delete icon, taken from the base
 * adapter's LevelData list. Tapping the delete icon removes that person through the base adapter's
 * removeElement.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.LevelData;

/**
 * 全部已选人员，每行可删除；删除作用于宿主交来的同一个列表
 */
public class LeveDataItemShowAdapter extends SimpleRecAdapter<LevelData, LeveDataItemShowAdapter.ViewHolder> {

    public LeveDataItemShowAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_level_data_show;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LevelData levelData = data.get(position);
        // Avatars load from the network, with the default head icon passed as the load option.
        ILFactory.getLoader().loadNet(holder.ivHeader, levelData.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        holder.tvName.setText(levelData.getName());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read at click time, so after earlier
                // removals the tapped row is still the one deleted; an index captured at bind time
                // would have shifted.
                removeElement(holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvName;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_item_level_data_show_header);
            tvName = itemView.findViewById(R.id.tv_item_level_data_show_name);
            ivDelete = itemView.findViewById(R.id.iv_item_level_data_show_delete);
        }
    }
}
