/*
 * Shows a confirm/cancel dialog for a revoke and reports a confirmation to the hosting context.
 * The constructor takes the listener only when the context itself implements RevokeListener.
 * showDialog then puts the custom layout into an AlertDialog window and wires both buttons, each
 * of which dismisses the dialog first.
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
 * 撤销确认框. The screen that opens it implements RevokeListener and does the revoke once the
 * user confirms.
 */
public class RevokeDialog {
    private Context context;
    private Dialog dialog;
    private RevokeListener listener;

    public RevokeDialog(Context context) {
        this.context = context;
        // If the context does not implement the interface, listener stays null and confirming only
        // closes the dialog.
        if (context instanceof RevokeListener) {
            this.listener = (RevokeListener) context;
        }
    }

    public void showDialog() {
        // Each call creates a new dialog and overwrites this field, so the click handlers dismiss
        // whichever dialog was shown last.
        dialog = new AlertDialog.Builder(context).create();
        // show() comes before the window changes, so the content view and width are applied to the
        // window that show() has already set up.
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_ensure_cancle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs first: 1080 / 3 * 2 = 720, and 1000 / 3 * 2 = 666 because 1000 / 3
        // truncates to 333.
        lp.width = ScreenUtil.getScreenWidth() / 3 * 2;
        window.setAttributes(lp);

        TextView tvMsg = window.findViewById(R.id.tv_msg);
        TextView tvCancel = window.findViewById(R.id.tv_dialog_revoke_cancel);
        TextView tvEnsure = window.findViewById(R.id.tv_dialog_revoke_ensure);
        tvMsg.setText("确定要撤销吗？");
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback runs, and the null check covers a context that is
                // not a RevokeListener.
                dialog.dismiss();
                if (listener != null) {
                    listener.onRevokeComplete();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface RevokeListener {
        /** The user confirmed the revoke. */
        void onRevokeComplete();
    }
}
