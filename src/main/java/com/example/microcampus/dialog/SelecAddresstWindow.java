/*
 * Shows a bottom wheel picker built from school names, dims the activity while shown, and reports
 * the chosen index. setListData fills the wheel and registers this object as its selection
 * listener. Until it is called, the wheel is empty and checkPosition stays 0. onItemSelected keeps
 * checkPosition in step with the wheel. OK reports that index to the listener and dismisses, and
 * dismissal restores full window opacity.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class SelecAddresstWindow extends PopupWindow implements PopupWindow.OnDismissListener,WheelPicker.OnItemSelectedListener {

    private Activity context;
    View view;
    private PopupWindow popupWindow;
    WheelPicker wheelPicker;
    TextView tv_Ok;
    private int checkPosition=0;

    public SelecAddresstWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        wheelPicker = view.findViewById(R.id.main_wheel_type);
        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);

        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnTypeItemClickListener must have been called before OK is tapped, because
                // listeners is called without a check.
                listeners.onClickComPop(checkPosition);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //当popupWindow消失的时候 实现背景从半透编程原来
        popupWindow.setOnDismissListener(this);
    }

    List<String> list = new ArrayList<>();

    /**
     * Clears the name list and refills it in input order. An empty list leaves an empty wheel. The
     * wheel is moved back to position 0 each time.
     */
    public void setListData(List<SchoolsEntity> lists){
        list.clear();
        for (int i=0;lists.size()>i;i++){

            list.add(lists.get(i).getName());
        }

        wheelPicker.setData(list);
        wheelPicker.setSelectedItemPosition(0);
        // Registering this object here means selection changes are tracked only after setListData
        // has run.
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Accepts callbacks only from this window's own wheel.
        if (picker == wheelPicker) {
            checkPosition = position;
        }
    }

    public interface OnTypeItemClickListener {
        void onClickComPop(int position);
    }

    private OnTypeItemClickListener listeners;

    public void setOnTypeItemClickListener(OnTypeItemClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * With NO_GRAVITY, y = screen height minus the natural height lines the popup's bottom with
     * the screen bottom. For example, 1920 - 500 gives y = 1420.
     */
    @Override
    public void showAsDropDown(View parent) {
        view.measure(0,0);
        int measuredHeight = view.getMeasuredHeight();

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - measuredHeight);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // 0.6f dims the activity behind the popup; onDismiss sets it back to 1f.
        backgroundAlpha(0.6f); //透明度
    }

    /**
     * Writes the alpha into the activity window's attributes, where 1f is fully opaque, and adds
     * FLAG_DIM_BEHIND on each call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }
}
