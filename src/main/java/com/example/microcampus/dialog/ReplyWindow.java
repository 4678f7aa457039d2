/*
 * Shows a bottom popup with a text field and a send button for typing a reply. The constructor
 * inflates reply_window and wraps it in an inner full-screen PopupWindow. That inner window is the
 * one shown and dismissed, not this object itself. showAsDropUp schedules the soft keyboard to
 * open 150 ms later and shows the popup at the bottom of the parent's window. Send passes the
 * trimmed text to the OnItemClickListener, clears the field and closes the popup. Blank input
 * shows a toast instead.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class ReplyWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    View view;
    private PopupWindow popupWindow;
    private EditText editText;
    private TextView textView;

    public ReplyWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.reply_window, null);
        setPopConfig();

        editText = view.findViewById(R.id.et_easy_details_send);
        textView = view.findViewById(R.id.tv_easy_details_send);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check, so whitespace-only text counts as empty. For
                // example, "  hi " is sent as "hi".
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    // setOnItemClickListener must have been called before send is tapped, because
                    // listener is called here without a check.
                    listener.onReplySend(editText.getText().toString().trim());
                    editText.setText("");
                    popupWindow.dismiss();
                } else {
                    ToastUtil.showShort(context, context.getString(R.string.input_your_talk));
                }
            }
        });
        // The root view fills the screen (MATCH_PARENT both ways), so a tap on it outside the
        // input row closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /***
     * 设置popupWindow
     */
    private void setPopConfig() {
        //第一个为显示的布局，第二个为宽、第三个为高
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 设置软键盘弹出的模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        //设置popupwindow可获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public interface OnItemClickListener {
        void onReplySend(String string);
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Must run on a thread with a Looper, normally the UI thread, because new Handler() binds to
     * the calling thread's looper.
     */
    public void showAsDropUp(View parent) {

        // The keyboard request is posted with a 150 ms delay, so it runs after the popup below has
        // been shown.
        openKeyboard(new Handler(), 150);
        // measure(0, 0) passes UNSPECIFIED specs, so the view takes its natural size. The measured
        // size is not read here.
        view.measure(0, 0);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    private void openKeyboard(Handler mHandler, int i) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseTools.openKeyBord(context);
            }
        }, i);
    }

    @Override
    public void onDismiss() {

    }
}
