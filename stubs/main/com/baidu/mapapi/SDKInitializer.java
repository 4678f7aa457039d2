// Stand-in for the Baidu map SDK initializer (a host SDK that can't be had here): records the call, loads nothing.
package com.baidu.mapapi;

import android.content.Context;

/**
 * The map SDK needs no native set-up here, so initialize only records that it ran and with which
 * context.
 */
public class SDKInitializer {

    private static boolean initialized;
    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
        initialized = true;
    }

    /** True once initialize has been called. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** The application context passed to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
