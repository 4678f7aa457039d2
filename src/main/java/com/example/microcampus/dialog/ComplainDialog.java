/*
 * Shows a non-cancelable complaint notice whose confirm button finishes the host activity and
 * closes the dialog. Each showDialog call builds a new dialog with the R.style.dialog theme.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 投诉对话框
 */
public class ComplainDialog {

    private Activity context;
    private onClickListener listener;
    Dialog mDialog;

    public ComplainDialog(Activity context) {
        this.context = context;
    }

    public void showDialog() {
        mDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_complain);

        TextView tv_ensure = window.findViewById(R.id.tv_ensure);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is the only exit wired here, since setCancelable(false) disables the
                // back button and outside taps.
                context.finish();
                mDialog.dismiss();
            }
        });

        WindowManager.LayoutParams parames = window.getAttributes();
        // Divides before multiplying, so the width is three quarters rounded down to a multiple of
        // 3. Both 1080 and 1083 give 810.
        parames.width = ScreenUtil.getScreenWidth() / 4 * 3;
        window.setAttributes(parames);
    }

    public interface onClickListener {
        void onOkClick();
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }
}
