/*
 * Draws a bitmap at its own pixel size, centred in the view, and reveals it by clipping its right
 * edge. After each setImageBitmap an animator moves that edge from 0 to full width over 500 ms.
 * fraction is the shared state: the animator writes it and onDraw reads it. At rest it is 1, so
 * the whole image shows.
 */
package com.example.microcampus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐显的图标：setImageBitmap 后图片居中显示，并在 0.5 秒内从左到右逐步画出（签到成功的对勾）。
 */
public class RenderingView extends View {

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Share of the bitmap's width that is shown, from 0 to 1; starts at 1.
     */
    private float fraction = 1f;
    private ValueAnimator animator;

    public RenderingView(Context context) {
        this(context, null);
    }

    public RenderingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (animator != null) {
            // Cancel any earlier reveal so two animators never both write fraction.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Reset before starting, so the first frame shows nothing rather than the whole new image.
        fraction = 0f;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // end, not cancel, jumps fraction to 1, so the image is complete if the view is drawn
            // again.
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        canvas.save();
        // Example: a 100px-wide bitmap at fraction 0.3 shows only its left 30px.
        canvas.clipRect(left, top, left + bitmap.getWidth() * fraction, top + bitmap.getHeight());
        canvas.drawBitmap(bitmap, left, top, paint);
        canvas.restore();
    }
}
