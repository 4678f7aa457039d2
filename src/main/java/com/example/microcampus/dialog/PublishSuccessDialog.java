/*
 * Shows a fixed "published successfully" popup over the given Activity and reports which button
 * was pressed. It reuses the dialog_part_time_job_detail layout, replacing the icon, title and
 * button label and hiding one line. The detail button goes to onDetail with the id given to
 * showDialog, and the other button goes to onFinish. Both buttons dismiss the dialog whether or
 * not a listener is set.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 性质: 发布成功对话框
 */

public class PublishSuccessDialog {
    private Activity context;
    private PublishSuccessDialog.onClickListener listener;
    Dialog mDialog;
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvTal;
    TextView tvDetail;
    TextView tvMakeCall;

    public interface onClickListener {
        void onDetail(String id);
        void onFinish();
    }

    public PublishSuccessDialog(Activity context) {
        this.context = context;
    }

    public void showDialog(final String id) {
        mDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // Not cancelable, so the back key cannot close it and the two buttons are the only exits.
        mDialog.setCancelable(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_part_time_job_detail);
        // 设置窗口的大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer math divides first: a 1080-pixel screen gives 1080 / 4 = 270, times 3 = 810. The
        // height keeps the window's existing value.
        lp.width = ScreenUtil.getScreenWidth() /4 * 3; /*设置宽度*/
        window.setAttributes(lp);

        ivIcon = (ImageView) window.findViewById(R.id.iv_dialog_part_time_job_detail_icon);
        tvTitle = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail_title);
        tvTal = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail_tal);
        tvDetail = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail);
        tvMakeCall = (TextView) window.findViewById(R.id.tv_dialog_part_time_job_detail_make_call);

        // The button named for making a call is relabelled with the ensure string and acts as the
        // finish button.
        tvMakeCall.setText(R.string.ensure);
        ivIcon.setImageResource(R.mipmap.ic_comment_success);
        tvTitle.setText(context.getString(R.string.publish_successfully));
        // GONE removes this line and the space it takes from the layout.
        tvTal.setVisibility(View.GONE);

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The id comes from showDialog's argument, which this handler captures.
                    listener.onDetail(id);
                }
                mDialog.dismiss();
            }
        });

        tvMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish();
                }
                mDialog.dismiss();
            }
        });
    }

    public void setOnClickListener(PublishSuccessDialog.onClickListener l) {
        this.listener = l;
    }
}
