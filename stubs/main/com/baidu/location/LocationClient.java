// Stand-in for the Baidu location SDK's LocationClient (a device/host service that can't be had here): delivers the location a setting gives.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device position from a setting instead of GPS/network: the app's default
 * SharedPreferences key "stub.location", else the system property "stub.location", written as
 * "lat,lng" or "lat,lng,address". The setting is read again for every fix, so a change shows in
 * the next one. A place given with an address is made known to the geocoder stand-in, whose reverse
 * lookup of that point then answers the address.
 * <p>
 * After start() the registered listeners get a fix on the main thread; with a scan span of 1000 ms
 * or more another follows every span until stop(). When the setting is missing or unreadable the
 * listeners get null, which is how the callers tell that no location could be had.
 */
public class LocationClient {

    /** Name of the setting in the default SharedPreferences and in the system properties. */
    public static final String SETTING_KEY = "stub.location";

    /** Shortest span that makes the client repeat fixes, in ms. */
    private static final int MIN_SCAN_SPAN = 1000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            int span = option.getScanSpan();
            if (started && span >= MIN_SCAN_SPAN) {
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, span);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts locating. Calling it while started asks for a fresh fix at once.
     */
    public void start() {
        started = true;
        mainHandler.removeCallbacks(locateTask);
        mainHandler.post(locateTask);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readLocation() {
        String value = null;
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            value = prefs.getString(SETTING_KEY, null);
        }
        if (value == null || value.trim().isEmpty()) {
            value = System.getProperty(SETTING_KEY);
        }
        if (value == null) {
            // When no position can be had, this stub hands the listeners null, whereas the Baidu
            // SDK still delivers a BDLocation whose location type holds an error code.
            return null;
        }
        String[] parts = value.split(",", 3);
        if (parts.length < 2) {
            return null;
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        if (parts.length == 3) {
            GeoCoder.knowPlace(lat, lng, parts[2].trim());
        }
        if (parts.length == 3 && option.wantsAddress()) {
            location.setAddrStr(parts[2].trim());
        }
        return location;
    }
}
