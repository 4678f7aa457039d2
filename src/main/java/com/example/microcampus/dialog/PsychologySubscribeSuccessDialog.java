/*
 * Shows a booking-success popup that the user can close only with its confirm button. showDialog
 * builds a new non-cancelable dialog each time and fills in an optional message. It also sizes the
 * picture to a fixed aspect. On confirm it dismisses the dialog first, then calls onOkClick on the
 * listener set through setOnClickListener.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 用途:预约成功弹窗
 */

public class PsychologySubscribeSuccessDialog {

    private onClickListener listener;

    private Activity mcontext;
    Dialog mDialog;

    private TextView tv_i_know;

    public PsychologySubscribeSuccessDialog(Activity mcontext) {
        this.mcontext = mcontext;
    }

    public void showDialog(String msg) {
        this.mDialog = new AlertDialog.Builder(mcontext, R.style.dialog).create();
        mDialog.show();
        // Both the back key and outside taps are disabled, so tv_i_know is the only way to close
        // the dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_psychology_subscribe_success);
        // 设置窗口的大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less ScreenUtil.sp2px(80); the picture below uses the same
        // width so that it fills the dialog.
        lp.width = ScreenUtil.getScreenWidth()- ScreenUtil.sp2px(80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tv_msg = (TextView) window.findViewById(R.id.tv_msg);
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        ImageView iv_psychology_subscribe_success = (ImageView) window.findViewById(R.id.iv_psychology_subscribe_success);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_psychology_subscribe_success.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth()- ScreenUtil.sp2px(80);
        // Integer division runs first: a width of 1000 gives 1000 / 37 = 27, then 27 * 25 = 675,
        // slightly below the exact 675.6.
        layoutParams.height = layoutParams.width / 37 * 25;
        iv_psychology_subscribe_success.setLayoutParams(layoutParams);

        tv_i_know = (TextView) window.findViewById(R.id.tv_i_know);

        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so onOkClick runs with the dialog
                // already closing.
                mDialog.dismiss();
                if(listener != null)
                    listener.onOkClick();
            }
        });
    }

    public void setOnClickListener(onClickListener l) {
        this.listener = l;
    }

    public interface onClickListener {
        void onOkClick();
    }
}
