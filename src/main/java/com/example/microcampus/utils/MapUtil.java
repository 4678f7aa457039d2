/*
 * Picks a map zoom level from the straight-line distance between two points, using a table of
 * scale-bar lengths for each zoom.
 */
package com.example.microcampus.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Map helpers for the sign-in maps.
 */
public class MapUtil {

    /**
     * Map scale (metres across the scale bar) of the zoom levels 18 down to 3.
     */
    private static final int[] SCALES = {50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000,
            50000, 100000, 200000, 500000, 1000000, 2000000};

    /**
     * The closest zoom at which both points, e.g. the user and the sign-in place, are on screen.
     */
    public static float setZoom(LatLng start, LatLng end) {
        if (start == null || end == null) return 18f;
        double distance = DistanceUtil.getDistance(start, end);
        // The first scale whose five bar lengths exceed the distance wins: 800 m fails 250 and
        // 500, then passes 1000 at index 2, giving zoom 16. Null points give 18, and anything
        // beyond 10,000 km gives 3.
        for (int i = 0; i < SCALES.length; i++) {
            if (SCALES[i] * 5 > distance) {
                return 18 - i;
            }
        }
        return 3f;
    }
}
