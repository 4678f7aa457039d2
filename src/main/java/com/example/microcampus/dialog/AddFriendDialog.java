/*
 * Shows a contact card dialog for a Hierarchy entry with its name and mobile number. It offers a
 * dial action and, when instant messaging is enabled, a button that opens either a friend
 * invitation or a chat. showDialog works out the chat user ID and friendship state once, when the
 * dialog opens, and stores them in fields that the send button's click handler reads later.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.im.AppService;

public class AddFriendDialog {
	private Context context;
	private Dialog dialog;
	/**
	 * Set in showDialog from ChatManager at the moment the dialog opens; the send button uses this
	 * stored value instead of checking again.
	 */
	private boolean isFriend = false;
	Hierarchy studentEntity;
	private String userid;
	public  AddFriendDialog(Context context) {
		this.context=context;
	}

	public void showDialog( final Hierarchy student) {
		studentEntity = student;
		dialog = new AlertDialog.Builder(context).create();
		// The dialog is shown before its content is set, so the custom layout replaces the one
		// AlertDialog installs when it first appears.
		dialog.show();

		Window window = dialog.getWindow();

		// Clearing these flags lets the dialog window take focus and work with the soft keyboard,
		// which is then requested visible.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

		window.setContentView(R.layout.dialog_add_friend);
		TextView tv_close = (TextView) window.findViewById(R.id.tv_dialog_add_friend_close);
		TextView tv_name = (TextView) window.findViewById(R.id.tv_dialog_add_friend_name);
		if (TextUtils.isEmpty(studentEntity.getName())){
			tv_name.setText("");
		}else {
			tv_name.setText(studentEntity.getName());
		}
		TextView tv_phone = (TextView) window.findViewById(R.id.tv_dialog_add_friend_phone);
		if (TextUtils.isEmpty(studentEntity.getMobile())){
			tv_phone.setText("");
		}else {
			tv_phone.setText(studentEntity.getMobile());
		}
		TextView tv_add = (TextView) window.findViewById(R.id.tv_dialog_add_friend_add);
		TextView tv_send = (TextView) window.findViewById(R.id.tv_dialog_add_friend_send);
		View view_send = (View) window.findViewById(R.id.view_dialog_add_friend_send);

		// The stored IM flag defaults to true, so the send button and its divider show unless the
		// setting was saved as false.
		boolean isIm = (boolean) GetData.get(context,Constants.IS_IM_SHOW,true);
		if(!isIm){
			tv_send.setVisibility(View.GONE);
			view_send.setVisibility(View.GONE);
		}else {
			tv_send.setVisibility(View.VISIBLE);
			view_send.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(studentEntity.getId())){
				// The chat ID joins user type and entity ID with an underscore; for example, user
				// type 2 and ID "1001" give "2_1001". With an empty ID, userid is not assigned
				// here and the send button keeps its layout text.
				userid = String.format("%d_%s", studentEntity.getUser_type(), studentEntity.getId());
				if (!ChatManager.Instance().isMyFriend(userid)) {
					isFriend = false;
					tv_send.setText(context.getResources().getString(R.string.add_friends));
				} else {
					isFriend = true;
					tv_send.setText(context.getResources().getString(R.string.send_message));
				}
			}
		}

		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// Open the dialer with the contact's number
				Intent intent=new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Uri data=Uri.parse("tel:" + studentEntity.getMobile());
				intent.setData(data);
				context.startActivity(intent);
			}
		});
		tv_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				Log.i("AppService","user type "+studentEntity.getUser_type());
				// This is the same ID check made when the dialog opened, so with an empty ID the
				// tap only closes the dialog.
				if (!TextUtils.isEmpty(studentEntity.getId())) {
					if (!isFriend) {
						Intent invite = AppService.Instance().getInviteFriendActivityIntent(context, userid);
						context.startActivity(invite);
					} else {
						Intent single = AppService.Instance().getChattingActivityIntent(context, userid);
						context.startActivity(single);
					}
				}
			}
		});
	}

}
