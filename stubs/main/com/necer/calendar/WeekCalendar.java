// Stand-in for com.necer calendar (not served by any registry): the week calendar, one week (Monday to Sunday) a page.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page shows one week from Monday to Sunday. Turning to another week selects the same
 * weekday there.
 */
public class WeekCalendar extends BaseCalendar {

    private static final LocalDate FIRST_MONDAY = FIRST_DATE.minusDays(FIRST_DATE.getDayOfWeek() - 1);

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getPageCount() {
        return getPageIndex(LAST_DATE) + 1;
    }

    @Override
    int getPageIndex(LocalDate date) {
        return Days.daysBetween(FIRST_MONDAY, date).getDays() / 7;
    }

    @Override
    List<LocalDate> getPageDates(int page) {
        LocalDate monday = FIRST_MONDAY.plusWeeks(page);
        List<LocalDate> dates = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            dates.add(monday.plusDays(i));
        }
        return dates;
    }

    @Override
    LocalDate getPageSelectDate(int page, LocalDate previous) {
        return FIRST_MONDAY.plusWeeks(page).plusDays(previous.getDayOfWeek() - 1);
    }

    @Override
    boolean isInPage(int page, LocalDate date) {
        return true;
    }

    @Override
    int getRowCount() {
        return 1;
    }
}
