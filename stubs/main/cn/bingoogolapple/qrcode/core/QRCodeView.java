// Stand-in for cn.bingoogolapple.qrcode (not served by any registry): scanner view; the camera is a device and is not opened here.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the scan frame and the delegate. No camera is opened in this stand-in, so no preview
 * frames arrive and the delegate is never called from here; startCamera, stopCamera, startSpot and
 * stopSpot have nothing to switch.
 */
public abstract class QRCodeView extends FrameLayout {

    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Unlike the library, where this opens the camera and starts its preview and reports a failure
     * through onScanQRCodeOpenCameraError, this stub does nothing, so that callback is never
     * reached.
     */
    public void startCamera() {
        // No camera device in this stand-in.
    }

    public void stopCamera() {
        // No camera device in this stand-in.
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void startSpot() {
        // No preview frames to recognise in this stand-in.
    }

    public void stopSpot() {
        // No preview frames to recognise in this stand-in.
    }

    public void onDestroy() {
        mDelegate = null;
    }

    /**
     * Decodes one preview frame (NV21 bytes of width x height); the text, or null.
     */
    public abstract String processData(byte[] data, int width, int height, boolean isRetry);
}
