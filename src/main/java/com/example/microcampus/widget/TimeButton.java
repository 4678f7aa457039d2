/*
 * Countdown button for a verification code. Every click goes to onClick. startCount saves the
 * current text and disables the button, then posts tick once a second on the main-thread handler.
 * When time reaches zero, setClean restores the saved text and the enabled state.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码的倒计时按钮。
 * A click first runs the listener given to setOnClickListener; if that listener left the button
 * clickable (setCan_click(true)), the countdown then starts and the button stays disabled until it
 * ends or setClean() is called.
 */
public class TimeButton extends TextView implements View.OnClickListener {

    private OnClickListener mOnClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 倒计时总长度（毫秒），默认 60 秒
     */
    private long lenght = 60 * 1000;
    /**
     * 剩余秒数，没有倒计时时等于总秒数
     */
    private long time = lenght / 1000;
    /**
     * The button never resets this itself, so a false set by the outside listener also blocks
     * later clicks until it is set back to true.
     */
    private boolean can_click = true;
    private boolean counting = false;
    private CharSequence textBefore;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                setClean();
            } else {
                setText(time + "秒");
                // With the default length the button shows 60秒, each tick lowers it to 59, 58 and
                // so on, and the sixtieth tick reaches 0 and restores the button instead of
                // showing 0秒.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // 外部监听先执行，按钮自身负责开始倒计时
        mOnClickListener = l;
        // Re-registering itself keeps onClick as the only real listener, so an outside listener
        // can never replace the countdown logic.
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks during a countdown are dropped before the outside listener runs.
        if (counting) {
            return;
        }
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        if (can_click) {
            startCount();
        }
    }

    private void startCount() {
        counting = true;
        textBefore = getText();
        // Counts whole seconds only: setLenght(5500) gives a five-second countdown.
        time = lenght / 1000;
        setEnabled(false);
        setText(time + "秒");
        mHandler.postDelayed(tick, 1000);
    }

    /**
     * 设置倒计时总长度（毫秒）
     */
    public void setLenght(long lenght) {
        this.lenght = lenght;
        if (!counting) {
            time = lenght / 1000;
        }
    }

    /**
     * 设置本次点击后是否开始倒计时
     */
    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    /**
     * 停止倒计时并恢复按钮
     */
    public void setClean() {
        mHandler.removeCallbacks(tick);
        // The text is restored only when a countdown ran, because only startCount sets textBefore;
        // an idle call leaves the text alone.
        if (counting) {
            counting = false;
            setText(textBefore);
        }
        time = lenght / 1000;
        setEnabled(true);
    }

    /**
     * 剩余秒数
     */
    public long getTime() {
        return time;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so it stops running once the view leaves the window.
        setClean();
        super.onDetachedFromWindow();
    }
}
