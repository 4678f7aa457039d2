/*
 * Lays out selected people as a row of avatar cells followed by one add cell, all from the same
 * item layout, with its parts shown or hidden per position. peopleCount caps the number of people
 * cells at max, with no cap when max is negative, and getItemCount adds one for the add cell. Both
 * the add cell and the overflow cell launch a screen for a result under this adapter's
 * requestCode.
 */
package com.example.microcampus.ui.activity.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;
import com.example.microcampus.ui.activity.hierarchy.HieraryShowActivity;

/**
 * 已选人员头像：最多显示 max 格，人数达到 max 时第 max 格为"更多"，点击后打开 HieraryShowActivity
 * 查看与删减全部人员；末尾一格为"添加"，打开 HierarchyCheckActivity 选人。两者的结果都以请求码
 * requestCode 回到宿主界面（宿主以结果码 201 和 "json_string" 读回人员）
 */
public class LeveDataItemMoreAdapter extends SimpleRecAdapter<LevelData, LeveDataItemMoreAdapter.ViewHolder> {

    /**
     * Number of people cells shown; a negative value means no cap.
     */
    private int max;
    /**
     * Sent with both launched screens so the host can tell their results apart from its other
     * requests; it is 100 when the public constructor is used.
     */
    private int requestCode;

    public LeveDataItemMoreAdapter(Context context, int max) {
        this(context, max, 100);
    }

    /**
     * Protected so subclasses can choose a different request code.
     */
    protected LeveDataItemMoreAdapter(Context context, int max, int requestCode) {
        super(context);
        this.max = max;
        this.requestCode = requestCode;
    }

    /**
     * For example, max 5 with 8 people gives 5, max 5 with 3 people gives 3, and null data gives
     * 0.
     */
    private int peopleCount() {
        if (data == null) {
            return 0;
        }
        return max < 0 || data.size() < max ? data.size() : max;
    }

    @Override
    public int getItemCount() {
        // One extra cell for add, so max 5 with 8 people gives 6 cells, and position 5 is the add
        // cell.
        return peopleCount() + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_header_more;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Because the add cell sits at index peopleCount, it always follows the last people cell.
        if (position == peopleCount()) {
            //添加
            holder.rl_header_more.setVisibility(View.VISIBLE);
            // Holders are reused between add cells and people cells, so each branch sets every
            // part it relies on.
            holder.tv_more_header.setVisibility(View.GONE);
            holder.iv_header.setImageResource(R.mipmap.icon_add);
            holder.tv_name.setText(R.string.add_people);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an Activity context can start a screen for a result; with any other
                    // context the tap does nothing.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(new Intent(context, HierarchyCheckActivity.class), requestCode);
                    }
                }
            });
            return;
        }
        // Clears an add listener left on a recycled holder, so a people cell does not open the
        // picker.
        holder.itemView.setOnClickListener(null);
        LevelData levelData = data.get(position);
        ILFactory.getLoader().loadNet(holder.iv_header, levelData.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        holder.tv_name.setText(TextUtils.isEmpty(levelData.getName()) ? "" : levelData.getName());
        // Only the last capped cell, index max - 1, swaps the avatar for the "more" text. With max
        // 5 that is position 4, which exists only when there are at least 5 people, even exactly
        // 5. With a negative max no cell swaps.
        if (max >= 0 && position == max - 1) {
            holder.rl_header_more.setVisibility(View.GONE);
            holder.tv_more_header.setVisibility(View.VISIBLE);
        } else {
            holder.rl_header_more.setVisibility(View.VISIBLE);
            holder.tv_more_header.setVisibility(View.GONE);
        }
        // Text and listener are set on every people cell, but the view is visible only in the
        // "more" cell.
        holder.tv_more_header.setText(context.getString(R.string.etc));
        holder.tv_more_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Intent intent = new Intent(context, HieraryShowActivity.class);
                    // The full list is serialized, including people beyond the cap that the row
                    // does not display.
                    intent.putExtra("json_string", JSON.toJSONString(data));
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_header_more;
        TextView tv_more_header;
        TextView tv_name;
        ImageView iv_header;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_header_more = itemView.findViewById(R.id.rl_header_more);
            tv_more_header = itemView.findViewById(R.id.tv_more_header);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_header = itemView.findViewById(R.id.iv_header);
            // The name is made visible whatever the layout's default is.
            tv_name.setVisibility(View.VISIBLE);
        }
    }
}
