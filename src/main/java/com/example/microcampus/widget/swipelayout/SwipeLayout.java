/*
 * Lets the top child slide left over the first child to reveal it, with dragOffset as the single
 * state: how far the surface is shifted, between 0 and the bottom child's width. onLayout places
 * both children from that offset, setDragOffset moves the surface step by step during a drag, and
 * smoothTo animates to 0 or the full width on release or close. onInterceptTouchEvent decides
 * whether a horizontal drag or a tap-to-close is taken from the children, and onTouchEvent then
 * tracks the finger. Opening is reported to one OnOpenListener, which RecyclerSwipeAdapter uses to
 * close other rows.
 */
package com.example.microcampus.widget.swipelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左滑露出操作按钮的条目布局：第一个子控件是底部的按钮区（靠右放置），最后一个子控件是上层内容。
 * 向左拖动内容露出按钮，松手时超过一半宽度就打开，否则关闭。
 * setClickToClose(true) 时打开状态下点击内容会关闭；setSwipeEnabled(false) 时不能拖动。
 */
public class SwipeLayout extends FrameLayout {

    /**
     * 按钮区的显示方式：LayDown 为按钮区固定不动，被上层内容滑开后露出
     */
    public enum ShowMode {
        LayDown
    }

    private ShowMode showMode = ShowMode.LayDown;
    private boolean swipeEnabled = true;
    private boolean clickToClose = false;
    /**
     * 上层内容向左移动的距离，0 为关闭，等于按钮区宽度为打开
     */
    private int dragOffset = 0;
    /**
     * Minimum finger travel in pixels before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Previous x, used to turn each move into an offset change; reset on down and when a drag
     * starts.
     */
    private float lastX;
    private boolean dragging = false;
    private ValueAnimator animator;
    private OnOpenListener onOpenListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    /**
     * 关闭（带动画）
     */
    public void close() {
        smoothTo(0);
    }

    boolean isOpen() {
        // Any partial offset counts as open, including partway through an animation.
        return dragOffset > 0;
    }

    void setOnOpenListener(OnOpenListener listener) {
        this.onOpenListener = listener;
    }

    private View getBottomView() {
        // With a single child there is no bottom view, so the drag range is 0 and swiping never
        // starts.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View bottomView = getBottomView();
        if (bottomView != null) {
            // 按钮区贴右边放置
            int w = bottomView.getMeasuredWidth();
            bottomView.layout(width - w, 0, width, height);
        }
        View surface = getSurfaceView();
        if (surface != null) {
            // Re-clamps in case the bottom view got narrower since the last drag.
            dragOffset = Math.min(dragOffset, getDragRange());
            surface.layout(-dragOffset, 0, width - dragOffset, height);
        }
    }

    private void setDragOffset(int offset) {
        // Example with a 120 px range: 150 is stored as 120 and -10 as 0.
        offset = Math.max(0, Math.min(getDragRange(), offset));
        View surface = getSurfaceView();
        if (surface != null && offset != dragOffset) {
            // Moving from 0 to 40 shifts the surface by -40, to the left, without a new layout
            // pass.
            surface.offsetLeftAndRight(dragOffset - offset);
        }
        dragOffset = offset;
    }

    private void smoothTo(final int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Before attachment an animation would not run, so the offset is set at once; no open
        // callback is sent on this path.
        if (!isAttachedToWindow() || dragOffset == target) {
            setDragOffset(target);
            return;
        }
        animator = ValueAnimator.ofInt(dragOffset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setDragOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
        // The listener fires when the opening animation starts, not when it ends.
        if (target > 0 && onOpenListener != null) {
            onOpenListener.onOpen(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                // 打开状态下点击上层内容：关闭并吃掉这次点击
                if (clickToClose && isOpen()) {
                    View surface = getSurfaceView();
                    // Only taps on the part of the surface still visible qualify; taps on the
                    // revealed buttons go to the buttons.
                    if (surface != null && ev.getX() < surface.getRight()) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipeEnabled && getDragRange() > 0) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // A drag needs both more travel than the slop and more horizontal than
                    // vertical movement, so vertical scrolls stay with the list.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        lastX = ev.getX();
                        // Keeps parents such as a RecyclerView from taking over the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down only when swiping or closing is possible lets touches pass
                // through in every other case.
                return swipeEnabled || isOpen();
            case MotionEvent.ACTION_MOVE:
                // Covers drags that begin on the layout itself: there no child took the down, so
                // the move check in onInterceptTouchEvent never ran.
                if (!dragging && swipeEnabled && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left makes lastX - x positive, which opens the row further.
                    setDragOffset(dragOffset + (int) (lastX - ev.getX()));
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Snaps at the halfway point: with a 120 px range, an offset of 70 opens to
                    // 120 and 50 closes to 0.
                    smoothTo(dragOffset > getDragRange() / 2 ? getDragRange() : 0);
                } else if (clickToClose && isOpen()) {
                    // A tap without a drag on an open row closes it, completing the tap
                    // intercepted at touch down.
                    close();
                }
                return true;
            default:
                return true;
        }
    }

    interface OnOpenListener {
        void onOpen(SwipeLayout layout);
    }
}
