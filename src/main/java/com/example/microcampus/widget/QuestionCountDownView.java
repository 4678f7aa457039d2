/*
 * Shows a countdown as two boxed number fields, minutes and seconds, separated by a colon.
 * setSecond stores the start value, shows it and prepares a CountDownTimer without starting it;
 * startCount rebuilds and starts a timer from curSecond, and stopCount cancels it and returns the
 * seconds left, so stop then start resumes from the last shown second. Both timers tick every 500
 * ms and call the finish listener before showing zero.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class QuestionCountDownView extends LinearLayout {

    private final String TAG = "QuestionCountDownView";

    private Context mContext;
    private TextView tvMin;
    private TextView tvColon;
    private TextView tvSec;
    private int curSecond;
    private CountDownTimer mTimer;

    private OnCountFinishListener mListener;

    public QuestionCountDownView(Context context) {
        this(context, null);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        tvMin = new TextView(mContext);
        tvSec = new TextView(mContext);
        // Minute and second fields share one style and read "0" until a time is set.
        setColorAndBackGround(tvMin);
        setColorAndBackGround(tvSec);

        tvColon = new TextView(mContext);
        tvColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvColon.setTextColor(Color.BLACK);
        tvColon.setText(":");
        tvColon.setPadding(0, 0,0, ScreenUtil.dp2px(2.0f));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dp2px(2.0f);
        lp.rightMargin = ScreenUtil.dp2px(2.0f);
        tvColon.setLayoutParams(lp);

        setGravity(Gravity.CENTER_VERTICAL);
        addView(tvMin);
        addView(tvColon);
        addView(tvSec);
    }

    private void setColorAndBackGround(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundResource(R.drawable.btn_border_gray);
        tv.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dp2px(2.0f);
        lp.rightMargin = ScreenUtil.dp2px(2.0f);
        tv.setLayoutParams(lp);
        tv.setPadding(ScreenUtil.dp2px(4.0f), ScreenUtil.dp2px(1.0f), ScreenUtil.dp2px(4.0f), ScreenUtil.dp2px(1.0f));
        tv.setText("0");
    }

    /**
     * Splits the total into two-digit fields: 125 gives min 2 and sec 5, shown as "02" and "05";
     * 6000 gives min 100, so minShi is 10 and the minute field reads "100". Also records the value
     * so stopCount and startCount see the latest tick.
     */
    private void setTimeSecond(int second) {
        curSecond = second;
        int min = second / 60;
        int sec = second % 60;
        int minShi = min / 10;
        int minGe = min % 10;
        int secShi = sec / 10;
        int secGe = sec % 10;
        tvMin.setText(String.valueOf(minShi) + String.valueOf(minGe));
        tvSec.setText(String.valueOf(secShi) + String.valueOf(secGe));
    }

    public void setSecond(int second, OnCountFinishListener listener) {
        mListener = listener;
        curSecond = second;
        setTimeSecond(second);
        // Created but not started; nothing counts until startCount is called.
        mTimer = new CountDownTimer(second * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates toward zero: 9,700 ms left shows 9, so the display reaches 0 during
                // the last second before onFinish.
                setTimeSecond((int)(millisUntilFinished / 1000.0f));
            }

            @Override
            public void onFinish() {
                if (mListener != null) mListener.onFinish();
                setTimeSecond(0);
            }
        };
    }

    /**
     * Restarts the countdown from the current second; does nothing until setSecond has been called.
     */
    public void startCount() {
        if (mTimer != null) {
            // Cancelling first means repeated calls never leave two timers updating the same
            // fields.
            mTimer.cancel();
            mTimer = null;
            // Built from curSecond rather than the original value, so a restart after stopCount
            // continues from the last tick, while a restart before any tick uses the value from
            // setSecond.
            mTimer = new CountDownTimer(curSecond * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setTimeSecond((int)(millisUntilFinished / 1000.0f));
                }

                @Override
                public void onFinish() {
                    if (mListener != null) mListener.onFinish();
                    setTimeSecond(0);
                }
            };

            mTimer.start();
        }
    }

    public int stopCount() {
        if (mTimer != null) mTimer.cancel();
        // After a cancel this is the last value shown, or the setSecond value if the timer never
        // ran.
        return curSecond;
    }


    public interface OnCountFinishListener {
        void onFinish();
    }

}
