// Stand-in for com.necer calendar (not served by any registry): the month calendar, one month a page.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The month calendar with its content below it: a vertical layout whose first child is the month pager and whose
 * other children are the views the layout puts inside it (the real one hides them with itself).
 */
public class EmuiCalendar extends LinearLayout {

    private final MonthPager pager;

    public EmuiCalendar(Context context) {
        this(context, null);
    }

    public EmuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new MonthPager(context);
        // Views from the layout file are added after the pager and just stack below it. Unlike the
        // library's folding calendar, nothing here lets the month be dragged shut into a single
        // week.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        pager.setOnCalendarChangedListener(listener);
    }

    /**
     * Each page shows a month in six rows from the Monday on or before the 1st; days of the
     * neighbouring months are pale and can be tapped. Turning to another month selects the same day
     * of the month (the last day where the month is shorter).
     */
    static class MonthPager extends BaseCalendar {

        MonthPager(Context context) {
            super(context, null);
        }

        private static LocalDate monthStart(int page) {
            return FIRST_DATE.plusMonths(page);
        }

        @Override
        int getPageCount() {
            return getPageIndex(LAST_DATE) + 1;
        }

        @Override
        int getPageIndex(LocalDate date) {
            return (date.getYear() - FIRST_DATE.getYear()) * 12 + date.getMonthOfYear() - 1;
        }

        @Override
        List<LocalDate> getPageDates(int page) {
            LocalDate first = monthStart(page);
            LocalDate day = first.minusDays(first.getDayOfWeek() - 1);
            List<LocalDate> dates = new ArrayList<>(42);
            for (int i = 0; i < 42; i++) {
                dates.add(day.plusDays(i));
            }
            return dates;
        }

        @Override
        LocalDate getPageSelectDate(int page, LocalDate previous) {
            LocalDate first = monthStart(page);
            int lastDay = first.dayOfMonth().getMaximumValue();
            return first.withDayOfMonth(Math.min(previous.getDayOfMonth(), lastDay));
        }

        @Override
        boolean isInPage(int page, LocalDate date) {
            LocalDate first = monthStart(page);
            return date.getYear() == first.getYear() && date.getMonthOfYear() == first.getMonthOfYear();
        }

        @Override
        int getRowCount() {
            return 6;
        }
    }
}
