/*
 * A self-drawn vertical picker whose whole state is one pixel scroll offset: item i sits on the
 * center line when the offset equals i × item height. Dragging changes the offset directly. On
 * release, a Scroller flings or snaps it to a whole item, and a runnable posted once per frame
 * copies the scroller's position until it stops. onScrollFinished then reports the centered item,
 * but only after a touch-driven scroll.
 */
package com.example.microcampus.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：数据竖直排列，中间一行为选中项；上下拖动或快速滑动后自动停在某一项上，
 * 停下时回调 OnItemSelectedListener。setIndicator(true) 时在选中行上下各画一条分隔线。
 * setData keeps the current position (moved to the last item if the new list is shorter);
 * setData and setSelectedItemPosition do not call the listener.
 */
public class WheelPicker extends View {

    /**
     * The view is this many rows tall, with the selected row in the middle.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private final List<Object> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private int mItemHeight;
    private float mScrollOffset = 0f;
    private float mLastY;
    private float mDownY;
    private boolean mDragging = false;
    /**
     * Set on every finger-up and cleared by the next report, so programmatic scrolls never call
     * the listener.
     */
    private boolean mUserScroll = false;
    private boolean mIndicator = false;
    private int mSelectedPosition = 0;
    private int mSelectedColor = Color.BLACK;
    private int mNormalColor = Color.GRAY;
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Rows are 2.5 times the text size. At 16 sp and a density of 2 (32 px text), rows are 80
        // px and the view is 400 px tall before padding.
        mItemHeight = (int) (textSize * 2.5f);
        mIndicatorPaint.setColor(Color.parseColor("#DDDDDD"));
        mIndicatorPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Keeps the old selection inside the new list. For example, position 7 with three items
        // becomes 2, and an empty list gives 0.
        int position = Math.max(0, Math.min(mSelectedPosition, mData.size() - 1));
        setSelectedItemPosition(position);
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        if (mData.isEmpty()) {
            mSelectedPosition = 0;
            mScrollOffset = 0f;
        } else {
            mSelectedPosition = Math.max(0, Math.min(position, mData.size() - 1));
            // Jumps to the item at once. The running fling and any pending frame are stopped below
            // so they cannot overwrite this offset.
            mScrollOffset = mSelectedPosition * mItemHeight;
        }
        mScroller.forceFinished(true);
        removeCallbacks(mScrollRunnable);
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        this.mIndicator = hasIndicator;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    private float maxOffset() {
        // The last item's offset; 0 for one item or none.
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (Object item : mData) {
            maxTextWidth = Math.max(maxTextWidth, mTextPaint.measureText(String.valueOf(item)));
        }
        // The widest label plus padding, with one row height added as side margin.
        int width = (int) maxTextWidth + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so each label is centered on its row center rather than sitting on
        // it.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Covers rows whose centers can be on screen, plus one spare on each side. For example,
        // with center 200, rows of 80 and offset 400, i runs from 1 to 9 and is clamped to the
        // data.
        int first = (int) Math.floor((mScrollOffset - centerY) / mItemHeight) - 1;
        int last = (int) Math.ceil((mScrollOffset + centerY) / mItemHeight) + 1;
        for (int i = Math.max(0, first); i <= last && i < mData.size(); i++) {
            float itemCenter = centerY + i * mItemHeight - mScrollOffset;
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;
            boolean selected = distance < 0.5f;
            mTextPaint.setColor(selected ? mSelectedColor : mNormalColor);
            // 离中间越远越淡
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, itemCenter + baselineShift, mTextPaint);
        }
        if (mIndicator) {
            float top = centerY - mItemHeight / 2f;
            float bottom = centerY + mItemHeight / 2f;
            canvas.drawLine(0, top, getWidth(), top, mIndicatorPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mIndicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty picker ignores touches, leaving them to its parent.
        if (mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                removeCallbacks(mScrollRunnable);
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger down lowers the offset, bringing earlier items toward the
                    // center; the result is clamped to 0 through maxOffset().
                    mScrollOffset = Math.max(0, Math.min(maxOffset(), mScrollOffset - (event.getY() - mLastY)));
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mUserScroll = true;
                if (mDragging) {
                    // Velocity is in pixels per second, capped at the system maximum. It is
                    // negated for fling because a downward finger movement scrolls toward lower
                    // offsets.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, (int) mScrollOffset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                        // 停在整项上
                        int finalY = Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight;
                        mScroller.setFinalY((int) Math.max(0, Math.min(maxOffset(), finalY)));
                        postOnAnimation(mScrollRunnable);
                    } else {
                        snapToNearest();
                    }
                } else {
                    // 点击上下的某一项时滚动到该项
                    int clicked = Math.round((mScrollOffset + event.getY() - getHeight() / 2f) / mItemHeight);
                    scrollToPosition(clicked);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToNearest();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void snapToNearest() {
        scrollToPosition(Math.round(mScrollOffset / mItemHeight));
    }

    private void scrollToPosition(int position) {
        // Clamps to the data; the upper bound is applied first, so an empty list ends at 0.
        position = Math.max(0, Math.min(position, mData.size() - 1));
        int target = position * mItemHeight;
        int current = (int) mScrollOffset;
        // Already on the item, so the scroll finishes at once and a tap on the selected row still
        // reports it.
        if (current == target) {
            mScrollOffset = target;
            onScrollFinished();
        } else {
            mScroller.startScroll(0, current, 0, target - current, 250);
            postOnAnimation(mScrollRunnable);
        }
    }

    /**
     * 每帧推进一次滚动，滚动结束后停在整项上
     */
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // When the scroller is already finished or was forced to stop, nothing happens and the
            // frame chain ends.
            if (mScroller.computeScrollOffset()) {
                mScrollOffset = mScroller.getCurrY();
                invalidate();
                if (mScroller.isFinished()) {
                    snapOrFinish();
                } else {
                    postOnAnimation(this);
                }
            }
        }
    };

    private void snapOrFinish() {
        // A fling stopped early can leave the offset between items; snapping moves it onto one
        // before reporting, and the snap itself ends here with a zero remainder.
        if (mScrollOffset % mItemHeight != 0) {
            snapToNearest();
        } else {
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        invalidate();
        // Only one report is made per gesture, and none for an empty list or a scroll the user did
        // not start.
        if (!mUserScroll || mData.isEmpty()) {
            return;
        }
        mUserScroll = false;
        // Rounds the resting offset to an index and clamps it to the data before reading the item.
        mSelectedPosition = Math.max(0, Math.min(mData.size() - 1, Math.round(mScrollOffset / mItemHeight)));
        if (mListener != null) {
            mListener.onItemSelected(this, mData.get(mSelectedPosition), mSelectedPosition);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
