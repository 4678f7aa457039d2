/*
 * Maps the screen's density onto a number from 1 to 5 by comparing it with the standard density
 * buckets.
 */
package com.example.microcampus.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配编号, sent at the end of the User-Agent so the server can pick picture sizes.
 */
public class MatchUtil {

    /**
     * The density class of the screen: 1 mdpi or lower, 2 hdpi, 3 xhdpi, 4 xxhdpi, 5 xxxhdpi.
     */
    public static int getScreenMatchNumber() {
        // System resources give the physical screen's density without needing a context; for
        // example, 420 dpi is above xhdpi (320) and at most xxhdpi (480), so it gives 4.
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return 1;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return 2;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return 3;
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return 4;
        }
        return 5;
    }
}
