package com.example.microcampus.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.example.microcampus.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义toast工具类
 */
public class ToastUtil {
    private static Toast mToast;
    /**
     * Handler() binds to the Looper of the thread that first loads this class, so that thread must
     * have one. Both posted cancels run on that thread.
     */
    private static Handler mHandler = new Handler();
    private static Runnable cancelToastRunnable = new Runnable() {
        @Override
        public void run() {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
        }
    };

    /**
     * @param context
     * @param msg     要显示的内容
     */
    public static void showShortToast(Context context, String msg) {

        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextSize(18);
        textView.setTextColor(context.getResources().getColor(R.color.main_white));
        textView.setBackgroundColor(context.getResources().getColor(R.color.transparent_5));
        textView.setPadding(20, 20, 20, 20);

        // When a toast already exists, it is cancelled now along with its pending cancel. The
        // toast shown below is built with this call's textView.
        if (mToast != null) {
            mHandler.removeCallbacks(cancelToastRunnable);
            cancelToastRunnable.run();
        }
        mToast = new Toast(context);
        //设置显示的时长
        mToast.setDuration(Toast.LENGTH_SHORT);
        //设置显示的位置
        mToast.setGravity(Gravity.BOTTOM, 0, 150);
        //自定义View
        mToast.setView(textView);
        // Cancels and nulls the shared toast about 1000 ms after showing.
        mHandler.postDelayed(cancelToastRunnable, 1000);
        mToast.show();
    }

    /**
     * 提示信息
     *
     * @param con  上下文
     * @param info 内容
     */
    public static void showShort(Context con, String info) {
        Toast.makeText(con, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示信息
     *
     * @param con  上下文
     * @param info 内容
     */
    public static void showLong(Context con, int info) {
        Toast.makeText(con, info, Toast.LENGTH_LONG).show();
    }

    /**
     * 居中显示 提示信息
     *
     * @param con  上下文
     * @param info 内容
     */
    public static void showCenter(Context con, String info) {
        final Toast toast = mToast = Toast.makeText(con, info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Shows at 0 and 3000 ms. The second timer cancels both the toast and the repeating timer
        // at 4000 ms. Both tasks run on timer threads.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                toast.show();
            }
        };
        timer.schedule(task, 0, 3000);
        TimerTask taskCannel = new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        };
        new Timer().schedule(taskCannel, 4000);
    }
}
