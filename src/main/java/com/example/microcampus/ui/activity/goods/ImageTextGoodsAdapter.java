/*
 * Shows one network image for each GoodsEntity in a RecyclerView. Each row inflates
 * fragment_goods_image_item, and its ViewHolder binds the ImageView through ButterKnife.
 * onBindViewHolder then asks the loader from ILFactory to fetch that entity's img_url into the
 * image.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;

public class ImageTextGoodsAdapter extends SimpleRecAdapter<GoodsEntity, ImageTextGoodsAdapter.ViewHolder> {

    public ImageTextGoodsAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_image_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When the data list is null, nothing is loaded and the row keeps whatever image it
        // already shows; otherwise position indexes straight into data.
        if (data != null) {
            ILFactory.getLoader().loadNet(holder.ivGoodsImageItemPic, data.get(position).getImg_url(), null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_image_item_pic)
        ImageView ivGoodsImageItemPic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means ivGoodsImageItemPic is set before onBindViewHolder
            // ever reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
