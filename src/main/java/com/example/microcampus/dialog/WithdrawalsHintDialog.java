/*
 * Shows a message in a dialog that can't be cancelled, built from dialog_withdrawals_hint, with a
 * new AlertDialog created on each showDialog call.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class WithdrawalsHintDialog {
    private Context context;
    private Dialog dialog;

    public WithdrawalsHintDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String ContentMsg) {

        dialog = new AlertDialog.Builder(context).create();
        // Back presses and outside taps are ignored, so the btn_ensure click is the only way to
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Lets the custom layout's views take focus and the soft keyboard, and asks for the
        // keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //透明背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_withdrawals_hint);
        TextView txt_msg = (TextView) window.findViewById(R.id.txt_msg);
        // The message is capped at screen height minus 200 dp, and longer text scrolls within the
        // TextView.
        txt_msg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
        txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btn_ensure = (TextView) window.findViewById(R.id.btn_ensure);
        txt_msg.setText(ContentMsg);
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
