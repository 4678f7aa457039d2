/*
 * Forwards error-level messages to android.util.Log only while Constants.DEBUG is true. Otherwise
 * both overloads do nothing.
 */
package com.example.microcampus.utils;

import android.util.Log;

import com.example.microcampus.config.Constants;

public class LogUtil {

    public static void e(String tag, String msg){
        if(Constants.DEBUG){
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Exception e){
        if(Constants.DEBUG){
            Log.e(tag, msg, e);
        }
    }

}
