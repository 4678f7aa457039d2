/*
 * Touch pad of nine dots. A press clears the previous result, and each dot the finger comes within
 * a quarter cell of is appended once. On lift or cancel, a copy of the sequence goes to the
 * listener. onDraw joins the chosen dots in order, draws a trailing line to the finger while
 * touching, and colours the chosen dots red after setError until the next reset or press.
 */
package com.example.microcampus.ui.activity.view.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码盘：手指依次经过的点（0-8）在抬起时交给监听；可把本次结果标为错误（红色）或清除
 */
public class GestureLockLayout extends View {

    private static final int COUNT = 3;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Latest touch point, the end of the trailing line drawn while touching.
     */
    private float touchX, touchY;
    private boolean touching;
    private boolean error;
    private OnGestureListener listener;

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(8f);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    /**
     * 标记本次手势错误（红色显示），直到 reset
     */
    public void setError() {
        error = true;
        invalidate();
    }

    public void reset() {
        selected.clear();
        error = false;
        touching = false;
        invalidate();
    }

    private float cell() {
        // Cells are square and sized from the shorter side; a 900x600 view gives 200-pixel cells.
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    private float cx(int index) {
        // Adds half the leftover width so the grid is centred. In the 900x600 example the offset
        // is 150, so dot 0 is at x 250.
        return (index % COUNT + 0.5f) * cell() + (getWidth() - cell() * COUNT) / 2;
    }

    private float cy(int index) {
        return (index / COUNT + 0.5f) * cell() + (getHeight() - cell() * COUNT) / 2;
    }

    private int hit(float x, float y) {
        // Centres are one cell apart and the radius is a quarter cell, so hit circles never
        // overlap and at most one dot matches.
        float radius = cell() / 4;
        for (int i = 0; i < COUNT * COUNT; i++) {
            if (Math.hypot(x - cx(i), y - cy(i)) < radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press wipes the last gesture and any error mark.
                reset();
                touching = true;
                // 按下的位置同样按经过的点处理
            case MotionEvent.ACTION_MOVE:
                // Dots are only ever added, each once. A fast move that jumps past a dot does not
                // pick it up.
                int index = hit(touchX, touchY);
                if (index >= 0 && !selected.contains(index)) {
                    selected.add(index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A lift that touched no dot reports nothing. The list is copied so the next
                // press, which clears selected, does not change what the listener holds.
                if (listener != null && selected.size() > 0) {
                    listener.onGestureFinished(new ArrayList<>(selected));
                }
                break;
        }
        invalidate();
        // Every event is consumed so that move and up events keep arriving after the down event.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = error ? Color.RED : Color.parseColor("#3F9BF7");
        linePaint.setColor(color);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(cx(selected.get(i - 1)), cy(selected.get(i - 1)), cx(selected.get(i)), cy(selected.get(i)), linePaint);
        }
        if (touching && selected.size() > 0) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(cx(last), cy(last), touchX, touchY, linePaint);
        }
        for (int i = 0; i < COUNT * COUNT; i++) {
            dotPaint.setColor(selected.contains(i) ? color : Color.LTGRAY);
            // Chosen dots are drawn larger, with radius cell/6 instead of cell/10.
            canvas.drawCircle(cx(i), cy(i), cell() / (selected.contains(i) ? 6f : 10f), dotPaint);
        }
    }

    public interface OnGestureListener {
        /**
         * @param gesture 依次经过的点，0 为左上，8 为右下
         */
        void onGestureFinished(List<Integer> gesture);
    }
}
