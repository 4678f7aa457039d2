// Stand-in for cn.bingoogolapple.qrcode (not served by any registry): the frame drawn over the camera preview.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square frame in the middle of the view (three fifths of its shorter side) with marked
 * corners and a scan line across it.
 */
public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private int cornerColor = Color.WHITE;
    private int scanLineColor = Color.WHITE;
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
        invalidate();
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
        invalidate();
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    /**
     * The frame in the coordinates of a preview frame previewHeight pixels high, for decoding only
     * that part; null when the whole frame is to be decoded (the default) or the view has no size.
     */
    public Rect getScanBoxAreaRect(int previewHeight) {
        if (!onlyDecodeScanBoxArea || getHeight() <= 0 || getWidth() <= 0) {
            return null;
        }
        computeBox();
        float ratio = (float) previewHeight / getHeight();
        return new Rect(Math.round(box.left * ratio), Math.round(box.top * ratio),
                Math.round(box.right * ratio), Math.round(box.bottom * ratio));
    }

    private void computeBox() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        box.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        computeBox();
        float density = getResources().getDisplayMetrics().density;
        float stroke = 3 * density;
        float corner = 20 * density;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1 * density);
        paint.setColor(0x80FFFFFF);
        canvas.drawRect(box, paint);

        paint.setStrokeWidth(stroke);
        paint.setColor(cornerColor);
        canvas.drawLine(box.left, box.top, box.left + corner, box.top, paint);
        canvas.drawLine(box.left, box.top, box.left, box.top + corner, paint);
        canvas.drawLine(box.right, box.top, box.right - corner, box.top, paint);
        canvas.drawLine(box.right, box.top, box.right, box.top + corner, paint);
        canvas.drawLine(box.left, box.bottom, box.left + corner, box.bottom, paint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - corner, paint);
        canvas.drawLine(box.right, box.bottom, box.right - corner, box.bottom, paint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - corner, paint);

        paint.setStrokeWidth(2 * density);
        paint.setColor(scanLineColor);
        // The scan line stays fixed across the middle of the box in this stub, and nothing outside
        // the box is dimmed. The library instead moves the line through the box and redraws the
        // view on a timer, and it darkens the area around the box with a mask colour.
        float lineY = box.top + box.height() / 2f;
        canvas.drawLine(box.left + stroke, lineY, box.right - stroke, lineY, paint);
    }
}
