/*
 * Lets a ViewPager size itself with wrap_content. When the parent does not fix its height, it
 * measures every current child with unbounded height and keeps the tallest. It then hands that
 * height plus vertical padding to ViewPager as an exact height.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 放分页网格的 ViewPager：高度取各页内容中最高的一页，可用 wrap_content 放在其他布局中。
 */
public class GridViewInViewPager extends ViewPager {

    public GridViewInViewPager(Context context) {
        super(context);
    }

    public GridViewInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height is passed through untouched; only AT_MOST and UNSPECIFIED go through
        // the tallest-child pass.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only pages the ViewPager currently holds as children are counted, so pages it has
            // not created add nothing to the height.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
