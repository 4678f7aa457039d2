// Stand-in for the OKBLE library's OKBLEBeacon (a BLE device that can't be had here): one iBeacon heard by a scan.
package com.a1anwang.okble.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * An iBeacon advert: the sending device's MAC address, the beacon's UUID, major and minor, the
 * signal strength it was heard with and its calibrated power at 1 m.
 */
public class OKBLEBeacon {

    private final String mac;
    private final String uuid;
    private final int major;
    private final int minor;
    private final int rssi;
    private final int measuredPower;

    public OKBLEBeacon(String mac, String uuid, int major, int minor, int rssi,
                       int measuredPower) {
        this.mac = mac;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.measuredPower = measuredPower;
    }

    /** UUID, major and minor joined with "_": it names the beacon, whichever device sends it. */
    public String getIdentifier() {
        return uuid + "_" + major + "_" + minor;
    }

    /** The platform device for the address, or null when there is no Bluetooth adapter. */
    public BluetoothDevice getDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public int getMeasuredPower() {
        return measuredPower;
    }
}
