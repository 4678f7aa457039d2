/*
 * Writes info-level messages under tag FPLog only when Constants.DEBUG is true.
 */
package com.example.microcampus.core;

import android.util.Log;

import com.example.microcampus.config.Constants;

public class FPLog {
    public static void log(String message) {
        if (Constants.DEBUG) {
            Log.i("FPLog",message);
        }
    }
}
