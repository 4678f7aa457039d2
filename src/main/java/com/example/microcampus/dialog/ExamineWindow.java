/*
 * Full-screen popup that collects a typed reason and hands it back together with the position it
 * was opened for. Although the class extends PopupWindow, it shows nothing itself. Everything
 * appears through the inner popupWindow, which setPopConfig wraps around the inflated view. The
 * constructor wires the send button and the background area. Callers set an OnClickCommentListener
 * before the user sends, then call showAsDropUp with a position. That call schedules the keyboard
 * and shows the popup at the bottom. Sending needs non-blank text, and tapping the background
 * clears the text and closes the popup.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 填写原因的弹窗
 */
public class ExamineWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    View view;
    private EditText editText;
    private RelativeLayout relativeLayout;
    private TextView textView;
    private OnClickCommentListener listener;
    private PopupWindow popupWindow;
    /**
     * Holds the value passed to the latest showAsDropUp call and is returned unchanged in
     * onExamine.
     */
    private int position;


    public ExamineWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.examine_window, null);
        // Must run after the inflate above, because the inner popup wraps this view.
        setPopConfig();
        relativeLayout = view.findViewById(R.id.rl_popwindow_content);
        editText = (EditText) view.findViewById(R.id.et_examine_send);
        textView = (TextView) view.findViewById(R.id.tv_examine_send);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so input of only spaces counts as empty
                // and shows the toast instead of reaching the listener.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    listener.onExamine(editText.getText().toString().trim(),position);
                    // The box is cleared before closing so the next showing starts empty.
                    editText.setText("");
                    popupWindow.dismiss();
                } else {
                    ToastUtil.showShort(context, "请填写原因");
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed explicitly before dismissing, since it was opened
                // separately in openKeyboard.
                BaseTools.closeKeyBord(context);
                editText.setText("");
                popupWindow.dismiss();
            }
        });
    }


    private void setPopConfig() {
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call sets the whole mode, so the popup ends up with
        // SOFT_INPUT_ADJUST_RESIZE and its layout resizes when the keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        // Focusable lets the EditText receive typing. Outside-touchable lets touches outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onDismiss() {
    }

    public interface OnClickCommentListener {
        void onExamine(String reason,int position);
    }

    public void setOnClickCommentListener(OnClickCommentListener listener) {
        this.listener = listener;
    }

    public void showAsDropUp(int position) {
        this.position = position;
        // The Handler posts to the current thread's looper. The keyboard request therefore runs
        // 150 ms later, after the popup below has been shown.
        openKeyboard(new Handler(), 150);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = view.getMeasuredHeight();//获取View的实高
        int softNavbarHeight = ScreenUtil.getNavigationBarHeight();
        // editText only lends its window token. Gravity.BOTTOM with offsets 0, 0 places the popup
        // at the bottom of the screen.
        popupWindow.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    private void openKeyboard(Handler mHandler, int delayMills) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseTools.openKeyBord(context);
            }
        }, delayMills);
    }
}
