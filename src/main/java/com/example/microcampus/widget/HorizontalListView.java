/*
 * Lays every adapter item side by side in one row and scrolls by shifting the children, not by
 * scrolling the view itself. mScrollX holds the current horizontal offset and mMaxScrollX its
 * upper bound, which is recomputed on every layout. Drags, flings and taps all come through one
 * GestureDetector that dispatchTouchEvent feeds. Drags and fling frames both end in scrollToX,
 * which clamps the offset and moves the laid-out children by the difference; a later layout
 * rebuilds their positions from mScrollX. Any adapter change rebuilds all child views, so every
 * item exists as a view at once.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表：把适配器的每一项从左到右排开，左右拖动或快速滑动浏览，点击某项回调
 * OnItemClickListener。适合条目不多的图片、目录列表。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Pixels the content is scrolled left, kept between 0 and mMaxScrollX.
     */
    private int mScrollX = 0;
    /**
     * Content width plus horizontal padding minus view width, never below 0. It stays 0 until the
     * first layout, so any scroll before then clamps to 0.
     */
    private int mMaxScrollX = 0;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * Both a data change and an invalidation rebuild every child from scratch.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetChildren();
        }

        @Override
        public void onInvalidated() {
            resetChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling. Returning true lets the detector go on to
                // report scroll, fling and tap for this gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a finger moving left gives a
                // positive value and increases the offset.
                scrollToX(mScrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward swipe (negative velocityX) must increase
                // mScrollX. The fling is bounded to 0..mMaxScrollX and has no vertical range.
                mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxScrollX, 0, 0);
                postOnAnimation(mFlingRunnable);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Hit-tests the children at their current scrolled positions. The child index
                // equals the adapter position because resetChildren adds one child per item, in
                // order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregister from the old adapter so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter always starts at the leftmost item.
        mScrollX = 0;
        resetChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Positions outside the children are ignored. The child's left plus mScrollX is its
        // content offset, so scrolling there brings its left edge to the view's left edge, clamped
        // by scrollToX.
        if (position >= 0 && position < getChildCount()) {
            scrollToX(getChildAt(position).getLeft() + mScrollX);
        }
    }

    private void resetChildren() {
        // Each item's view is built anew with no convertView and added without its own layout
        // pass; a single requestLayout follows the loop.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Default params: the item keeps its natural width and its height fills the
                    // row.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Index -1 appends, so child order matches adapter position.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes straight from the spec; the children are never measured against it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeight = 0;
        // Children get the padded height as an upper bound, or no bound when the parent gives
        // none.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is honoured. WRAP_CONTENT and MATCH_PARENT both measure
            // unbounded, so items take their natural width and the row may be wider than the view.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // A positive fixed height wins. MATCH_PARENT is negative and falls to the shared spec,
            // so it gets at most the available height, not exactly that height.
            int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(childWidthSpec, heightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Without an exact height the view is its tallest item plus padding, capped by any AT_MOST
        // limit. For example, tallest 80, padding 8+8 and AT_MOST 90 gives 90.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Example: three 200px items, no padding and a 500px width give 600 − 500 = 100px of
        // scroll.
        mMaxScrollX = Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - (right - left));
        // Re-clamp after data or size changes so a shrunken list does not stay scrolled past its
        // end.
        mScrollX = Math.max(0, Math.min(mScrollX, mMaxScrollX));
        // Children are placed back to back from the scrolled origin. Because layout rebuilds
        // positions from mScrollX, scrollToX can simply offset the children between layouts.
        int x = getPaddingLeft() - mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
        }
    }

    private void scrollToX(int x) {
        // dx is the old offset minus the new one. Scrolling further into the content gives a
        // negative dx, which moves the children left.
        int target = Math.max(0, Math.min(x, mMaxScrollX));
        int dx = mScrollX - target;
        if (dx != 0) {
            mScrollX = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
            invalidate();
        }
    }

    /**
     * 每帧推进一次快速滑动
     */
    private final Runnable mFlingRunnable = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns false once the fling ends or onDown calls forceFinished,
            // which stops the frame loop.
            if (mScroller.computeScrollOffset()) {
                scrollToX(mScroller.getCurrX());
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 子项先处理自己的点击，拖动、快速滑动和条目点击由手势识别处理
        boolean handled = super.dispatchTouchEvent(ev);
        // mGesture receives every event whatever the children returned, so onDown always starts
        // the gesture and later drags reach this view.
        return mGesture.onTouchEvent(ev) || handled;
    }
}
