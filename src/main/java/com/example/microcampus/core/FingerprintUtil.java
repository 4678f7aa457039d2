/*
 * Opens the system security settings page and logs the failure instead of throwing when no
 * activity can handle it.
 */
package com.example.microcampus.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Fingerprint helpers outside the authentication itself.
 */
public class FingerprintUtil {

    /**
     * Opens the system security settings, where fingerprints are enrolled.
     */
    public static void openFingerPrintSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // NEW_TASK lets the call work from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FPLog.log("openFingerPrintSettingPage: " + e.getMessage());
        }
    }
}
