/*
 * Answers one question for the update prompt: is the server's version newer than the installed
 * versionName. Both strings are split on dots and walked part by part up to the longer length. The
 * first unequal part decides, and toNumber reduces each part to its leading digits so that
 * suffixes do not break the comparison.
 */
package com.example.microcampus.update;

import android.content.Context;
import android.text.TextUtils;

/**
 * Version checks for the update prompt.
 */
public class Common {

    /**
     * True when serverVersion is newer than the installed versionName. Versions are compared
     * part by part as numbers: "1.10.0" is newer than "1.9.3"; a missing part counts as 0.
     */
    public static boolean newVersion(String serverVersion, Context context) {
        if (TextUtils.isEmpty(serverVersion) || context == null) return false;
        String localVersion;
        try {
            localVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Without the installed version, no prompt is shown.
            return false;
        }
        // An empty installed versionName makes any non-empty server version count as newer.
        if (TextUtils.isEmpty(localVersion)) return true;
        // The dot is escaped because split takes a regex, and a bare dot would match every
        // character.
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? toNumber(server[i]) : 0;
            int l = i < local.length ? toNumber(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        // All parts equal, e.g. "1.2" against "1.2.0", means not newer.
        return false;
    }

    /**
     * The leading digits of a version part, e.g. "3-beta" gives 3.
     */
    private static int toNumber(String part) {
        int value = 0;
        // Stops at the first non-digit, so "beta" gives 0.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
