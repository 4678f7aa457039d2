/*
 * Supplies banner pages that each show one image loaded from the string passed to onBind.
 * createView must run before onBind on the same instance, because it inflates the page and stores
 * the image view that onBind later fills, so each holder serves a single page view.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MZBannerViewHolder implements MZViewHolder<String> {
    private RoundedImageView mImageView;
    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
        mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
        //这里将图片拉伸填满控件，允许图片变形
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定
        ILFactory.getLoader().loadNet(mImageView,data,null);
    }
}
