// Stand-in for the FastBle library's BleManager (BLE devices can't be had here): finds only devices a test adds.
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * There is no radio here. A scan finds the devices a test added with {@link #addScanResult},
 * connecting works for those devices only, and a characteristic changes only when a test calls
 * {@link #changeCharacteristic}. Every callback runs on the main thread; devices are matched by
 * MAC address, so a device passed between screens still matches.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private static final Map<String, BleDevice> scanResults = new LinkedHashMap<>();

    private final Set<String> connected = new LinkedHashSet<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private Application context;
    private int scanSession;

    private static final class Subscription {
        final String mac;
        final String serviceUuid;
        final String characteristicUuid;
        final BleNotifyCallback callback;

        Subscription(String mac, String serviceUuid, String characteristicUuid,
                     BleNotifyCallback callback) {
            this.mac = mac;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.callback = callback;
        }

        boolean matches(String mac, String serviceUuid, String characteristicUuid) {
            return this.mac.equalsIgnoreCase(mac)
                    && this.serviceUuid.equalsIgnoreCase(serviceUuid)
                    && this.characteristicUuid.equalsIgnoreCase(characteristicUuid);
        }
    }

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * Reports the start, each device found and the end of the scan, in that order.
     */
    public synchronized void scan(final BleScanCallback callback) {
        final int session = ++scanSession;
        final List<BleDevice> found;
        synchronized (BleManager.class) {
            found = new ArrayList<>(scanResults.values());
        }
        // The start, every device and the end are all queued at once, so a scan here ends within a
        // few main-thread turns. FastBle keeps the radio scanning until its scan timeout runs out
        // and only then calls onScanFinished.
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        for (final BleDevice device : found) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (isCurrentScan(session)) {
                        callback.onScanning(device);
                    }
                }
            });
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (isCurrentScan(session)) {
                    callback.onScanFinished(found);
                }
            }
        });
    }

    /** Stops a scan still reporting; its remaining results are not delivered. */
    public synchronized void cancelScan() {
        scanSession++;
    }

    private synchronized boolean isCurrentScan(int session) {
        return session == scanSession;
    }

    /**
     * Connects to a device a test added; any other device fails with ERROR_CODE_NOT_FOUND.
     */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        // Only devices added through addScanResult connect here. FastBle would try a GATT
        // connection to any device it is given.
        final boolean known = device != null && isKnown(device.getMac());
        if (known) {
            synchronized (this) {
                connected.add(device.getMac().toUpperCase());
            }
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
                if (known) {
                    // FastBle passes the opened BluetoothGatt and the platform status here. This
                    // stub always passes null and 0.
                    callback.onConnectSuccess(device, null, 0);
                } else {
                    callback.onConnectFail(device, new BleException(
                            BleException.ERROR_CODE_NOT_FOUND, "device not found"));
                }
            }
        });
    }

    public synchronized boolean isConnected(BleDevice device) {
        return device != null && connected.contains(device.getMac().toUpperCase());
    }

    /** Drops the connection and the device's notifications. */
    public synchronized void disconnect(BleDevice device) {
        if (device == null) {
            return;
        }
        // No callback follows a disconnect here. In FastBle, dropping the link leads to
        // onDisConnected on the connect callback, with isActiveDisConnected true.
        connected.remove(device.getMac().toUpperCase());
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).mac.equalsIgnoreCase(device.getMac())) {
                subscriptions.remove(i);
            }
        }
    }

    /**
     * Subscribes to a characteristic of a connected device; fails with ERROR_CODE_NOT_CONNECTED
     * otherwise.
     */
    public void notify(BleDevice device, String serviceUuid, String characteristicUuid,
                       final BleNotifyCallback callback) {
        final boolean ok;
        synchronized (this) {
            ok = device != null && serviceUuid != null && characteristicUuid != null
                    && connected.contains(device.getMac().toUpperCase());
            if (ok) {
                subscriptions.add(new Subscription(device.getMac(), serviceUuid,
                        characteristicUuid, callback));
            }
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(new BleException(
                            BleException.ERROR_CODE_NOT_CONNECTED, "device not connected"));
                }
            }
        });
    }

    private static boolean isKnown(String mac) {
        synchronized (BleManager.class) {
            return mac != null && scanResults.containsKey(mac.toUpperCase());
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** Test hook: a device that scans will find from now on. */
    public static void addScanResult(BleDevice device) {
        synchronized (BleManager.class) {
            scanResults.put(device.getMac().toUpperCase(), device);
        }
    }

    /**
     * Test hook: forgets the added devices, connections and notifications.
     */
    public static void clearScanResults() {
        synchronized (BleManager.class) {
            scanResults.clear();
        }
        synchronized (INSTANCE) {
            INSTANCE.connected.clear();
            INSTANCE.subscriptions.clear();
        }
    }

    /**
     * Test hook: the device sends a notification; every subscriber to that characteristic gets
     * the bytes.
     *
     * @return the number of subscribers that will get it
     */
    public static int changeCharacteristic(String mac, String serviceUuid,
                                           String characteristicUuid, final byte[] data) {
        List<BleNotifyCallback> targets = new ArrayList<>();
        synchronized (INSTANCE) {
            for (Subscription s : INSTANCE.subscriptions) {
                if (s.matches(mac, serviceUuid, characteristicUuid)) {
                    targets.add(s.callback);
                }
            }
        }
        for (final BleNotifyCallback callback : targets) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onCharacteristicChanged(data.clone());
                }
            });
        }
        return targets.size();
    }

    /** Runs the task on the main thread's looper as it is now. */
    private static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
