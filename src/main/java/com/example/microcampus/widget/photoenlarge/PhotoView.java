/*
 * Shows an image through a matrix made of two parts: baseMatrix fits the drawable centred in the
 * view, and suppMatrix holds the user's zoom and pan on top of it. Pinch, double-tap and drag only
 * edit suppMatrix. applyMatrix then combines both matrices, pushes the image back to fill or
 * centre the view, and installs the result. A new drawable or a size change clears the zoom and
 * recomputes the fit. Touches go to the scale detector first, and to the gesture detector only
 * when no pinch is in progress.
 */
package com.example.microcampus.widget.photoenlarge;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片先按控件大小居中完整显示，双指缩放（1~4 倍）、双击在原大和 2 倍之间切换，
 * 放大后可拖动查看；单击、长按仍回调 setOnClickListener / setOnLongClickListener 设置的监听。
 * While the image is enlarged, drags inside it are kept from the parent ViewPager; at its edges the
 * pager may take over and turn the page.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan relative to the fitted image; its x scale is the zoom factor that getScale
     * reports, where 1 means fitted.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix reused both for the display-rect calculation and for the matrix handed to the
     * view.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom: at 3.5 with a factor of 1.5 the target 5.25 becomes
                // 4, so the applied factor is 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a double tap never also counts as
                // a click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin treats values a rounding error above 1 as not zoomed.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1.01f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to move the image with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    RectF rect = getDisplayRect();
                    // 还没有拖到图片边缘时不让父控件（ViewPager）抢走事件
                    boolean atEdge = rect == null || rect.left >= -0.5f || rect.right <= getWidth() + 0.5f;
                    getParent().requestDisallowInterceptTouchEvent(!atEdge);
                }
                return true;
            }
        });
    }

    /**
     * Ignored so callers or XML cannot switch away from MATRIX, which every calculation here
     * relies on; the constructor sets it through super.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // 始终使用矩阵显示
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size change resets, so zoom is lost when the view is resized but kept across
        // plain relayouts.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    private void resetMatrix() {
        if (suppMatrix == null) {
            // ImageView 的构造方法设置图片时本类字段尚未初始化
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    /**
     * 基础矩阵：图片等比缩放后居中完整显示
     */
    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Leaves the identity matrix when the view has no size yet or the drawable has no
        // intrinsic size; setFrame calls this again once a size exists.
        if (d == null || viewWidth <= 0 || viewHeight <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Starts at 0,0 rather than at the padding, since ImageView shifts its own drawing by the
        // padding.
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reading MSCALE_X is enough because suppMatrix only receives equal x and y scales and
        // translations.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's bounds through base and then supp to find where it lands in view
        // coordinates; the returned RectF is a shared field that the next call overwrites.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * 应用矩阵，并把图片限制在控件范围内（比控件小时居中）
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int width = getWidth();
            int height = getHeight();
            float dx = 0;
            float dy = 0;
            // Example on a 1000 px wide view: an 800 px wide image with left 50 gets dx = 100 - 50
            // = 50 to centre it, while a 2000 px image with left 100 gets dx = -100 so no gap
            // shows on the left.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The correction goes into suppMatrix so the clamped position carries into the next
            // gesture.
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Claims the touch stream from the parent at touch down when zoomed, before a scroll could
        // let the pager intercept.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getScale() > 1.01f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps two-finger moves from also panning or
        // being taken as taps.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the later events of the gesture coming here.
        return true;
    }
}
