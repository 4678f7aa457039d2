/*
 * Counts down whole seconds on a TextView. curSecond is the one value shared by all methods and is
 * written by every display update, so a timer restarted after stopCount resumes from the last
 * shown second.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 答题倒计时，以 “mm:ss” 显示剩余时间。
 * setSecond sets the time and listener, startCount runs (or resumes) the countdown from the
 * seconds left, and stopCount pauses it and returns the seconds left.
 */
public class AnswerCountDownView extends TextView {

    private int curSecond;
    private CountDownTimer mTimer;
    private OnCountFinishListener mListener;

    public AnswerCountDownView(Context context) {
        this(context, null);
    }

    public AnswerCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSecond(0);
    }

    /**
     * The field and the text always change together, so they always agree; e.g. 125 shows 02:05.
     */
    private void showSecond(int second) {
        curSecond = second;
        setText(String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60));
    }

    /**
     * Cancels a running timer without firing the listener, then replaces the listener and the
     * shown time.
     */
    public void setSecond(int second, OnCountFinishListener listener) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mListener = listener;
        showSecond(second);
    }

    public void startCount() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Ticks every 500 ms so no second's change of text is missed; integer division floors,
        // e.g. 1999 ms left shows 00:01.
        mTimer = new CountDownTimer(curSecond * 1000L, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSecond((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                showSecond(0);
                // Cleared so a later stopCount or startCount finds no running timer.
                mTimer = null;
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
        mTimer.start();
    }

    public int stopCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        return curSecond;
    }

    public interface OnCountFinishListener {
        void onFinish();
    }
}
