/*
 * Draws 27 index labels stacked in equal-height cells down the view and maps the touch y to a
 * cell. touchIndex links touch and drawing. A down or move into a new cell stores it, shows the
 * label in the attached TextView, notifies the listener and redraws that cell in the touch colour.
 * Up or cancel resets it to -1, hides the TextView and calls onReset. The TextView and listener
 * are both optional.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 联系人列表右侧的字母索引条：按下或滑动到某个字母时回调该字母，并在 setTextView 给出的
 * TextView 中放大显示；抬起时隐藏该 TextView 并回调 onReset。
 */
public class QuickIndexBar extends View {

    /**
     * Array order is the on-screen order from top to bottom, and its length sets the number of
     * cells.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * -1 means no cell is touched. The stored index also stops repeat callbacks while the finger
     * stays in one cell.
     */
    private int touchIndex = -1;
    private TextView mTextView;
    private OnLetterChangeListener onLetterChangeListener;
    private int normalColor;
    private int touchColor;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getResources().getColor(R.color.main_black_666666);
        touchColor = getResources().getColor(R.color.red);
        paint.setTextSize(ScreenUtil.dp2px(11));
    }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    private float cellHeight() {
        // Example: a 540px height with no padding gives 20px cells.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = cellHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            paint.setColor(i == touchIndex ? touchColor : normalColor);
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            // Centres each label horizontally by its measured advance.
            float x = (getWidth() - paint.measureText(letter)) / 2f;
            // The baseline sits half the glyph height below the cell centre, so the glyph's bounds
            // are centred in the cell. For example, a 20px cell, an 8px-tall glyph and i=2 give 40
            // + 14 = 54.
            float y = getPaddingTop() + cellHeight * i + (cellHeight + bounds.height()) / 2f;
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 45 with 20px cells gives cell 2; values outside 0..26 are rejected by
                // the check below.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                // Callbacks fire only when the cell changes, not on every move event.
                if (index >= 0 && index < LETTERS.length && index != touchIndex) {
                    touchIndex = index;
                    String letter = LETTERS[index];
                    if (mTextView != null) {
                        mTextView.setVisibility(VISIBLE);
                        mTextView.setText(letter);
                    }
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(letter);
                    }
                    invalidate();
                }
                // The dim background is set on every down and move, even when the cell is
                // unchanged.
                setBackgroundColor(Color.parseColor("#22000000"));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                if (mTextView != null) {
                    mTextView.setVisibility(GONE);
                }
                setBackgroundColor(Color.TRANSPARENT);
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onReset();
                }
                invalidate();
                break;
            default:
                break;
        }
        // Always consumes the event, so the bar keeps the whole gesture once the finger goes down.
        return true;
    }

    /**
     * onLetterChange fires once per newly entered cell and onReset once per up or cancel, both
     * from onTouchEvent.
     */
    public interface OnLetterChangeListener {
        /**
         * 当前触摸的字母
         */
        void onLetterChange(String letter);

        /**
         * 手指离开索引条
         */
        void onReset();
    }
}
