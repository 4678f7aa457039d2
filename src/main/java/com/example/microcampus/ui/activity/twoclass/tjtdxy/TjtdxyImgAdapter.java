/*
 * Shows a grid of network images from LocalMedia paths. Tapping an image opens the library's
 * full-screen preview at that image's position, using the same list.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 申请详情中的图片，点击预览
 */
public class TjtdxyImgAdapter extends RecyclerView.Adapter<TjtdxyImgAdapter.ViewHolder> {

    private List<LocalMedia> list;

    public TjtdxyImgAdapter(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_mall_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image is loaded from the path as a network URL, with the default rectangle picture
        // passed as the loader option.
        ILFactory.getLoader().loadNet(holder.ivImg, list.get(position).getPath(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getContext() instanceof Activity) {
                    // The preview receives the whole list and the tapped index, so the user can
                    // swipe from that image. Nothing happens if the view's context is not an
                    // Activity.
                    PictureConfig.getPictureConfig().externalPicturePreview((Activity) v.getContext(), position, list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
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
