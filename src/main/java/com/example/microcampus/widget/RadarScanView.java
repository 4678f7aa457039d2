/*
 * Draws a bitmap clipped to the largest centred circle and, while a ValueAnimator runs, overlays a
 * rotating sweep-gradient highlight. The animator exists only while the view is both clickable and
 * attached. setClickable and onAttachedToWindow call updateScan to create it, and becoming
 * unclickable or detached stops and drops it. Each frame stores the angle in degrees and
 * invalidates. onDraw draws the highlight only when scanAnimator is non-null, so stopping the scan
 * also removes the highlight on the next draw.
 */
package com.example.microcampus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆形签到按钮：以 setScanBmp 的图片为圆形底图；可点击时上面有一道雷达扫描光旋转，
 * setClickable(false) 后停止扫描。
 */
public class RadarScanView extends View {

    private Bitmap scanBmp;
    private final Paint bmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF dst = new RectF();
    private final Matrix matrix = new Matrix();
    private float degrees = 0f;
    /**
     * Null means no scan; updateScan relies on this to avoid starting a second animator.
     */
    private ValueAnimator scanAnimator;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置圆形底图（图片资源 id）
     */
    public void setScanBmp(int resId) {
        // The bitmap is later stretched into the circle's bounding square, whatever its aspect
        // ratio.
        scanBmp = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    public void setClickable(boolean clickable) {
        // super comes first so that isClickable inside updateScan sees the new value.
        super.setClickable(clickable);
        updateScan();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateScan();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stop before detaching so the infinitely repeating animator does not keep invalidating a
        // detached view.
        stopScan();
        super.onDetachedFromWindow();
    }

    private void updateScan() {
        if (isClickable() && isAttachedToWindow()) {
            if (scanAnimator == null) {
                // One full turn every 2 seconds at constant speed, repeating until cancelled.
                scanAnimator = ValueAnimator.ofFloat(0f, 360f);
                scanAnimator.setDuration(2000);
                scanAnimator.setInterpolator(new LinearInterpolator());
                scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        degrees = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                scanAnimator.start();
            }
        } else {
            stopScan();
        }
    }

    private void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
        // Always redraws, so a highlight left from the last frame is removed.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius of the largest circle that fits the view. A zero size, as before layout, draws
        // nothing.
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        // save and restore keep the circular clip confined to this draw.
        canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        if (scanBmp != null) {
            // The bitmap fills the circle's bounding square and the clip cuts off the corners.
            dst.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawBitmap(scanBmp, null, dst, bmpPaint);
        }
        if (scanAnimator != null) {
            // 扫描光：从透明到半透明白色的扇形渐变，绕圆心旋转
            SweepGradient gradient = new SweepGradient(cx, cy,
                    new int[]{Color.TRANSPARENT, 0x66FFFFFF}, new float[]{0.75f, 1f});
            // At 0 degrees the bright edge points to 3 o'clock, with its fade covering the quarter
            // turn behind it. Rotating the local matrix by degrees turns it clockwise around the
            // centre.
            matrix.setRotate(degrees, cx, cy);
            gradient.setLocalMatrix(matrix);
            scanPaint.setShader(gradient);
            canvas.drawCircle(cx, cy, radius, scanPaint);
        }
        canvas.restore();
    }
}
