// Stand-in for the OKBLE library's OKBLEBeaconManager (BLE devices can't be had here): hears only beacons a test adds.
package com.a1anwang.okble.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * There is no radio here. While a manager scans, its callback hears on the main thread every
 * beacon a test added with {@link #addScanResult}: those present when the scan starts and each one
 * added during the scan.
 */
public class OKBLEBeaconManager {

    public interface OKBLEBeaconScanCallback {
        void onScanBeacon(OKBLEBeacon beacon);
    }

    private static final List<OKBLEBeacon> beacons = new CopyOnWriteArrayList<>();
    private static final List<OKBLEBeaconManager> scanning = new CopyOnWriteArrayList<>();

    private final Context context;
    private OKBLEBeaconScanCallback callback;

    public OKBLEBeaconManager(Context context) {
        this.context = context;
    }

    public void setBeaconScanCallback(OKBLEBeaconScanCallback callback) {
        this.callback = callback;
    }

    public void startScanBeacon() {
        if (!scanning.contains(this)) {
            scanning.add(this);
        }
        for (OKBLEBeacon beacon : beacons) {
            deliver(beacon);
        }
    }

    public void stopScan() {
        scanning.remove(this);
    }

    private void deliver(final OKBLEBeacon beacon) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OKBLEBeaconScanCallback cb = callback;
                if (cb != null && scanning.contains(OKBLEBeaconManager.this)) {
                    cb.onScanBeacon(beacon);
                }
            }
        });
    }

    /** Test hook: a beacon in range from now on; managers scanning now hear it. */
    public static void addScanResult(OKBLEBeacon beacon) {
        beacons.add(beacon);
        for (OKBLEBeaconManager manager : new ArrayList<>(scanning)) {
            manager.deliver(beacon);
        }
    }

    /** Test hook: no beacon in range any more, and no manager scanning. */
    public static void clearScanResults() {
        beacons.clear();
        scanning.clear();
    }
}
