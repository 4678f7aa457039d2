/*
 * Turns a message timestamp into a display label measured against the current clock, using
 * Joda-Time in the default time zone. A time on the same local day shows only HH:mm, and the day
 * before gets a "昨天" (yesterday) prefix. The same year and week gives a weekday name plus time,
 * the same year otherwise gives month and day, and an earlier year gives the full date.
 */
package cn.brimetec.chat.kit.third.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;

public class TimeUtils {
    public static String getMsgFormatTime(long timeInMillis) {
        // Zero means no timestamp and gives an empty string instead of a formatted epoch.
        if (timeInMillis == 0) {
            return "";
        }
        long currentTime = System.currentTimeMillis();
        DateTime dtNow = new DateTime(currentTime);
        DateTime dt = new DateTime(timeInMillis);
        // Difference of two-digit years, e.g. 2024 and 2023 give 1; it is only tested against zero
        // below.
        int yearDistance = dtNow.getYearOfCentury() - dt.getYearOfCentury();
        // Whole days between the two local dates, cut at local midnight. Example:
        // 23:00 yesterday and 01:00 today give 1.
        int todayDistance = Days.daysBetween(dt.toLocalDate(), dtNow.toLocalDate())
            .getDays();

        // Timestamps from the same local day show only HH:mm.
        if ((todayDistance) == 0) {
            return getTime(dt);
        }

        // Shifting by one makes the next zero test mean exactly one calendar day earlier, e.g. 1
        // becomes 0 and selects the yesterday label.
        todayDistance -= 1;
        //昨天
        if ((todayDistance) == 0) {
            return "昨天 " + getTime(dt);
        }

        if (yearDistance == 0) {
            //同一周内显示星期几
            if (dtNow.getWeekOfWeekyear() == dt.getWeekOfWeekyear()) {
                switch (dt.getDayOfWeek()) {
                    case DateTimeConstants.SUNDAY:
                        return "周日 " + getTime(dt);
                    case DateTimeConstants.MONDAY:
                        return "周一 " + getTime(dt);
                    case DateTimeConstants.TUESDAY:
                        return "周二 " + getTime(dt);
                    case DateTimeConstants.WEDNESDAY:
                        return "周三 " + getTime(dt);
                    case DateTimeConstants.THURSDAY:
                        return "周四 " + getTime(dt);
                    case DateTimeConstants.FRIDAY:
                        return "周五 " + getTime(dt);
                    case DateTimeConstants.SATURDAY:
                        return "周六 " + getTime(dt);
                }
                // Reached only if the day-of-week value matches none of the seven constants.
                return "";
            }
            // Same year but a different week, so month and day replace the weekday name.
            return dt.toString("MM月dd日 HH:mm");
        } else {
            return dt.toString("yyyy年MM月dd日 HH:mm");
        }
    }

    private static String getTime(DateTime dt) {
        return dt.toString("HH:mm");
    }
}
