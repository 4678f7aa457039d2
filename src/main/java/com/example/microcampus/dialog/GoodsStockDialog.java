/*
 * Shows the low-stock message by handing the string resource to a new TipsDialog on each call,
 * with an empty title.
 */
package com.example.microcampus.dialog;

import android.content.Context;

import com.example.microcampus.R;

/**
 * 库存不足提示: the quantity asked for is more than the goods in stock.
 */
public class GoodsStockDialog {
    private Context context;

    public GoodsStockDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // The message comes from the low_stocks resource, so its wording is changed there, not
        // here.
        new TipsDialog(context).showDialog("", context.getString(R.string.low_stocks));
    }
}
