/*
 * Copies the address, uuid, major, minor and rssi out of an OKBLEBeacon once, at construction, and
 * exposes them read-only with no setters. compareTo orders beacons by rssi.
 */
package com.example.microcampus.entity;

import android.bluetooth.BluetoothDevice;

import com.a1anwang.okble.beacon.OKBLEBeacon;

/**
 * 扫描到的 iBeacon，按信号强度排序（信号强的在前），以 JSON 形式交给网页
 */
public class SortOKBLEBeacon implements Comparable<SortOKBLEBeacon> {

    private String mac;
    private String uuid;
    private int major;
    private int minor;
    private int rssi;

    public SortOKBLEBeacon(OKBLEBeacon beacon) {
        BluetoothDevice device = beacon.getDevice();
        // A beacon without a device keeps a null mac instead of failing.
        this.mac = device == null ? null : device.getAddress();
        this.uuid = beacon.getUuid();
        this.major = beacon.getMajor();
        this.minor = beacon.getMinor();
        this.rssi = beacon.getRssi();
    }

    public String getMac() {
        return mac;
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

    @Override
    public int compareTo(SortOKBLEBeacon other) {
        // The arguments are swapped to sort in descending order. For example, rssi -50 against -70
        // gives compare(-70, -50) < 0, so -50 comes first. Integer.compare also avoids subtraction
        // overflow, and equal rssi values return 0.
        return Integer.compare(other.rssi, rssi);
    }
}
