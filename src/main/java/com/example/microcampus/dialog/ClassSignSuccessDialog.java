/*
 * Shows a non-cancelable sign-in success message, using the same layout as the reminder dialog but
 * always with a single button. showDialog fills in the message, hides the two-button row and gives
 * the lone button a fixed purple background. Tapping that button calls EnsureListener if one is
 * set and then dismisses.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 签到成功
 */
public class ClassSignSuccessDialog {
    private Dialog dialog;
    private String contentStr = "";
    private EnsureListener listener;
    private Context context;

    public ClassSignSuccessDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
    }

    public void showDialog(String str) {
        dialog.show();
        // Saved so getContent can return the last shown message.
        contentStr = str;
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder_class);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 60dp, as in the reminder dialog.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60);
        window.setAttributes(params);
        TextView tv_content = window.findViewById(R.id.tv_dialog_class_content);
        TextView tv_ensureOnly = window.findViewById(R.id.tv_reminder_class_only_enroll);
        // The single button gets a fixed drawable here rather than one chosen through
        // TwoClassUtil.
        tv_ensureOnly.setBackgroundResource(R.drawable.tjcjdx_btn_purple_solid);
        LinearLayout linearLayout = window.findViewById(R.id.ll_reminder_class);
        tv_content.setText(contentStr);
        // Hides the ensure and cancel pair, so the single button is the only control this dialog
        // wires.
        linearLayout.setVisibility(View.GONE);
        tv_ensureOnly.setVisibility(View.VISIBLE);

        //确认按钮
        tv_ensureOnly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEnsureClick();
                }
                dialog.dismiss();
            }
        });
    }

    public String getContent() {
        return contentStr;
    }

    public interface EnsureListener {
        void onEnsureClick();
    }

    public void setEnsureClickListener(EnsureListener listeners) {
        listener = listeners;
    }
}
