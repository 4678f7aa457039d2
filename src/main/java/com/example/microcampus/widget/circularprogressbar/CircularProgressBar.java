/*
 * Draws a ring-shaped progress bar. A full background ring is drawn first, then a round-capped arc
 * whose sweep is progress/max of 360 degrees. Colors and stroke width live only in the two Paint
 * objects, and every setter invalidates so the next onDraw uses the new values. The ring is sized
 * to the shorter side of the view and centred in it.
 */
package com.example.microcampus.widget.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：底环颜色用 setBackgroundColor 设置，进度环颜色用 setPrimaryColor，环宽用 setCircleWidth，
 * 进度从顶部顺时针画出。
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress = 0;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(Color.LTGRAY);
        primaryPaint.setColor(Color.RED);
        // The stroke width is 4 times the display density, which gives a 4dp ring on any screen.
        setCircleWidth(4f * getResources().getDisplayMetrics().density);
    }

    /**
     * 设置底环颜色（不是控件背景）
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setPrimaryColor(int color) {
        primaryPaint.setColor(color);
        invalidate();
    }

    public void setCircleWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        primaryPaint.setStrokeWidth(width);
        invalidate();
    }

    void setMax(int max) {
        this.max = max;
        invalidate();
    }

    void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is pulled in by half the stroke width on each side. Without this, the stroke,
        // which is centred on the oval's edge, would be cut off at the view's bounds.
        float half = backgroundPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - half * 2, top + size - half * 2);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // When max is 0 or negative, only the background ring is drawn, which also avoids a
        // division by zero.
        if (max > 0) {
            // Progress is clamped to [0, max] before scaling. For example, 25 of 100 sweeps 90
            // degrees, and 150 of 100 sweeps a full 360.
            float sweep = 360f * Math.max(0, Math.min(progress, max)) / max;
            // A start angle of -90 begins the arc at 12 o'clock, since drawArc measures angles
            // from 3 o'clock, clockwise.
            canvas.drawArc(oval, -90, sweep, false, primaryPaint);
        }
    }
}
