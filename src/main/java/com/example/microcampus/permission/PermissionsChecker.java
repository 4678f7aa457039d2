/*
 * Answers whether runtime permissions are held, checking them one by one through ContextCompat.
 */
package com.example.microcampus.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether runtime permissions are granted.
 */
public class PermissionsChecker {

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        // Null input counts as not granted. An empty array passes, because the loop never finds a
        // refusal.
        if (context == null || permissions == null) return false;
        for (String permission : permissions) {
            // Stops at the first permission that is missing.
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
