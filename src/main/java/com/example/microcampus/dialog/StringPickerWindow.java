/*
 * Shows a wheel-picker popup over a string list supplied by the caller and reports the chosen
 * entry through OnTypeItemClickListener.onClickComPop. The wheel index is tracked in
 * checkPosition, starting at 0. The confirm text reports the entry at that index and dismisses the
 * popup. Showing the popup dims the activity window and dismissing it restores the window.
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
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.List;

public class StringPickerWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    private PopupWindow popupWindow;
    private Activity context;
    private OnTypeItemClickListener listeners;
    private int checkPosition = 0;
    private View view;
    private WheelPicker wheelPicker;
    private TextView tv_Ok;

    /**
     * The confirm handler keeps this list reference, so later changes to the list affect what is
     * reported. The list must be non-empty for a confirm tap to find an entry at index 0.
     */
    public StringPickerWindow(Activity context, final List<String> list) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        wheelPicker = view.findViewById(R.id.main_wheel_type);
        wheelPicker.setData(list);
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);
        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the entry text and its index, then closes; the listener must be set
                // before the user confirms.
                listeners.onClickComPop(list.get(checkPosition), checkPosition);
                popupWindow.dismiss();
            }
        });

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
        // Only this window's own wheel updates the index.
        if (picker == wheelPicker) {
            checkPosition = position;
        }
    }

    public interface OnTypeItemClickListener {
        void onClickComPop(String string, int position);
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener onTypeItemClickListener) {
        listeners = onTypeItemClickListener;
    }

    /**
     * This class is not a PopupWindow, so this is a plain method. It places the popup at y =
     * screen height minus the measured content height, flush with the bottom of the screen, then
     * dims the activity to 0.6.
     */
    public void showAsDropDown(View parent) {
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
        // The alpha applies to the hosting activity window; the 1f set on dismissal undoes the 0.6
        // set when shown.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
