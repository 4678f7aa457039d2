/*
 * Builds a new non-cancelable AlertDialog on each showDialog call and fills the shared tips layout
 * with a title, a message taken from the entity's competition code, and one button. Pressing the
 * button dismisses the dialog first and then calls onOkClick, so the listener runs with the dialog
 * already closing.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.EventEntity;

/**
 * 报名成功: shows the competition code of the new registration. OK closes it and tells the
 * listener, which moves on to the registration page; back and outside taps do not close it.
 */
public class EventSuccessDialog {
    private Context context;
    private Dialog dialog;
    private onClickListener listener;

    public EventSuccessDialog(Context context) {
        this.context = context;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public void showDialog(EventEntity entity) {
        // A fresh dialog is created on every call, so calling showDialog twice stacks two dialogs.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The transparent decor lets only the layout's own background show around the content.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_tips);
        TextView txtTitle = window.findViewById(R.id.txt_title);
        TextView txtMsg = window.findViewById(R.id.txt_msg);
        TextView btnEnsure = window.findViewById(R.id.btn_ensure);
        txtTitle.setText("报名成功");
        String sn = entity == null ? "" : entity.getSn();
        // A null entity or an empty code falls back to the generic text; a code of "12" shows as
        // "您的参赛编号：#12".
        txtMsg.setText(TextUtils.isEmpty(sn) ? "报名信息已提交" : "您的参赛编号：#" + sn);
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so a listener that opens another page does
                // not leave this dialog over it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });
    }

    public interface onClickListener {
        void onOkClick();
    }
}
