/*
 * Extends the banner so that each newly shown page reports its data index to one
 * BannerClickListener, through the onBannerPageSelected hook that the base view calls on every
 * page change and once after setPages.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带翻页回调的轮播图：除点击回调外，每次切换到一页时通过 BannerClickListener.onPage 通知该页在
 * 数据中的下标（用于让页面上方的背景图跟随轮播图变化）。
 */
public class MZBannerAboveView<T> extends MZBannerView<T> {

    private BannerClickListener mBannerClickListener;

    public MZBannerAboveView(Context context) {
        super(context);
    }

    public MZBannerAboveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerClickListener(BannerClickListener listener) {
        this.mBannerClickListener = listener;
    }

    @Override
    protected void onBannerPageSelected(int position) {
        // With no listener set, page changes are dropped here.
        if (mBannerClickListener != null) {
            mBannerClickListener.onPage(position);
        }
    }

    public interface BannerClickListener {
        void onPage(int index);
    }
}
