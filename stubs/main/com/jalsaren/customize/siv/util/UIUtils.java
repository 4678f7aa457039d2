// Stand-in for com.jalsaren.customize.siv (not served by any registry): date formatting helpers.
package com.jalsaren.customize.siv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the device's time zone: setDataSimple gives "yyyy-MM-dd", setDataSimple2
 * "yyyy-MM-dd HH:mm:ss", setDataSimple3 "yyyy-MM-dd HH:mm"; date2Ms reads any of the three back.
 */
public class UIUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String SECONDS = "yyyy-MM-dd HH:mm:ss";
    private static final String MINUTES = "yyyy-MM-dd HH:mm";

    /**
     * Milliseconds since 1970 of a date in one of the three forms above; 0 where text is empty
     * or in none of them.
     */
    public static long date2Ms(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        String value = text.trim();
        for (String pattern : new String[]{SECONDS, MINUTES, DAY}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(value).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return 0;
    }

    /**
     * "yyyy-MM-dd" of a time given as milliseconds in a string; "" where it is not a number.
     */
    public static String setDataSimple(String millis) {
        if (millis == null) {
            return "";
        }
        try {
            return format(DAY, Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in milliseconds.
     */
    public static String setDataSimple2(long millis) {
        return format(SECONDS, millis);
    }

    /**
     * "yyyy-MM-dd HH:mm" of a time in milliseconds.
     */
    public static String setDataSimple3(long millis) {
        return format(MINUTES, millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
