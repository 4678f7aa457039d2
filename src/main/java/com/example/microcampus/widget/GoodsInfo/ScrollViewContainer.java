/*
 * Stacks its first two children as full-size pages, one above the other, and shifts both by offset
 * in onLayout, so the page switch is done by relayout rather than by scrolling.
 * onInterceptTouchEvent takes over a drag only when the visible page cannot scroll further in the
 * drag's direction. onTouchEvent then moves offset with the finger and, on release, picks a page
 * by distance or fling speed. animateTo animates offset to that page and updates currentPage and
 * the listener at once, not when the animation ends.
 */
package com.example.microcampus.widget.GoodsInfo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 商品详情的上下两页容器：第一个子控件是商品信息，第二个是图文详情。
 * 在商品信息滚到底部后继续上拉，切换到图文详情；在图文详情顶部继续下拉，回到商品信息。
 * 切到图文详情时回调 onShowView(0)，回到商品信息时回调 onShowView(1)。
 */
public class ScrollViewContainer extends ViewGroup {

    private static final int PAGE_TOP = 0;
    private static final int PAGE_BOTTOM = 1;

    /**
     * Target page; it is set as soon as an animation starts, so it can lead offset.
     */
    private int currentPage = PAGE_TOP;
    /**
     * 内容整体向上移动的距离：第一页为 0，第二页为控件高度
     */
    private float offset = 0f;
    private float lastY;
    /**
     * True once this container owns the current gesture; it keeps onLayout from snapping offset.
     */
    private boolean dragging = false;
    private final int touchSlop;
    private float downY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private onShowCurrentViewListener mListener;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowViewListener(onShowCurrentViewListener listener) {
        this.mListener = listener;
    }

    /**
     * 回到商品信息页
     */
    public void setShow() {
        // Runs even on the top page when offset is nonzero, such as while an earlier animation is
        // still settling.
        if (currentPage != PAGE_TOP || offset != 0f) {
            animateTo(PAGE_TOP);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets exactly this container's size; children after the second are
            // measured but never laid out.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // When resting on the bottom page, offset is reset to the current height so that a resize
        // keeps the second page fully in view; during a drag or animation it is left alone.
        if (currentPage == PAGE_BOTTOM && !dragging && (animator == null || !animator.isRunning())) {
            offset = height;
        }
        int top = (int) -offset;
        // Child i spans i*height - offset to (i+1)*height - offset; e.g. height 800 and offset 200
        // put the first page at -200..600 and the second at 600..1400.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    private View topView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View bottomView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages the container never intercepts, so the helpers that can return
        // null are never dereferenced.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not from the last move, so the slop adds up over
                // the whole gesture.
                float dy = ev.getY() - downY;
                // 第一页已到底部且上拉，或第二页在顶部且下拉，由容器接管
                if (currentPage == PAGE_TOP && dy < -touchSlop && !topView().canScrollVertically(1)) {
                    dragging = true;
                } else if (currentPage == PAGE_BOTTOM && dy > touchSlop && !bottomView().canScrollVertically(-1)) {
                    dragging = true;
                }
                if (dragging) {
                    // lastY is reset here so the first move in onTouchEvent does not jump by the
                    // slop distance already travelled.
                    lastY = ev.getY();
                    obtainVelocity(ev);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void obtainVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && getChildCount() >= 2;
        }
        // Every event of the drag feeds the tracker, so it is always non-null when UP or CANCEL
        // arrives.
        obtainVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Moving the finger up (dy < 0) raises offset, clamped to 0..height; e.g. offset 0
                // and a 30-pixel move up give 30.
                offset = Math.max(0, Math.min(getHeight(), offset - dy));
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Units of 1000 give pixels per second; a negative y velocity means an upward
                // fling.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The page switches when dragged past a fifth of the height or flung faster than
                // 1000 px/s toward the other page; e.g. height 800 gives threshold 160, so offset
                // 170 from the top page goes to the bottom page.
                float threshold = getHeight() / 5f;
                int target = currentPage;
                if (currentPage == PAGE_TOP && (offset > threshold || velocity < -1000)) {
                    target = PAGE_BOTTOM;
                } else if (currentPage == PAGE_BOTTOM && (getHeight() - offset > threshold || velocity > 1000)) {
                    target = PAGE_TOP;
                }
                // When neither condition holds, this animates back to the current page.
                animateTo(target);
                break;
            default:
                break;
        }
        return true;
    }

    private void animateTo(final int page) {
        if (animator != null) {
            animator.cancel();
        }
        float end = page == PAGE_BOTTOM ? getHeight() : 0f;
        // Starting from the current offset lets an interrupted drag or animation continue without
        // a jump.
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                // requestLayout drives each frame because onLayout is what moves the pages.
                requestLayout();
            }
        });
        animator.start();
        // Notified at animation start, before the pages finish moving, and only when the page
        // actually changes.
        if (page != currentPage) {
            currentPage = page;
            if (mListener != null) {
                mListener.onShowView(page == PAGE_BOTTOM ? 0 : 1);
            }
        }
    }

    public interface onShowCurrentViewListener {
        void onShowView(int showView);
    }
}
