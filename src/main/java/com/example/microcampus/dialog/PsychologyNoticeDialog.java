/*
 * Builds and shows a notice popup over the given Activity each time showDialog is called. The
 * notice's content and date fill two text views, which are left blank for a null notice or empty
 * fields. A "more" link that opens PsychologyNoticeListActivity can be shown or hidden. From
 * inside the popup, only the close icon dismisses it, and the dialog reference is replaced on
 * every call.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.ui.activity.psychology.PsychologyNoticeListActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 用途:通知弹窗
 */

public class PsychologyNoticeDialog {

    private onClickListener listener;

    /**
     * Host Activity, used both to build the dialog and to start the list screen.
     */
    private Activity mcontext;
    /**
     * Replaced on every showDialog call, so the close icon dismisses the most recently shown
     * dialog.
     */
    Dialog mDialog;

    private TextView tv_notice_more;
    private TextView tv_notice_content;
    private TextView tv_notice_time;
    private ImageView iv_notice_close;

    public PsychologyNoticeDialog(Activity mcontext) {
        this.mcontext = mcontext;
    }

    public void showDialog(NoticeEntity noticeEntity, boolean haveMore) {
        this.mDialog = new AlertDialog.Builder(mcontext, R.style.dialog).create();
        // Content is set after show(), because AlertDialog installs its own layout when it is
        // first shown and would replace an earlier setContentView.
        mDialog.show();
        Window window = mDialog.getWindow();
        // Clearing these flags lets the window take focus and work with the keyboard, which
        // AlertDialog otherwise blocks when it has no text fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_psychology_notice);
        // 设置窗口的大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less ScreenUtil.sp2px(60), leaving a side margin; the height
        // wraps the content.
        lp.width = ScreenUtil.getScreenWidth()- ScreenUtil.sp2px(60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tv_notice_more = (TextView) window.findViewById(R.id.tv_notice_more);
        tv_notice_content = (TextView) window.findViewById(R.id.tv_notice_content);
        tv_notice_time = (TextView) window.findViewById(R.id.tv_notice_time);
        iv_notice_close = (ImageView) window.findViewById(R.id.iv_notice_close);

        // A null notice and empty fields both leave the views blank instead of showing the
        // layout's own text.
        if (noticeEntity != null) {
            if (TextUtils.isEmpty(noticeEntity.getContent())) {
                tv_notice_content.setText("");
            } else {
                tv_notice_content.setText(noticeEntity.getContent());
            }
            if (TextUtils.isEmpty(noticeEntity.getAdd_date())) {
                tv_notice_time.setText("");
            } else {
                // The date passes through BaseTools.GetSStoYMD before it is displayed.
                tv_notice_time.setText(BaseTools.GetSStoYMD(noticeEntity.getAdd_date()));
            }
        } else {
            tv_notice_content.setText("");
            tv_notice_time.setText("");
        }
        if (haveMore) {
            tv_notice_more.setVisibility(View.VISIBLE);
        } else {
            tv_notice_more.setVisibility(View.GONE);
        }

        tv_notice_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mcontext, PsychologyNoticeListActivity.class);
                // The dialog stays open while the list screen starts.
                mcontext.startActivity(intent1);
            }
        });

        iv_notice_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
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
