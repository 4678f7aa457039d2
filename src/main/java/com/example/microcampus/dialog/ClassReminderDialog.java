/*
 * Shows a non-cancelable reminder dialog with a message and either a pair of ensure and cancel
 * buttons or a single ensure button. showDialog builds the window and wires the buttons on every
 * call. Both ensure buttons call EnsureListener, the cancel button calls CancelListener, and every
 * button then dismisses the dialog. The handlers read the listener fields at click time, so
 * listeners can be set before or after showDialog.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

/**
 * 微课 温馨提示 确定取消对话框
 */
public class ClassReminderDialog {
    private Dialog dialog;
    /**
     * Holds the last message passed to showDialog so getContent can return it. It is empty until
     * then.
     */
    private String contentStr = "";
    private EnsureListener listener;
    private CancelListener onListener;
    /**
     * These are assigned only in showDialog, so getEnsureInfo and getCancelInfo need an earlier
     * showDialog call.
     */
    private TextView tv_cancel, tv_ensure;
    private Context context;

    public ClassReminderDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
    }

    public void showDialog(String str, String ensureStr, String cancelStr) {
        dialog.show();
        contentStr = str;
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_reminder_class);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60);
        window.setAttributes(params);
        tv_cancel = window.findViewById(R.id.tv_dialog_class_cancel);
        tv_ensure = window.findViewById(R.id.tv_dialog_class_ensure);
        tv_cancel.setBackgroundResource(TwoClassUtil.dialogColorStroke());
        tv_ensure.setBackgroundResource(TwoClassUtil.dialogColorSolid());
        // The button backgrounds and the cancel text color come from TwoClassUtil.
        tv_cancel.setTextColor(context.getResources().getColor(TwoClassUtil.wordColor()));
        TextView tv_content = window.findViewById(R.id.tv_dialog_class_content);
        TextView tv_ensureOnly = window.findViewById(R.id.tv_reminder_class_only_enroll);
        LinearLayout linearLayout = window.findViewById(R.id.ll_reminder_class);

        tv_content.setText(contentStr);

        // An empty or null ensure label leaves the layout's default text in place.
        if (!TextUtils.isEmpty(ensureStr)) {
            tv_ensure.setText(ensureStr);
        }

        // A non-empty cancel label selects the two-button row. An empty or null one hides that row
        // and shows the single ensure button instead.
        if (!TextUtils.isEmpty(cancelStr)) {
            linearLayout.setVisibility(View.VISIBLE);
            tv_ensureOnly.setVisibility(View.GONE);
            tv_cancel.setText(cancelStr);
        } else {
            linearLayout.setVisibility(View.GONE);
            tv_ensureOnly.setVisibility(View.VISIBLE);
        }

        //确认按钮
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEnsureClick();
                }
                dialog.dismiss();
            }
        });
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
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.onCancelClick();
                }
                dialog.dismiss();
            }
        });
    }

    public String getEnsureInfo() {
        // Returns the trimmed label now on the paired ensure button. This is the layout's default
        // text when no ensure label was given.
        return tv_ensure.getText().toString().trim();
    }

    public String getCancelInfo() {
        return tv_cancel.getText().toString().trim();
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

    public interface CancelListener {
        void onCancelClick();
    }

    public void setCancelClickListener(CancelListener listeners) {
        onListener = listeners;
    }
}
