/*
 * Lists one review's image URLs in a RecyclerView and loads each from the network into its cell,
 * with a default rectangle picture passed as the load option. The list is kept as given, and a
 * null list yields no cells.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;

import java.util.List;

/**
 * 一条商品评价的图片
 */
public class CommentsMallImgAdapter extends RecyclerView.Adapter<CommentsMallImgAdapter.ViewHolder> {

    private List<String> imgList;

    public CommentsMallImgAdapter(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_mall_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Image views are reused across cells, so each bind loads this position's URL over
        // whatever the cell showed before.
        ILFactory.getLoader().loadNet(holder.ivImg, imgList.get(position), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
    }

    @Override
    public int getItemCount() {
        // Null is treated as empty so the RecyclerView sees zero items instead of throwing.
        return imgList == null ? 0 : imgList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_item_comments_mall_img);
        }
    }
}
