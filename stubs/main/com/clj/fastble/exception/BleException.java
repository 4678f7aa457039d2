// Stand-in for the FastBle library's BleException (a BLE device that can't be had here): why a BLE operation failed.
package com.clj.fastble.exception;

public class BleException {

    /** The device is not connected. */
    public static final int ERROR_CODE_NOT_CONNECTED = 1;
    /** No such device was found. */
    public static final int ERROR_CODE_NOT_FOUND = 2;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
