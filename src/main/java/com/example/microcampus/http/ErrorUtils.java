/*
 * Maps a failed request to a message the user sees, and an error message to a picture, using the
 * app's string and image resources.
 */
package com.example.microcampus.http;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.example.microcampus.R;

import java.io.IOException;

/**
 * Turns a failed request into a message for the user, and an error message into the picture of
 * the error page.
 */
public class ErrorUtils {

    /**
     * A failure of the connection itself (no route, refused, timed out, unknown host) asks the
     * user to check the network; a reply that could not be read is a data error; anything else is
     * an unknown error.
     */
    public static String getMessage(Context context, Exception e) {
        // Without a context no resource can be read, so the raw exception message is returned.
        // That is "null" when the exception has no message, and empty text for a null exception.
        if (context == null) {
            return e == null ? "" : String.valueOf(e.getMessage());
        }
        if (e instanceof IOException) {
            return context.getString(R.string.error_please_check_network);
        }
        if (e instanceof JSONException) {
            return context.getString(R.string.error_parse_data_error);
        }
        return context.getString(R.string.error_unknow);
    }

    /**
     * The picture shown with an error message on an error page.
     */
    public static int getErrorImag(Context context, String msg) {
        // The message is not looked at; every error page gets the same red failure picture.
        return R.mipmap.ic_fail_red;
    }
}
