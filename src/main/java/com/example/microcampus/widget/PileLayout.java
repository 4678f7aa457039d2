/*
 * Lays visible children in one row, each after the first starting pileOffset pixels before the
 * previous child's right edge, so they overlap. Measurement and layout walk the children in the
 * same order and skip GONE ones in both, so the measured width matches the laid-out positions.
 * Later children are drawn over earlier ones.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.microcampus.utils.ScreenUtil;

/**
 * 头像堆叠布局：子控件从左到右排成一行，后一个压住前一个的一部分（重叠 8dp）。
 */
public class PileLayout extends ViewGroup {

    private int pileOffset;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overlap is fixed at 8dp converted to pixels; nothing changes it later.
        pileOffset = ScreenUtil.dp2px(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child gets the full parent spec rather than the space left, so no child shrinks
            // as the row grows.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Every child but the first subtracts the overlap. For example, three 40px avatars
            // with an 8px overlap and no padding give 40 + 32 + 32 = 104px.
            width += child.getMeasuredWidth() - (visible > 0 ? pileOffset : 0);
            height = Math.max(height, child.getMeasuredHeight());
            visible++;
        }
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size under AT_MOST unless it exceeds the limit, and takes
        // the spec size under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (visible > 0) {
                // Mirrors the subtraction in onMeasure, so positions add up to the measured width.
                x -= pileOffset;
            }
            // All children are top-aligned at the padding; shorter ones are not centred
            // vertically.
            int top = getPaddingTop();
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            visible++;
        }
    }
}
