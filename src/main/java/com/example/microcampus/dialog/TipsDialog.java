/*
 * Shows a message dialog with a title, a scrollable body and a button that closes it, building a
 * new AlertDialog on each showDialog call and replacing its content with the dialog_tips layout.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class TipsDialog {
    private Context context;
    private Dialog dialog;

    public TipsDialog(Context context) {
        this.context = context;

    }

    /**
     * @param mainTitle    主标题
     * @param ContentMsg   提示内容信息
     */


    public void showDialog(String mainTitle, String ContentMsg) {
        // The window is configured after show(), and setContentView on it replaces the
        // AlertDialog's default content.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing these flags lets views in the custom layout take focus and the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //透明背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // The decor view is made transparent first, so only the layout's own background is
        // visible.
        window.setContentView(R.layout.dialog_tips);
        TextView txt_title = (TextView) window.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) window.findViewById(R.id.txt_msg);
        // The message height is capped at screen height minus 200 dp, and longer text scrolls
        // inside the TextView through ScrollingMovementMethod.
        txt_msg.setMaxHeight(ScreenUtil.getScreenHeight()- ScreenUtil.dp2px(200));
        txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btn_ensure = (TextView) window.findViewById(R.id.btn_ensure);
        // A null or empty title falls back to the R.string.tips resource.
        if (TextUtils.isEmpty(mainTitle)) {
            txt_title.setText(R.string.tips);
        } else {
            txt_title.setText(mainTitle);
        }
        txt_msg.setText(ContentMsg);

        btn_ensure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
