/*
 * Creates a non-cancelable dialog on each showDialog call, using the shared tips layout with a
 * fixed title and message. The single button closes it and then calls onFinish on the optional
 * listener, which is set through setListener before showing.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * 作品上传成功: the work is uploaded and waits for review. OK closes it and tells the listener,
 * which closes the upload page; back and outside taps do not close it.
 */
public class NewMusicUploadWorksDialog {
    private Context context;
    private Dialog dialog;
    private onFinishListener listener;

    public NewMusicUploadWorksDialog(Context context) {
        this.context = context;
    }

    public void setListener(onFinishListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // A new dialog per call; nothing prevents a second call from showing a second copy.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // The content view is set after show, so the tips layout replaces the AlertDialog's
        // default body, on a transparent decor.
        window.setContentView(R.layout.dialog_tips);
        TextView txtTitle = window.findViewById(R.id.txt_title);
        TextView txtMsg = window.findViewById(R.id.txt_msg);
        TextView btnEnsure = window.findViewById(R.id.btn_ensure);
        txtTitle.setText("上传成功");
        txtMsg.setText("作品已提交，请等待审核。");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes before onFinish, so a listener that finishes the page does not
                // leave this dialog attached to a closing window.
                dialog.dismiss();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    public interface onFinishListener {
        void onFinish();
    }
}
