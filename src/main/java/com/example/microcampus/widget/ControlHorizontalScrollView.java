/*
 * Passes every scroll-position change, after HorizontalScrollView's own handling, to one optional
 * listener, so another view can copy the horizontal offset l. Only the last listener set is kept.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 把自身的横向滚动位置通知出去的 HorizontalScrollView，用于让表头跟随内容一起滚动。
 */
public class ControlHorizontalScrollView extends HorizontalScrollView {

    private OnHosScrolledListener hosListener;

    public ControlHorizontalScrollView(Context context) {
        super(context);
    }

    public ControlHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHosListener(OnHosScrolledListener listener) {
        this.hosListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's own state is updated before the listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (hosListener != null) {
            hosListener.onHosScrolled(l, t, oldl, oldt);
        }
    }

    public interface OnHosScrolledListener {
        void onHosScrolled(int l, int t, int oldl, int oldt);
    }
}
