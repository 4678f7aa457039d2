/*
 * Shows a popup at the bottom of the screen with three linked wheels for year, month and day, and
 * reports the chosen date as a "year-month-day" string. The constructor fills the wheels and
 * builds the popup. onItemSelected keeps the three index fields in step and rebuilds the day wheel
 * whenever the year or month changes. The OK button reads the indices back into the lists. Call
 * setOnItemClickListener before OK is tapped. showAsDropDown dims the host activity until
 * onDismiss restores it.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 生日选择对话框
 */
public class BirthdaySelectWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {
    private Activity context;
    private PopupWindow popupWindow;
    TextView tv_Ok;
    WheelPicker wheelYear, wheelMonth, wheelDay;
    private OnItemClickListener listener;
    View view;
    List<Integer> yearList;
    List<Integer> monthList;
    List<Integer> dayList;
    /**
     * These are indices into yearList, monthList and dayList, not the values. All three start at
     * 0, so the first day list is built for the first year entry and the first month entry.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    Calendar c;

    public BirthdaySelectWindow(Activity context) {
        this.context = context;
        c = Calendar.getInstance();
        view = LayoutInflater.from(context).inflate(R.layout.dialog_birthday_select, null);
        yearList = new ArrayList<>();
        // Years run from 1950 up to and including Utitle.getNowYear(), so index 0 is 1950 and
        // index n is 1950 + n.
        for (int i = 1950; i <= Utitle.getNowYear(); i++) {
            yearList.add(i);
        }
        monthList = Utitle.getMonthList();
        dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
        wheelYear = view.findViewById(R.id.main_wheel_year);
        wheelMonth = view.findViewById(R.id.main_wheel_month);
        wheelDay = view.findViewById(R.id.main_wheel_day);

        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);

        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);

        wheelYear.setData(yearList);
        wheelMonth.setData(monthList);
        wheelDay.setData(dayList);

        tv_Ok = view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Integers are concatenated without padding, so entries 1990, 3 and 7 give
                // "1990-3-7".
                String birthday = String.valueOf(yearList.get(year)) + "-" + monthList.get(month) + "-" + dayList.get(day);
                listener.onClickOKPop(birthday);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        backgroundAlpha(1f);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (picker == wheelYear) {
            year = position;
            dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
            // When the new day list is shorter than the stored index, the index is pulled back to
            // the last entry. For example, day index 30 against a 28-entry list becomes 27, so OK
            // reads an existing entry.
            if (day > dayList.size() - 1) {
                day = dayList.size() - 1;
            }
            wheelDay.setData(dayList);
        } else if (picker == wheelMonth) {
            month = position;
            dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
            if (day > dayList.size() - 1) {
                day = dayList.size() - 1;
            }
            wheelDay.setData(dayList);
        } else if (picker == wheelDay) {
            day = position;
        }
    }

    public interface OnItemClickListener {
        void onClickOKPop(String str);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View v) {
        // 获取自身的长宽高
        view.measure(0, 0);
        int popupHeight = view.getMeasuredHeight();
        // 显示在屏幕底部
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, ScreenUtil.getScreenHeight() - popupHeight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * Sets the alpha of the host activity's window and enables dimming behind it. The value 0.6 is
     * used while the popup shows, and 1 is used on dismiss and at construction.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
