// Stand-in for com.king.zxing 1.x (not served by any registry): scanning settings and lifecycle; the camera is a device: it "sees" the text a setting gives.
package com.king.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;

/**
 * Keeps the scan settings the activity gives and follows its lifecycle. No camera is opened: the
 * code in front of the camera is the text stored under the app's default SharedPreferences key
 * "stub.camera". On resume, when that setting holds text, the capture callback gets it once on
 * the main thread, as a decoded frame would arrive; with no setting nothing is ever decoded.
 */
public class CaptureHelper {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;

    private OnCaptureCallback onCaptureCallback;
    /**
     * These settings, from decodeFormats to frontLightMode, are only stored and nothing here reads
     * them. The library applies them to the camera and the decoder.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private boolean supportAutoZoom;
    private boolean fullScreenScan;
    private boolean supportLuminanceInvert;
    private boolean continuousScan;
    private boolean autoRestartPreviewAndDecode;
    private boolean playBeep;
    private boolean supportZoom;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private boolean decoded;

    /** Name of the setting that holds the text the camera sees. */
    public static final String SETTING_KEY = "stub.camera";

    /**
     * @param ivTorch the torch switch, or null for none
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        this.supportAutoZoom = supportAutoZoom;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper autoRestartPreviewAndDecode(boolean autoRestartPreviewAndDecode) {
        this.autoRestartPreviewAndDecode = autoRestartPreviewAndDecode;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper supportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode frontLightMode) {
        this.frontLightMode = frontLightMode;
        return this;
    }

    public void onCreate() {
        // The torch switch has nothing to light without a camera.
        if (ivTorch != null) {
            ivTorch.setVisibility(View.INVISIBLE);
        }
    }

    public void onResume() {
        // The library opens the camera here and decodes preview frames. This stub instead reads
        // the text from the setting and delivers it at most once until autoRestartPreviewAndDecode
        // is set.
        final String seen = PreferenceManager.getDefaultSharedPreferences(activity).getString(SETTING_KEY, null);
        if (seen == null || seen.isEmpty() || decoded) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onCaptureCallback != null && !decoded) {
                    decoded = !autoRestartPreviewAndDecode;
                    // The returned flag is ignored. In the library, a false result lets the helper
                    // finish the activity with the scanned text as its result.
                    onCaptureCallback.onResultCallback(seen);
                }
            }
        });
    }

    public void onPause() {
        // No camera device to close in this stand-in.
    }

    public void onDestroy() {
        onCaptureCallback = null;
    }
}
