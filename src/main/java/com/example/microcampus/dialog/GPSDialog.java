/*
 * Shows a two-button confirm dialog asking to turn on location services. showDialog builds it only
 * when none is already showing, sizes it to two thirds of the screen width, and routes each button
 * to its listener method after dismissing the dialog. The listener is optional; with none set,
 * both buttons only close the dialog.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 打开GPS提示框: location is off, so signing in cannot work. Ensure leads the page to the
 * location settings, cancel lets the page give up. Back and outside taps do not close it.
 */
public class GPSDialog {
    private Context context;
    private Dialog dialog;
    private OnClickListener listener;

    public GPSDialog(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog; a call while it is already up does nothing.
     */
    public void showDialog() {
        // The guard lets pages call showDialog on every failed location check without stacking
        // copies.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Set after show(), so it replaces the AlertDialog's own layout.
        window.setContentView(R.layout.dialog_ensure_cancle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs first, so 1080 px gives 360 * 2 = 720, and 1000 px gives 333 * 2 =
        // 666.
        lp.width = ScreenUtil.getScreenWidth() / 3 * 2;
        // The width has to be written back through setAttributes after show, or the window keeps
        // the width the AlertDialog gave it.
        window.setAttributes(lp);

        TextView tvMsg = window.findViewById(R.id.tv_msg);
        TextView tvCancel = window.findViewById(R.id.tv_dialog_revoke_cancel);
        TextView tvEnsure = window.findViewById(R.id.tv_dialog_revoke_ensure);
        tvMsg.setText("定位服务未开启，无法签到。是否前往设置开启？");
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so the listener may open settings or
                // close the page without this dialog still showing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickEnsure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickCancle();
                }
            }
        });
    }

    public interface OnClickListener {
        void onClickEnsure();

        void onClickCancle();
    }
}
