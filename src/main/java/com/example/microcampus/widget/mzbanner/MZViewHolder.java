/*
 * Defines the two calls MZBannerView makes per page; the position passed to onBind is already the
 * data index, never the adapter position.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * 轮播图一页的视图持有者：createView 创建页面，onBind 把该页数据绑定到页面上。
 * Each page gets its own holder from MZHolderCreator, and onBind follows createView on the same
 * holder.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
