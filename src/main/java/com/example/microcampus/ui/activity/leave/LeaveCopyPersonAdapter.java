/*
 * RecyclerView adapter for a row of copied-person tiles, each sized to one fifth of the screen
 * width minus 100 dp. The tile at index 4 becomes a "more" tile. Tapping it opens the full list
 * for the application id, in DeclareShowActivity when isDeclare is set and in LeaveShowActivity
 * otherwise. Tapping an avatar opens DynamicStateActivity for that person, but only when the entry
 * has both an id and an identity.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ApproverEntity;
import com.example.microcampus.ui.activity.declare.DeclareShowActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class LeaveCopyPersonAdapter extends RecyclerView.Adapter<LeaveCopyPersonAdapter.ViewHolder> {

    private List<ApproverEntity> list;
    private Context context;
    /**
     * Application id passed as "apply_id" to the full-list screen; when it is empty, the more tile
     * ignores taps.
     */
    private String id;
    /**
     * 是否是补报申请进入
     */
    private boolean isDeclare = false;

    public LeaveCopyPersonAdapter(String id, List<ApproverEntity> list) {
        this.list = list;
        this.id = id;
    }


    public boolean isDeclare() {
        return isDeclare;
    }

    public void setDeclare(boolean declare) {
        isDeclare = declare;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_header;
        public TextView tv_name, tv_more_header;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_header = (ImageView) view.findViewById(R.id.iv_copy_person_item_header);
            tv_name = (TextView) view.findViewById(R.id.tv_copy_person_item_name);
            tv_more_header = (TextView) view.findViewById(R.id.tv_copy_person_more_header);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_header.getLayoutParams();
            // The tile size is set once per holder. For example, if the screen is 1080 px wide and
            // dp2px(100) returns 300, each avatar is (1080 − 300) / 5 = 156 px square.
            linearParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            linearParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            iv_header.setLayoutParams(linearParams);

            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) tv_name.getLayoutParams();
            linearParams1.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            tv_name.setLayoutParams(linearParams1);

            // These parameters are cast to RelativeLayout while the other two are cast to
            // LinearLayout, so the item layout must keep those parents or these casts throw
            // ClassCastException.
            RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) tv_more_header.getLayoutParams();
            linearParams2.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            linearParams2.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;

            tv_more_header.setLayoutParams(linearParams2);
        }
    }

    @Override
    public LeaveCopyPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acticity_copy_person_item, parent, false);

        return new LeaveCopyPersonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaveCopyPersonAdapter.ViewHolder holder, final int position) {
        if (list != null) {
            // Index 4, the fifth tile, always shows the more tile in place of that entry's avatar
            // and name. With fewer than five entries it never appears.
            if (position == 4) {
                holder.iv_header.setVisibility(View.GONE);
                holder.tv_more_header.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.GONE);
            } else {
                // Visibility is set both ways on every bind because a recycled holder may last
                // have shown the more tile.
                holder.tv_name.setVisibility(View.VISIBLE);

                holder.iv_header.setVisibility(View.VISIBLE);
                holder.tv_more_header.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(list.get(position).getName())) {
                    holder.tv_name.setText(list.get(position).getName());
                } else {
                    holder.tv_name.setText("");
                }
                ILFactory.getLoader().loadNet(holder.iv_header, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));

            }

            // Attached on every bind whatever the position, but it only has an effect where the
            // more tile is visible.
            holder.tv_more_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(id)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("apply_id", id);
                        Intent intent = new Intent();
                        if (isDeclare) {
                            intent.setClass(context, DeclareShowActivity.class);
                        } else {
                            intent.setClass(context, LeaveShowActivity.class);
                        }
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            holder.iv_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the id and the identity are needed to open the person's page; if either
                    // is empty the tap does nothing.
                    if (!TextUtils.isEmpty(list.get(position).getId()) &&
                            !TextUtils.isEmpty(list.get(position).getIdentity())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getId());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getIdentity());
                        Intent intent = new Intent(context, DynamicStateActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the full list size, so the more tile replaces entry 4 instead of being
        // added after it.
        return list.size();
    }
}
