/*
 * Presents a bottom-anchored popup with three linked wheels for year, month and day, and hands the
 * chosen date to a listener as a year-month-day string. The fields year, month and day hold wheel
 * indices, not calendar values, and are shared by the wheel callbacks, setDate and the OK button.
 * Whenever year or month changes, the day list is rebuilt from Utitle and the day index is clamped
 * so it still points inside the new list. While the popup is open the host activity's window is
 * dimmed, and dismissal restores it.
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
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.wheel.Utitle;
import com.example.microcampus.widget.wheel.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AfterDateSelectWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    WheelPicker wheelYear, wheelMonth, wheelDay;
    List<Integer> yearList, monthList;
    List<Integer> dayList;
    TextView tv_Ok;
    private Activity context;
    /**
     * These are indices into yearList, monthList and dayList. month follows Calendar's zero-based
     * months, so January is index 0, and day is the day of month minus one.
     */
    private int year = 0, month = 0, day = 0;
    View view;
    Calendar c;

    public AfterDateSelectWindow(Activity context) {
        this.context = context;
        c = Calendar.getInstance();
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_birthday_select, null);
        yearList = Utitle.getYearList();
        monthList = Utitle.getMonthList();

        // 设置默认日期是当前日期
        month = c.get(Calendar.MONTH);

        // year is still 0 here, so the first day list is built for the first entry of yearList and
        // the current month.
        dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
        day = c.get(Calendar.DAY_OF_MONTH) - 1;
        wheelYear = (WheelPicker) view.findViewById(R.id.main_wheel_year);
        wheelMonth = (WheelPicker) view.findViewById(R.id.main_wheel_month);
        wheelDay = (WheelPicker) view.findViewById(R.id.main_wheel_day);
        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);
        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);
        wheelYear.setData(yearList);
        wheelMonth.setData(monthList);
        wheelDay.setData(dayList);

        wheelYear.setSelectedItemPosition(year);
        wheelMonth.setSelectedItemPosition(month);
        wheelDay.setSelectedItemPosition(day);


        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list values at the stored indices, so the string reflects the latest
                // wheel callbacks. A listener must have been set before OK is tapped.
                String number = yearList.get(year) + "-"
                        + monthList.get(month) + "-"
                        + dayList.get(day);
                listener.onClickOKPop(number);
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
            dayList = Utitle.getDaysList(yearList.get(position), monthList.get(month));
            // Clamps the day when the new month is shorter; for example, day index 30 (the 31st)
            // against a 30-entry list becomes 29.
            if (day > dayList.size() - 1) {
                day = dayList.size() - 1;
            }
            wheelDay.setData(dayList);
            //这里实现对应分联动逻辑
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
        void onClickOKPop(String date);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View view) {
        // Passing UNSPECIFIED as the whole spec equals a size-0 UNSPECIFIED spec, so the view
        // reports its natural height. With a 1920px screen and a 600px view, the popup's top sits
        // at y = 1320, flush with the screen bottom.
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
        // An alpha below 1 fades the whole activity window behind the popup; 0.6 is used while
        // showing and 1 restores it on dismiss.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void setDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date data1 = null;
        try {
            data1 = format.parse(date);
            c.setTime(data1);
            // The year index is the offset from Utitle.getNowYear(), so a date two years later
            // gives index 2, and a 15 March date gives month 2 and day 14.
            year = c.get(Calendar.YEAR) - Utitle.getNowYear();
            month = c.get(Calendar.MONTH);
            dayList = Utitle.getDaysList(yearList.get(year), monthList.get(month));
            day = c.get(Calendar.DAY_OF_MONTH) - 1;
            wheelDay.setData(dayList);
            wheelYear.setSelectedItemPosition(year);
            wheelMonth.setSelectedItemPosition(month);
            wheelDay.setSelectedItemPosition(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
}
