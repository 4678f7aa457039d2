/*
 * Builds a bubble-shaped drop-down menu of up to six text actions for an activity screen and
 * reports the tapped action to a caller-supplied listener as an integer code. The constructor
 * inflates the layout, wires every item to onClick, and picks which items are visible from the
 * type argument and Constants.SCHOOL_ID. The setShow* methods can then override that choice per
 * item. The menu actually displayed is the internal popupWindow field rather than this PopupWindow
 * subclass itself, so showAsDropDown and onClick both act on that field.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.paopao.BubbleLinearLayout;

public class ActivityInfoWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
	private PopupWindow popupWindow;
	private View view;
	private onItemClickListener mListener;
	private Activity context;
	private TextView tv_sign, tv_answer,tv_publish_sign,tv_apply,tv_connect,tv_approval;
    private BubbleLinearLayout bubble_layout;
	/**
	 * Layout mode chosen by the caller. 1 hides the answer and apply items, and 2 hides answer,
	 * sign and approval and shows apply. Any other value leaves the layout's own visibility.
	 */
	private int type = 0;

	public ActivityInfoWindow(Activity context, int type) {
		this.context = context;
		this.type =type;
		view = LayoutInflater.from(context).inflate(R.layout.window_activity_info, null);
		bubble_layout = (BubbleLinearLayout) view.findViewById(R.id.bubble_window_activity);
		tv_sign = (TextView) view.findViewById(R.id.tv_window_activity_info_sign);
		tv_answer = (TextView) view.findViewById(R.id.tv_window_activity_info_answer);
		tv_publish_sign = (TextView) view.findViewById(R.id.tv_window_activity_info_publish_sign);
		tv_apply = (TextView) view.findViewById(R.id.tv_window_activity_info_apply);
		tv_connect=(TextView) view.findViewById(R.id.tv_window_activity_info_connect);
		tv_approval=(TextView) view.findViewById(R.id.tv_window_activity_info_approval_history);

		tv_sign.setOnClickListener(this);
		tv_answer.setOnClickListener(this);
		tv_apply.setOnClickListener(this);
		tv_publish_sign.setOnClickListener(this);
		tv_connect.setOnClickListener(this);
		tv_approval.setOnClickListener(this);

		// Relabels the answer item for school ID 31000 whatever the type, though types 1 and 2
		// hide this item unless setShowAnswer(true) is called afterwards.
		if(Constants.SCHOOL_ID.equals("31000")){
			tv_answer.setText("测评历史");
		}
		if(type ==1){
			tv_answer.setVisibility(View.GONE);
			tv_apply.setVisibility(View.GONE);
			// Under type 1 the approval-history item is made visible only for these two school
			// IDs; otherwise it keeps its layout visibility.
			if(Constants.SCHOOL_ID.equals("31000") || Constants.SCHOOL_ID.equals("6000")){
				tv_approval.setVisibility(View.VISIBLE);
			}
		}else if(type ==2){
			tv_answer.setVisibility(View.GONE);
			tv_sign.setVisibility(View.GONE);
			tv_apply.setVisibility(View.VISIBLE);
			tv_approval.setVisibility(View.GONE);
		}

		bubble_layout.setArrowOffset(view.getWidth() - 50);

		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A background drawable, even a fully transparent one, is what lets the outside-touch
		// setting in showAsDropDown close the popup on older Android versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
		popupWindow.setOnDismissListener(this);
	}
	public void setOnItemClickListener(onItemClickListener listener) {
		mListener = listener;
	}

	public void setShowSign(boolean isShow){
		if(isShow){
			tv_sign.setVisibility(View.VISIBLE);
		}else{
			tv_sign.setVisibility(View.GONE);
		}
	}

	public void setShowAnswer(boolean isShow){
		if(isShow){
			tv_answer.setVisibility(View.VISIBLE);
		}else{
			tv_answer.setVisibility(View.GONE);
		}
	}

	public void setShowPublishSign(boolean isShow){
		if(isShow){
			tv_publish_sign.setVisibility(View.VISIBLE);
		}else{
			tv_publish_sign.setVisibility(View.GONE);
		}
	}

	public void setShowApply(boolean isShow){
		if(isShow){
			tv_apply.setVisibility(View.VISIBLE);
		}else{
			tv_apply.setVisibility(View.GONE);
		}
	}

	public void setShowConnect(boolean isShow){
		if(isShow){
			tv_connect.setVisibility(View.VISIBLE);
		}else{
			tv_connect.setVisibility(View.GONE);
		}
	}

	@Override
	public void showAsDropDown(View view) {
		// From API 24 the popup is placed by absolute screen coordinates. x comes from the screen
		// width, the popup's measured content width and a 10px margin, and y is the anchor's bottom edge.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			int y = location[1];
			View content = popupWindow.getContentView();
			// Measuring with UNSPECIFIED specs gives the content's natural size before it has been
			// laid out. For example, a 1080px screen and a 300px-wide menu put the left edge at
			// 1080 - 300 - 10 = 770.
			content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth()-content.getMeasuredWidth()-10, y + view.getHeight());
		} else {
			popupWindow.showAsDropDown(view);
		}
		// These flags are set after the popup is already showing, so update() is needed to apply
		// them to the live window. They let a tap outside or the back key close the menu.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	public interface onItemClickListener {
		void onClickItem(int position);
	}
	@Override
	public void onDismiss() {
	}

	@Override
	public void onClick(View v) {
		// Each item dismisses the menu first and then reports its code if a listener is set:
		// answer 0, sign 1, publish sign 2, apply 3, connect 4, approval history 5. Without a
		// listener the tap only closes the menu.
		if (v == tv_sign) {
			popupWindow.dismiss();
			if (mListener != null) {
				mListener.onClickItem(1);
			}
		} else if (v == tv_answer) {
			popupWindow.dismiss();
			if (mListener != null) {
				mListener.onClickItem(0);
			}
		}else if (v == tv_publish_sign) {
			popupWindow.dismiss();
			if (mListener != null) {
				mListener.onClickItem(2);
			}
		}else if (v == tv_apply) {
			popupWindow.dismiss();
			if (mListener != null) {
				mListener.onClickItem(3);
			}
		}else if (v == tv_connect) {
			popupWindow.dismiss();
			if (mListener != null) {
				mListener.onClickItem(4);
			}
		}else if (v == tv_approval) {
			popupWindow.dismiss();
			if (mListener != null) {
				mListener.onClickItem(5);
			}
		}
	}

}
