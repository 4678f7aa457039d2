/*
 * Shows the goods of one shop on the order-confirmation screen, using the rows and click behaviour
 * of OrderGoodsListAdapter unchanged.
 */
package com.example.microcampus.ui.activity.order;

import com.example.microcampus.entity.GoodsEntity;

import java.util.List;

/**
 * 确认订单中一个店铺的商品
 */
public class ConfirmOrderGoodsListAdapter extends OrderGoodsListAdapter {

    public ConfirmOrderGoodsListAdapter(List<GoodsEntity> list) {
        super(list);
    }
}
