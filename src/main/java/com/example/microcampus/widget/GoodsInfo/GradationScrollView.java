/*
 * Adds nothing to ScrollView; ScrollViewContainer uses only its canScrollVertically(1) to tell
 * when this first page has reached its bottom.
 */
package com.example.microcampus.widget.GoodsInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情上半部分的滚动容器，放在 ScrollViewContainer 中作为第一页。
 */
public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
