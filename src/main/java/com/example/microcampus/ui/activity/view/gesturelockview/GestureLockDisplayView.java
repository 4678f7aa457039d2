/*
 * Small preview of nine dots that colours those whose indices appear in the given list. The order
 * of the list does not matter, and no lines are drawn between dots.
 */
package com.example.microcampus.ui.activity.view.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手势时的小预览：3x3 点阵中亮出第一次画的点
 */
public class GestureLockDisplayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> answer = new ArrayList<>();

    public GestureLockDisplayView(Context context) {
        this(context, null);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnswer(List<Integer> answer) {
        // Null becomes an empty list, so contains in onDraw never meets null.
        this.answer = answer == null ? new ArrayList<Integer>() : answer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Square cells are sized from the shorter side and anchored at the top left. Index i sits
        // at column i % 3 and row i / 3, so 5 is row 1, column 2.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(answer.contains(i) ? Color.parseColor("#3F9BF7") : Color.LTGRAY);
            canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, cell / 5, paint);
        }
    }
}
