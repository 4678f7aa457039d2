/*
 * Draws one dot per ViewPager page and keeps the highlighted dot in step with the pager.
 * setViewPager registers this view as the pager's page listener. onPageScrolled and onPageSelected
 * store the page index and scroll fraction in currentPage and pageOffset, then invalidate. onDraw
 * lays the gray dots out around the horizontal centre and draws the larger red dot between two of
 * them at currentPage + pageOffset. The dot count is read from the pager's adapter every time, so
 * a pager without an adapter draws nothing.
 */
package com.example.microcampus.widget.bubblepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * ViewPager 的圆点指示器：每页一个灰色小圆点居中排成一行，当前页的圆点为红色且更大，
 * 滑动时红点在两页之间移动。
 */
public class BubblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPage = 0;
    /**
     * A fraction in [0, 1) from onPageScrolled that moves the red dot part of the way toward the
     * next page's dot. It is reset to 0 when a page settles.
     */
    private float pageOffset = 0f;
    private final float radius;
    private final float selectedRadius;
    private final float spacing;

    public BubblePageIndicator(Context context) {
        this(context, null);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setColor(getResources().getColor(R.color.main_gray_CCCCCC));
        selectedPaint.setColor(getResources().getColor(R.color.red));
        radius = ScreenUtil.dp2px(3);
        selectedRadius = ScreenUtil.dp2px(4);
        spacing = ScreenUtil.dp2px(12);
    }

    public void setViewPager(ViewPager pager) {
        // Drops the listener from any earlier pager so that pager no longer moves this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        // The measured width depends on the page count, so a new pager needs a new layout pass as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            // When the pager accepts the change it also reports onPageSelected back to this view.
            // Setting currentPage here too keeps the dot correct when no pager is attached.
            viewPager.setCurrentItem(item);
        }
        currentPage = item;
        invalidate();
    }

    private int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits (count - 1) gaps plus the diameter of the larger dot. For example, 4
        // pages give 3 * spacing + 2 * selectedRadius, plus padding. With 0 pages the gap count is
        // clamped to 0.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, getCount() - 1) * spacing + selectedRadius * 2);
        int height = (int) (getPaddingTop() + getPaddingBottom() + selectedRadius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // A single page, or no pages, shows no dots at all, although onMeasure still reserves room
        // for one selected dot.
        if (count <= 1) {
            return;
        }
        float totalWidth = (count - 1) * spacing;
        float startX = (getWidth() - totalWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, radius, normalPaint);
        }
        // Example: currentPage 1 and pageOffset 0.5 put the red dot 1.5 spacings from startX,
        // halfway between dots 1 and 2.
        float selectedX = startX + (currentPage + pageOffset) * spacing;
        canvas.drawCircle(selectedX, cy, selectedRadius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the page at the left edge and positionOffset is how far the
        // next page has moved in.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
