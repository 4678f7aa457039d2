/*
 * Stacks a full-size CircularProgressBar and a centred TextView in a FrameLayout. setMax and
 * setProgress pass their values to the ring and work out the percentage text themselves.
 */
package com.example.microcampus.widget.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 中间显示百分比文字的圆环进度条，例如进度 87、最大值 100 显示 “87%”。
 */
public class RateTextCircularProgressBar extends FrameLayout {

    private CircularProgressBar mCircularProgressBar;
    private TextView mRateText;
    private int max = 100;

    public RateTextCircularProgressBar(Context context) {
        this(context, null);
    }

    public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCircularProgressBar = new CircularProgressBar(context);
        addView(mCircularProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRateText = new TextView(context);
        mRateText.setGravity(Gravity.CENTER);
        addView(mRateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Shows "0%" from the start instead of an empty label.
        setProgress(0);
    }

    public void setMax(int max) {
        // Only the ring's max changes here. The text is recomputed only on the next setProgress
        // call.
        this.max = max;
        mCircularProgressBar.setMax(max);
    }

    public void setProgress(int progress) {
        mCircularProgressBar.setProgress(progress);
        // Integer arithmetic truncates, so 2 of 3 shows 66%. The value is not clamped, so 150 of
        // 100 shows "150%" while the ring is already full.
        int rate = max > 0 ? progress * 100 / max : 0;
        mRateText.setText(rate + "%");
    }

    public CircularProgressBar getCircularProgressBar() {
        return mCircularProgressBar;
    }

    /**
     * 文字大小（sp）
     */
    public void setTextSize(float size) {
        mRateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int color) {
        mRateText.setTextColor(color);
    }
}
