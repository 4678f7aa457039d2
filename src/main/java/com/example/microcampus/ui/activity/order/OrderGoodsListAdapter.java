/*
 * Shows an order's goods with the same row layout as the order-details list, but takes its data in
 * the constructor. It offers a click callback that reports only that some item was tapped, with no
 * position.
 */
package com.example.microcampus.ui.activity.order;

import android.view.ViewGroup;

import com.example.microcampus.entity.GoodsEntity;

import java.util.List;

/**
 * 订单里的商品：与订单详情的商品行相同（OrderDetailsGoodsAdapter），点击任一商品回调（不带位置）
 */
public class OrderGoodsListAdapter extends OrderDetailsGoodsAdapter {

    public OrderGoodsListAdapter(List<GoodsEntity> list) {
        // The parent is built with a null context and the list is assigned directly, so the
        // context must be filled in later.
        super(null);
        data = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent view before delegating, because the constructor left
        // it null.
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setOnClickListener(final onClickListener listener) {
        // Wraps the position-based listener and drops the position, so every item triggers the
        // same onClick.
        setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onClick();
            }
        });
    }

    public interface onClickListener {
        void onClick();
    }
}
