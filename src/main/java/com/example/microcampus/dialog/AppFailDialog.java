/*
 * Wraps a plain dialog with no title that shows one message and a confirm button that closes it.
 * init builds the dialog and must run before showDialog, which does nothing while no dialog
 * exists.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class AppFailDialog {
	private Activity mContext;
	private Dialog mDialog;
	public AppFailDialog(Activity context) {
		mContext = context;
	}
	
	public void init(String message) {
		//实例化Dialog对象
        mDialog = new Dialog(mContext);
        //设置点击Dialog外部任意区域关闭Dialog
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // The title feature has to be removed before setContentView adds content, or the window
        // rejects the request.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_fail, null);
        // The integer division happens first, so a 1080px screen gives 1080 / 4 * 3 = 810px wide.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth()/4*3, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, params);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_content);
        tv_message.setText(message);
        
        TextView ensure = (TextView) view.findViewById(R.id.tv_ensure);
        ensure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}
	
	public void showDialog() {
		if (mDialog != null) {
			mDialog.show();
		}
	}
	
	
}
