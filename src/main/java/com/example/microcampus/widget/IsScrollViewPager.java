/*
 * Wraps ViewPager with a switch. When the switch is off, the pager neither intercepts nor consumes
 * touches, so swipes turn no pages while its children still get the events.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭左右滑动的 ViewPager（编辑状态下禁止滑动切换页面）。
 */
public class IsScrollViewPager extends ViewPager {

    /**
     * Starts true, so swiping works until setCanScroll(false) is called.
     */
    private boolean canScroll = true;

    public IsScrollViewPager(Context context) {
        super(context);
    }

    public IsScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only touch handling changes; setCurrentItem still switches pages.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so ViewPager's own handling does not run at all while scrolling
        // is disabled.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
