/*
 * Dialog shown during fingerprint login. showDialog builds it on a transparent window with a
 * message line and a cancel button. Recognition results then arrive through setText. A listener
 * must be registered before the user cancels or a success code arrives, because both paths call it
 * directly.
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

/**
 * 指纹登录对话框
 */
public class FingerprintLoginDialog {

    private Context context;
    private OnClickListener listener;
    private Dialog dialog;
    /**
     * Stays null until showDialog runs, so setText ignores any result reported before the dialog
     * exists.
     */
    private TextView tv_msg;

    public FingerprintLoginDialog(Context context) {
        this.context = context;
    }

    public void showDialog(){
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // 允许弹窗获取焦点并弹出输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A transparent decor view lets the custom layout's own shape show without the default
        // dialog frame.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_fingerprint_login);
        tv_msg = (TextView) window.findViewById(R.id.txt_msg);
        TextView btn_cancle = (TextView) window.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before onClickCancle runs.
                dialog.dismiss();
                listener.onClickCancle();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * 根据识别结果更新提示：0 成功，1 失败，2 出错，3 无权限
     */
    public void setText(int isSuccess){
        if (tv_msg != null){
            // Only code 0 notifies the listener and closes the dialog. Codes 1 to 3 just change
            // the message and leave it open for another attempt. Any other value changes nothing.
            if (isSuccess == 0){
                tv_msg.setText(R.string.fingerprint_recognition_success);
                listener.onClickLogin();
                dialog.dismiss();
            }else if (isSuccess == 1){
                tv_msg.setText(R.string.fingerprint_recognition_failed);
            }else if (isSuccess == 2){
                tv_msg.setText(R.string.fingerprint_recognition_error);
            }else if (isSuccess == 3){
                tv_msg.setText(R.string.no_fingerprint_permissions);
            }
        }
    }

    public interface OnClickListener{
        void onClickCancle();

        void onClickLogin();
    }
}
