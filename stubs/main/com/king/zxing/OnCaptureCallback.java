// Stand-in for com.king.zxing 1.x (not served by any registry): receives a scanned code.
package com.king.zxing;

public interface OnCaptureCallback {
    /**
     * @return true when the callee has handled the result itself
     */
    boolean onResultCallback(String result);
}
