/*
 * Lists all copied-to approvers read-only, each with a network avatar and a name. It reuses the
 * selected-people row layout and hides that layout's delete icon, so rows cannot be removed here.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ApproverEntity;

/**
 * 抄送人全部列表：头像与姓名
 */
public class LeaveDataItemShowAdapter extends SimpleRecAdapter<ApproverEntity, LeaveDataItemShowAdapter.ViewHolder> {

    public LeaveDataItemShowAdapter(Context context) {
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApproverEntity entity = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivHeader, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Falls back to user_name when name is null or empty, so an entry that has only a
        // user_name still shows a label.
        holder.tvName.setText(TextUtils.isEmpty(entity.getName()) ? entity.getUser_name() : entity.getName());
        // Hidden on every bind, because the shared layout includes the delete icon.
        holder.ivDelete.setVisibility(View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvName;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_item_level_data_show_header);
            tvName = itemView.findViewById(R.id.tv_item_level_data_show_name);
            // The delete view is still looked up so that it can be hidden.
            ivDelete = itemView.findViewById(R.id.iv_item_level_data_show_delete);
        }
    }
}
