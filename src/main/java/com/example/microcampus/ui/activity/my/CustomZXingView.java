/*
 * Decodes QR codes from camera preview frames for the scanner view, using one QRCodeReader and a
 * fixed hint map built at construction. For each frame, processData wraps the luminance data,
 * cropped to the scan box when a rectangle is given, in a hybrid binarizer and decodes it. It
 * returns the text, or null when decoding fails.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;
import java.util.Map;

public class CustomZXingView extends QRCodeView {
    private Map<DecodeHintType, Object> mHints;
    private QRCodeReader qrCodeReader;

    public CustomZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors reach this call, so the reader and hints exist before any frame is
        // processed.
        initReader();
    }

    private void initReader() {
        qrCodeReader = new QRCodeReader();
        mHints = new Hashtable<>();
        mHints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
        // TRY_HARDER makes ZXing spend more effort per frame in exchange for better detection.
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // 可以解析的编码类型
        mHints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {

        try {
            Result rawResult = null;

            PlanarYUVLuminanceSource source = null;

            Rect rect = mScanBoxView.getScanBoxAreaRect(height);
            if (rect != null) {
                // Only the scan box area is decoded. Its rectangle is in frame coordinates, and
                // false means the image is not mirrored horizontally.
                source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
            } else {
                source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }

            // Any failure, including no code found in the frame, is caught below and ends in a
            // null return.
            rawResult = qrCodeReader.decode(new BinaryBitmap(new HybridBinarizer(source)), mHints);
            return rawResult != null ? rawResult.getText() : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs after every attempt, whether it succeeds or fails, so no decoder state
            // carries into the next frame.
            qrCodeReader.reset();
        }
        return null;
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        // Forwards the flag to the scan box view, which supplies the rectangle that processData
        // reads.
        mScanBoxView.setOnlyDecodeScanBoxArea(onlyDecodeScanBoxArea);
    }
}
