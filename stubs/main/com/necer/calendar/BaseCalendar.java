// Stand-in for com.necer calendar (not served by any registry): a paging calendar of days (a ViewPager of day grids).
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Each page is a grid of days in seven columns, Monday first. The calendar starts on the page of
 * its initialize date (today) with that date selected. The listener hears of the selected date
 * when the calendar is first laid out (INITIALIZE), when the user turns to another page (PAGE;
 * the subclass chooses the date then selected) and when the user taps a day (CLICK). Pages run
 * from 1901 to 2099. The pager takes no child views.
 */
public abstract class BaseCalendar extends ViewPager {

    static final LocalDate FIRST_DATE = new LocalDate(1901, 1, 1);
    static final LocalDate LAST_DATE = new LocalDate(2099, 12, 31);

    private static final float ROW_HEIGHT_DP = 48f;

    private final LocalDate initializeDate = new LocalDate();
    private LocalDate selectedDate = initializeDate;
    private OnCalendarChangedListener onCalendarChangedListener;
    private boolean initializeNotified;
    private boolean turningToClickedDate;

    public BaseCalendar(Context context, AttributeSet attrs) {
        // Only the framework reads attrs. No calendar-specific XML attributes are read here, while
        // the library's calendars take their colours and options from their styled attributes.
        super(context, attrs);
        setAdapter(new DayPagerAdapter());
        setCurrentItem(pageIndexOf(initializeDate), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (turningToClickedDate) {
                    return;
                }
                selectedDate = getPageSelectDate(position, selectedDate);
                redrawPages();
                notifyChanged(DateChangeBehavior.PAGE);
            }
        });
    }

    /** Number of pages. */
    abstract int getPageCount();

    /** The page showing date. */
    abstract int getPageIndex(LocalDate date);

    /** The dates of a page, seven a row. */
    abstract List<LocalDate> getPageDates(int page);

    /** The date selected when the user turns to page, given the date selected before. */
    abstract LocalDate getPageSelectDate(int page, LocalDate previous);

    /** Whether date belongs to page (other dates are drawn pale). */
    abstract boolean isInPage(int page, LocalDate date);

    /** Rows of days on a page. */
    abstract int getRowCount();

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    /**
     * The dates of the page shown now, in order.
     */
    public List<LocalDate> getCurrPagerDateList() {
        return getPageDates(getCurrentItem());
    }

    /**
     * The date the calendar started with: the day it was made.
     */
    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    private int pageIndexOf(LocalDate date) {
        return Math.max(0, Math.min(getPageCount() - 1, getPageIndex(date)));
    }

    private void onDayClicked(LocalDate date) {
        if (date.isBefore(FIRST_DATE) || date.isAfter(LAST_DATE)) {
            return;
        }
        selectedDate = date;
        int page = pageIndexOf(date);
        if (page != getCurrentItem()) {
            turningToClickedDate = true;
            setCurrentItem(page, true);
            turningToClickedDate = false;
        }
        redrawPages();
        notifyChanged(DateChangeBehavior.CLICK);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, selectedDate.getYear(), selectedDate.getMonthOfYear(),
                    selectedDate, behavior);
        }
    }

    private void redrawPages() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = Math.round(getRowCount() * dp(ROW_HEIGHT_DP));
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initializeNotified && getWidth() > 0 && getHeight() > 0) {
            initializeNotified = true;
            post(new Runnable() {
                @Override
                public void run() {
                    notifyChanged(DateChangeBehavior.INITIALIZE);
                }
            });
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class DayPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DayGridView page = new DayGridView(container.getContext(), position);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * One page: the day numbers in a grid. Today is drawn in red, the selected day on a blue
     * disc, days of a neighbouring month pale.
     */
    private class DayGridView extends View {

        private final int page;
        private final List<LocalDate> dates;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DayGridView(Context context, int page) {
            super(context);
            this.page = page;
            this.dates = getPageDates(page);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                    getResources().getDisplayMetrics()));
            selectPaint.setColor(0xFF2196F3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int rows = Math.max(1, dates.size() / 7);
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / (float) rows;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textOffset = -(metrics.ascent + metrics.descent) / 2f;
            float radius = Math.min(cellWidth, cellHeight) * 0.4f;
            for (int i = 0; i < dates.size(); i++) {
                LocalDate date = dates.get(i);
                float centerX = cellWidth * (i % 7) + cellWidth / 2f;
                float centerY = cellHeight * (i / 7) + cellHeight / 2f;
                boolean selected = date.equals(selectedDate);
                if (selected) {
                    canvas.drawCircle(centerX, centerY, radius, selectPaint);
                    textPaint.setColor(Color.WHITE);
                } else if (date.equals(initializeDate)) {
                    textPaint.setColor(0xFFE53935);
                } else if (isInPage(page, date)) {
                    textPaint.setColor(0xFF333333);
                } else {
                    textPaint.setColor(0xFFBBBBBB);
                }
                canvas.drawText(String.valueOf(date.getDayOfMonth()), centerX, centerY + textOffset, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    int rows = Math.max(1, dates.size() / 7);
                    if (getWidth() > 0 && getHeight() > 0) {
                        int column = Math.min(6, Math.max(0, (int) (event.getX() * 7 / getWidth())));
                        int row = Math.min(rows - 1, Math.max(0, (int) (event.getY() * rows / getHeight())));
                        int index = row * 7 + column;
                        if (index < dates.size()) {
                            performClick();
                            onDayClicked(dates.get(index));
                        }
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
