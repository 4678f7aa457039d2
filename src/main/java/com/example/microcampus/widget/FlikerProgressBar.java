/*
 * Draws a rounded grey track and an orange rounded bar whose width is the given percentage of the
 * view width. Each setProgress restarts a 1.5 s ValueAnimator whose value from 0 to 1, stored in
 * flikerLeft, moves a white gradient band across the filled part. onDraw draws the band only while
 * that animator runs, so the shine makes one pass. The animator is cancelled and dropped when the
 * view leaves its window.
 */
package com.example.microcampus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.example.microcampus.R;

/**
 * 带闪光效果的横向进度条：圆角灰色底条上画出百分比进度（0~100），每次设置进度后有一道光从左到右扫过已完成部分。
 */
public class FlikerProgressBar extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress = 0f;
    /**
     * Animation fraction from 0 to 1, not a pixel position; onDraw maps it to the band's x.
     */
    private float flikerLeft = 0f;
    private ValueAnimator flikerAnimator;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(getResources().getColor(R.color.main_gray_D6D6D6));
        progressPaint.setColor(getResources().getColor(R.color.orange));
    }

    /**
     * 设置百分比进度，超出 0~100 的部分按边界处理
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        startFliker();
        invalidate();
    }

    private void startFliker() {
        // Cancelling the previous animator makes every call restart the sweep from the left.
        if (flikerAnimator != null) {
            flikerAnimator.cancel();
        }
        flikerAnimator = ValueAnimator.ofFloat(0f, 1f);
        flikerAnimator.setDuration(1500);
        flikerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flikerLeft = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flikerAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates that would keep invalidating a detached view.
        if (flikerAnimator != null) {
            flikerAnimator.cancel();
            flikerAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        float progressWidth = width * progress / 100f;
        // Zero progress draws only the track, with no bar and no shine.
        if (progressWidth <= 0) {
            return;
        }
        rect.set(0, 0, progressWidth, height);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
        if (flikerAnimator == null || !flikerAnimator.isRunning()) {
            return;
        }
        // 闪光：一段半透明白色渐变在已完成部分内从左向右移动
        float flikerWidth = Math.max(height * 2, progressWidth / 4f);
        // The band runs from fully left of 0 to ending at progressWidth; e.g. width 200, 50 %,
        // height 10: fill 100, band 25 wide, start -25 at 0 and 100 at 1.
        float start = -flikerWidth + (progressWidth + flikerWidth) * flikerLeft;
        // A new shader is built each frame because the gradient's endpoints move with start.
        flikerPaint.setShader(new LinearGradient(start, 0, start + flikerWidth, 0,
                new int[]{0x00FFFFFF, 0x88FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.save();
        // Clipped to the filled rectangle so the band never shows over the grey track.
        canvas.clipRect(0, 0, progressWidth, height);
        canvas.drawRect(start, 0, start + flikerWidth, height, flikerPaint);
        canvas.restore();
    }
}
