/*
 * Shows a popup at the bottom of the screen where the user picks one entry from Utitle.getTypeList
 * on a wheel, and reports the choice when the confirm text is tapped. The constructor wires the
 * wheel and the confirm button and builds the PopupWindow held in popupWindow, which is the one
 * shown and dismissed. onItemSelected tracks the current wheel index. showAsDropDown displays the
 * popup and dims the activity, and onDismiss restores full opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.List;

public class SignTypeSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    private PopupWindow popupWindow;
    private Activity context;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so confirming without scrolling the wheel returns the first entry.
     */
    private int checkPosition = 0;
    View view;
    WheelPicker wheelPicker;
    List<String> list;
    TextView tv_Ok;

    public SignTypeSelectWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        wheelPicker = view.findViewById(R.id.main_wheel_type);
        list = Utitle.getTypeList(context);
        wheelPicker.setData(list);
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);
        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must have been called before the user confirms, because
                // listener is used without a null check. Dismissing right after reporting triggers
                // onDismiss.
                listener.onClickOKPop(list.get(checkPosition), checkPosition);
                popupWindow.dismiss();
            }
        });

        // The popup spans the full width and is as tall as its content; being focusable lets it
        // take key and touch input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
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
        // Selections from any other picker are ignored.
        if (picker == wheelPicker) {
            checkPosition = position;
        }
    }

    public interface OnItemClickListener {
        void onClickOKPop(String status, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    @Override
    public void showAsDropDown(View parent) {
        // The anchor only supplies the window to show in. measure(0, 0) asks for the content's
        // unconstrained size, and the popup sits flush with the bottom edge. With a 1920px screen
        // and a 600px content height, y is 1320.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.6 while the popup is shown and 1 after it
        // closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
