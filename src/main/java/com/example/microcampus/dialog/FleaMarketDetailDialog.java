/*
 * Contact dialog for a flea-market item, showing a phone number with a call button and a
 * look-detail button. Construct it with an Activity, set an onClickListener, then call showDialog
 * with the number. Back and outside taps do not close the dialog, so only one of the two buttons
 * dismisses it. Call opens the dialer with the number filled in, or shows a toast when the number
 * is empty. Look-detail closes the dialog and notifies the listener.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 跳蚤市场-详情-获取联系方式
 */
public class FleaMarketDetailDialog {

    private Activity mcontext;
    Dialog mDialog;
    private onClickListener listener;
    public FleaMarketDetailDialog(Activity context) {
        this.mcontext = context;
    }

    public void showDialog(final String tel ){
        mDialog = new AlertDialog.Builder(mcontext, R.style.dialog ).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        // 允许弹窗获取焦点并弹出输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_fleamarket_detail);
        TextView tv_lookdetail = (TextView) window.findViewById(R.id.tv_lookdetail);
        TextView tv_tel = (TextView) window.findViewById(R.id.tv_tel);
        TextView tv_call = (TextView) window.findViewById(R.id.tv_call);

        // The label is followed by the raw number. A null tel is printed as "null" by string
        // concatenation.
        tv_tel.setText(mcontext.getString(R.string.contact_number)+tel);

        tv_lookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The listener runs after dismissal and must be set before this button is tapped.
                listener.onLookDetailClick();
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty covers null and "" only, so a number made of spaces still reaches the
                // dialer.
                if (TextUtils.isEmpty(tel)){
                    ToastUtil.showShort(mcontext,"暂无联系方式");
                }else {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+ tel));
                    mcontext.startActivity(intent);
                }
                // Reached on both branches, so either outcome closes the dialog.
                mDialog.dismiss();
            }
        });
        WindowManager.LayoutParams attributes = window.getAttributes();
        //宽度为屏幕宽度的 3/4
        attributes.width = ScreenUtil.getScreenWidth()/4*3;

        window.setAttributes(attributes);
    }


    public interface onClickListener{
        public void onLookDetailClick();
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }
}
