/*
 * Shows a full-screen popup where the user writes a receipt text and sends it to an
 * OnReceiptListener. The constructor inflates the layout and wires a tap on the rl_receipt area
 * and the send button. show places the popup centred and dims the Activity through
 * backgroundAlpha, and onDismiss restores full opacity. Sending accepts non-empty text of at most
 * 2000 characters, dismisses the popup and passes the trimmed text on; longer text opens a warning
 * dialog and keeps the popup open.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * @用途: 回执弹窗
 */
public class ReceiptWindow  extends PopupWindow implements PopupWindow.OnDismissListener{

    private Activity mContext;
    private View view;
    private PopupWindow popupWindow;
    private OnReceiptListener listeners;
    public ReceiptWindow(Activity mContext) {
        this.mContext = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_schoolpass_detail_receipt, null);
        // Match-parent in both directions makes the popup cover the whole Activity window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Outside touches are off; closing on a tap goes through the rl_receipt handler instead.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(this);
        TextView tvSendReceipt = (TextView) view.findViewById(R.id.tv_send_receipt);
        EditText edtReceiptContent = (EditText) view.findViewById(R.id.edt_receipt_content);
        edtReceiptContent.requestFocus();
        RelativeLayout rlReceipt = (RelativeLayout) view.findViewById(R.id.rl_receipt);
        rlReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the keyboard is up only hides the keyboard; a tap while it is down
                // dismisses the popup.
                if (BaseTools.isSoftShowing(mContext)) {
                    BaseTools.closeKeyBord(edtReceiptContent, mContext);
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        edtReceiptContent.setFocusable(true);
        tvSendReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty text both show a prompt and keep the popup open.
                if (edtReceiptContent.getText() == null || TextUtils.isEmpty(edtReceiptContent.getText())) {
                    ToastUtil.showShort(mContext, "请输入回执内容...");
                } else {
                    // Length is checked before trimming: 2001 characters are refused, while
                    // exactly 2000 pass.
                    if (edtReceiptContent.getText().length() > 2000) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.view_overstep, null);
                        TextView tvNumberHint = view.findViewById(R.id.tv_numberHint);
                        tvNumberHint.setText("不能超过2000字");
                        // The warning is built from the view_overstep layout; the popup stays open
                        // behind it, so the typed text is kept.
                        builder.setView(view).show();
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            // Dismissing first runs onDismiss, which restores the background
                            // before the listener gets the content.
                            popupWindow.dismiss();
                        }
                        // Leading and trailing whitespace is removed from the text that is sent.
                        listeners.onReceipt(edtReceiptContent.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public interface OnReceiptListener {
        void onReceipt(String content);
    }

    public void setOnReceiptListener(OnReceiptListener listener) {
        this.listeners = listener;
    }

    public void show(View v) {
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // An alpha of 0.6 on the Activity window dims the screen behind the popup until onDismiss
        // resets it to 1.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The flag is added on every call, including the reset; the lp.alpha set above is what
        // changes between 0.6 and 1.
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
