/*
 * Shows a detail page's image URLs as a read-only list. Tapping an image opens
 * PhotoEnlargeActivity with the full URL list and the tapped index. No context is stored; the
 * click starts the screen from the tapped view's context.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页的图片（只读），点击放大查看
 */
public class LeaveImg2Adapter extends RecyclerView.Adapter<LeaveImg2Adapter.ViewHolder> {

    /**
     * Kept as given; a null list gives zero cells.
     */
    protected List<String> list;

    public LeaveImg2Adapter(List<String> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_mall_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivImg, list.get(position), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Bundle bundle = new Bundle();
                // putStringArrayList requires an ArrayList, so the URLs are copied into one; the
                // copy also keeps later changes to list out of the bundle.
                bundle.putStringArrayList("PHOTOLIST", new ArrayList<>(list));
                // The position is fixed at bind time; with four images, tapping the third sends
                // POSITION 2.
                bundle.putInt("POSITION", position);
                Intent intent = new Intent(context, PhotoEnlargeActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null is treated as empty so the RecyclerView sees zero items instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_item_comments_mall_img);
        }
    }
}
