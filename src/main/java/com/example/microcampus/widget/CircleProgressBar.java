/*
 * Draws a full grey ring and a red arc with round caps over it, both 6 dp thick, on the largest
 * square centred in the view. setProgress clamps and stores the percentage and invalidates, and
 * onDraw turns that percentage into a sweep angle.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出百分比进度（0~100）。
 */
public class CircleProgressBar extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress = 0;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = ScreenUtil.dp2px(6);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(getResources().getColor(R.color.main_gray_D6D6D6));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.red));
    }

    /**
     * 设置百分比进度，超出 0~100 的部分按边界处理
     */
    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = backPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke width because the stroke is centred on the oval's edge and must
        // stay inside the square; e.g. a 100x80 view with a 6-pixel stroke gives the oval 13,3 to
        // 87,77.
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - half * 2, top + size - half * 2);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Starts at -90 degrees (12 o'clock); e.g. progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, (float) (progress * 360 / 100), false, progressPaint);
    }
}
