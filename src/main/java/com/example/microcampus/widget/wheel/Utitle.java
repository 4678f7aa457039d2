/*
 * Static builders for the lists shown in the wheel pickers: years, months, days of a given month,
 * zero-padded hours and minutes, paired start and end times in 10-minute steps, and sign-in type
 * labels. Every call builds a new list, so the year list follows the clock at the time of the
 * call.
 */
package com.example.microcampus.widget.wheel;

import android.app.Activity;

import com.example.microcampus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 滚轮选择器的数据：年、月、日、时、分、时间段和签到类型。
 */
public class Utitle {

    /**
     * 年份列表的年数，从今年开始
     */
    private static final int YEAR_COUNT = 10;

    /**
     * 时间段的间隔（分钟）
     */
    private static final int HOUR_STEP_MINUTES = 10;

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今年起的 10 个年份，下标 0 为今年
     */
    public static List<Integer> getYearList() {
        List<Integer> list = new ArrayList<>();
        int nowYear = getNowYear();
        for (int i = 0; i < YEAR_COUNT; i++) {
            list.add(nowYear + i);
        }
        return list;
    }

    /**
     * 1~12 月
     */
    public static List<Integer> getMonthList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * 某年某月的全部日期，如 2024 年 2 月为 1~29
     */
    public static List<Integer> getDaysList(Integer year, Integer month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes today's fields so they cannot affect the result. The 1-based month is
        // turned into Calendar's 0-based month; for example, 2023 and 2 give 28 days. A null year
        // or month throws NullPointerException on unboxing.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * "00"~"23"，下标即小时
     */
    public static List<String> getHourList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    /**
     * "00"~"59"，下标即分钟
     */
    public static List<String> getMinuteList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    /**
     * 时间段的开始时间：每 10 分钟一项，"00:00"~"23:50"，下标 72 为 "12:00"
     */
    public static List<String> getHoursLeft() {
        List<String> list = new ArrayList<>();
        // Gives 144 entries (1440 / 10).
        for (int minutes = 0; minutes < 24 * 60; minutes += HOUR_STEP_MINUTES) {
            list.add(formatMinutes(minutes));
        }
        return list;
    }

    /**
     * 时间段的结束时间：与开始时间同一下标时晚 10 分钟，"00:10"~"23:50"，最后一项为 "23:59"
     */
    public static List<String> getHoursRight() {
        List<String> list = new ArrayList<>();
        // Gives 143 entries, and the added "23:59" makes 144, so the same index pairs a start with
        // its end.
        for (int minutes = HOUR_STEP_MINUTES; minutes < 24 * 60; minutes += HOUR_STEP_MINUTES) {
            list.add(formatMinutes(minutes));
        }
        list.add("23:59");
        return list;
    }

    private static String formatMinutes(int minutes) {
        // Splits total minutes into hours and minutes; for example, 130 gives "02:10".
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * 签到类型，下标即上传的 sign_in_type：0 课程签到，1 活动签到，2 宿舍签到
     */
    public static List<String> getTypeList(Activity activity) {
        List<String> list = new ArrayList<>();
        // The order must match the sign_in_type codes, because the chosen index is used as the
        // code.
        list.add(activity.getString(R.string.course_sign));
        list.add(activity.getString(R.string.acticity_sign));
        list.add(activity.getString(R.string.dormitory_sign));
        return list;
    }
}
