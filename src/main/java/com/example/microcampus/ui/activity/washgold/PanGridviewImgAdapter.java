package com.example.microcampus.ui.activity.washgold;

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
 * 兼职、闲置详情中的图片宫格，点击放大查看
 */
public class PanGridviewImgAdapter extends RecyclerView.Adapter<PanGridviewImgAdapter.ViewHolder> {

    private List<String> imgList = new ArrayList<>();

    public PanGridviewImgAdapter() {
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList == null ? new ArrayList<String>() : imgList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_mall_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivImg, imgList.get(position), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PHOTOLIST", new ArrayList<>(imgList));
                bundle.putInt("POSITION", position);
                Intent intent = new Intent(context, PhotoEnlargeActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_item_comments_mall_img);
        }
    }
}
