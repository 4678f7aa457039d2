/*
 * Offers a single wheel listing the names of the given SchoolsEntity items in a popup at the
 * bottom of the screen, and reports the chosen position to a listener when OK is tapped. The wheel
 * callback keeps checkPosition current and the OK handler forwards it. Showing and dismissing the
 * popup dim and restore the host activity's window.
 */
package com.example.microcampus.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class ApplyTypeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

	private PopupWindow popupWindow;
	private OnTypeItemClickListener listeners;
	WheelPicker wheelPicker;
	TextView tv_Ok;
	private Activity context;
	View view;
	/**
	 * The names keep the order of the constructor's list, so a reported position indexes both
	 * lists.
	 */
	List<String> list = new ArrayList<>();
	/**
	 * Starts at 0, so tapping OK without scrolling reports the first entry, even when the list is
	 * empty.
	 */
	private int checkPosition = 0;
	public ApplyTypeSelectWindow(Activity context, List<SchoolsEntity> lists) {
		this.context = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.dialog_sign_type_select, null);
		wheelPicker=(WheelPicker)view.findViewById(R.id.main_wheel_type);
		for (int i = 0; i <lists.size() ; i++) {
			list.add(lists.get(i).getName());
		}
		wheelPicker.setData(list);
		wheelPicker.setOnItemSelectedListener(this);
		wheelPicker.setIndicator(true);
		tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
		tv_Ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A listener must be set through setOnTypeItemClickListener before OK is tapped.
				listeners.onClickComPop(checkPosition);
				popupWindow.dismiss();
			}
		});
		
		popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(this);
	}

	@Override
	public void onDismiss() {
		backgroundAlpha(1f);
	}
	@Override
	public void onItemSelected(WheelPicker picker, Object data, int position) {
		if (picker == wheelPicker) {
			checkPosition = position;
		}
	}

	public interface OnTypeItemClickListener {
		void onClickComPop(int position);
	}
	public void setOnTypeItemClickListener(OnTypeItemClickListener listeners) {
		this.listeners = listeners;
	}

	@Override
	public void showAsDropDown(View view) {
		// Places the popup's top at screen height minus its natural height so it rests on the
		// bottom edge. The anchor view only supplies the window to attach to.
		this.view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int height = this.view.getMeasuredHeight();
		popupWindow.showAtLocation(
				view,
				Gravity.NO_GRAVITY,
				0,
				ScreenUtil.getScreenHeight()
						- height);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		backgroundAlpha(0.6f);
	}


	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}
}
