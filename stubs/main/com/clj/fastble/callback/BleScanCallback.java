// Stand-in for the FastBle library's BleScanCallback (a BLE device that can't be had here).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** One device found. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Every device found by the scan. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
