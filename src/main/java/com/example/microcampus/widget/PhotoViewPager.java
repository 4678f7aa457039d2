/*
 * Adds only constructors over ViewPagerFixed, so all paging and touch behaviour comes from that
 * class.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.microcampus.widget.photoenlarge.ViewPagerFixed;

/**
 * 放置可缩放图片的 ViewPager。多指缩放时 ViewPager 可能因触点索引失效抛出
 * IllegalArgumentException，这里忽略该次事件（见 ViewPagerFixed）。
 */
public class PhotoViewPager extends ViewPagerFixed {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
