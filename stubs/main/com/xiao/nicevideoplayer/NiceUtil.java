// Stand-in for com.xiao.nicevideoplayer (not served by any registry): play time text and saved play positions.
package com.xiao.nicevideoplayer;

import android.content.Context;

import java.util.Locale;

public class NiceUtil {

    private static final String PREFERENCES = "NICE_VIDEO_PLAYER_PLAY_POSITION";

    /**
     * A time in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on; "00:00" for 0 or less.
     */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Stores where play of url is to go on, in milliseconds, in the app's preferences.
     */
    public static void savePlayPosition(Context context, String url, long position) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putLong(url, position)
                .apply();
    }
}
