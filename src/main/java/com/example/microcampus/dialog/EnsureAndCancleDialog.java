/*
 * Shows a two-button confirm/cancel dialog by creating an AlertDialog and replacing its window
 * content with a custom layout. A caller builds it with a Context, may register an
 * OnOkClickListener, then calls showDialog. The confirm button notifies the listener and then
 * dismisses. The cancel button only dismisses.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 确认/取消对话框
 */
public class EnsureAndCancleDialog {

    private Context context;
    private OnOkClickListener listener;
    private Dialog dialog;


    public EnsureAndCancleDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String msg){
        dialog = new AlertDialog.Builder(context).create();
        // The window content is replaced only after show(), because the AlertDialog installs its
        // own layout when first shown and would otherwise overwrite the custom one.
        dialog.show();
        Window window = dialog.getWindow();
        // 允许弹窗获取焦点并弹出输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_ensure_cancle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer arithmetic divides first. For example, a 1080 px screen gives 1080 / 3 = 360,
        // then 360 * 2 = 720 px. Any remainder of the division is dropped before doubling.
        lp.width = (int) (ScreenUtil.getScreenWidth() / 3 * 2); // 设置宽度
        window.setAttributes(lp);

        TextView tv_msg = (TextView) window.findViewById(R.id.tv_msg);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_dialog_revoke_cancel);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_dialog_revoke_ensure);

        // A null or empty msg keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(msg)){
            tv_msg.setText(msg);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so without one the confirm button simply closes the
                // dialog.
                if (listener != null){
                    listener.onClickOKPop();
                }
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface OnOkClickListener{
        public void onClickOKPop();
    }

    /**
     * The field is read when confirm is tapped, so setting it after showDialog still takes effect.
     */
    public void setOnOkClickListener(OnOkClickListener listener){
        this.listener = listener;
    }
}
