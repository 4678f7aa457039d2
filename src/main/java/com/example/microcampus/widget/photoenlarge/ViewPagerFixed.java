/*
 * Wraps both touch entry points of ViewPager in a catch for IllegalArgumentException and answers
 * false for that one event: not intercepting, so the child keeps the touch, and not consuming it.
 */
package com.example.microcampus.widget.photoenlarge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片放大页使用的 ViewPager：PhotoView 双指缩放时可能让 ViewPager 拿到失效的触点索引并抛出
 * IllegalArgumentException，这里吞掉该异常，页面不崩溃。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any other exception still propagates.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
