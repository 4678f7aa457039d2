/*
 * Shows a bottom wheel picker built from the names of the given ListItemEntity list and dims the
 * activity while shown. The names are copied into datalist and loaded into the wheel in the
 * constructor. onItemSelected tracks the wheel position in checkPosition, and OK reports it to the
 * listener and dismisses. setSelected moves the wheel to the first entry whose name matches.
 * Dismissal restores full window opacity.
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
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class SelectItemWindow extends PopupWindow implements PopupWindow.OnDismissListener,WheelPicker.OnItemSelectedListener {

    private Activity context;
    View view;
    private PopupWindow popupWindow;
    WheelPicker wheelPicker;
    TextView tv_Ok;
    private int checkPosition=0;
    /**
     * Holds the names in list order, so a wheel index maps to the same index in the source list.
     */
    List<String> datalist = new ArrayList<>();

    public SelectItemWindow(Activity context, List<ListItemEntity> list) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_type_select, null);
        wheelPicker = view.findViewById(R.id.main_wheel_type);
        // Names are copied once here; later changes to the passed list do not reach the wheel.
        for (int i=0;i<list.size();i++){
            datalist.add(list.get(i).getName());
        }
        wheelPicker.setData(datalist);
        // The listener is attached after the data is set, and checkPosition starts at 0 to match
        // the wheel's first row.
        wheelPicker.setOnItemSelectedListener(this);
        wheelPicker.setIndicator(true);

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
     * y = screen height minus the measured height places the popup's bottom edge at the screen
     * bottom. For example, 1920 - 550 gives y = 1370.
     */
    @Override
    public void showAsDropDown(View parent) {
        view.measure(0,0);
        int measuredHeight = view.getMeasuredHeight();

        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - measuredHeight);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f); //透明度
    }

    /**
     * Changes the alpha of the whole activity window, where 1f is fully opaque, and adds
     * FLAG_DIM_BEHIND every time.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    /**
     * Linear search for the first exact, case-sensitive name match. No match or an empty list
     * falls back to 0. For example, with ["A","B","C"], "B" gives 1 and "Z" gives 0. string must
     * be non-null because equals is called on it. Only the wheel position is set here;
     * checkPosition changes only if the wheel reports the move through onItemSelected.
     */
    public void setSelected(String string){
        int postion = 0;
        if (datalist!=null&&datalist.size()>0){
            for (int i=0;i<datalist.size();i++){
                if (string.equals(datalist.get(i))){
                    postion=i;
                    break;
                }
            }
        }
        wheelPicker.setSelectedItemPosition(postion);
    }
}
