/*
 * Turns text into Base64 of its UTF-8 bytes and back. Empty input goes both ways as "", and decode
 * returns "" instead of throwing on malformed input.
 */
package com.example.microcampus.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, as the password is kept in the preferences (PWD and the fingerprint
 * password) and read back for the automatic login.
 */
public class Base64Demo {

    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) return "";
        // NO_WRAP keeps the result on one line with no trailing newline, so it stores as a single
        // preference string; for example, "ab" becomes "YWI=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * "" for empty or malformed input.
     */
    public static String decode(String base64) {
        if (TextUtils.isEmpty(base64)) return "";
        try {
            return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            FPLog.log("Base64Demo decode: " + e.getMessage());
            return "";
        }
    }
}
