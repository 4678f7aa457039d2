/*
 * Shows a given text in a dialog styled with R.style.dialog that closes on an outside tap. Each
 * showDialog call builds, shows and fills a new AlertDialog, and nothing keeps a reference to an
 * earlier one apart from the dialog field.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class IntegralDialog {

    private Context context;
    private Dialog dialog;

    public IntegralDialog(Context context) {
        this.context = context;
    }

    public void showDialog(final String content) {
        dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        // show() comes first, so the layout and the size below are applied to a window that is
        // already showing.
        dialog.show();
        Window window = dialog.getWindow();//在构建完alertdialog之后调用的。所以，window在这里一定不为空。
        // Clearing both flags lets the window take focus and work with the input method, and the
        // next line asks for the soft keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_integral_rule);

        WindowManager.LayoutParams params = window.getAttributes();
        // Height is the screen height minus dp2px(100); for example, 1920 − 300 = 1620.
        params.height = ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(100);
        window.setAttributes(params);

        // This lookup works only after setContentView, which put the view in the window.
        TextView tv_content = (TextView) window.findViewById(R.id.tv_dialog_integral_content);
        tv_content.setText(content);
    }
}
