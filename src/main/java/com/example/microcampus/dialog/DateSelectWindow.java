/*
 * Shows a bottom sheet of five wheels for picking a date and a time, keeps the chosen wheel
 * positions in int fields, and hands a formatted string to a listener on confirm. The constructor
 * seeds those positions from the current time, fills the wheels from Utitle lists and builds an
 * inner PopupWindow, which does all the showing and dismissing. onItemSelected keeps the positions
 * in step with the wheels and rebuilds the day list when the year or month changes, so the confirm
 * handler can read every list by its position. setDate may be called to preset the wheels. A
 * listener must be set before confirm is pressed, because the handler calls it directly.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择时间弹窗
 */

public class DateSelectWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    /**
     * Holds the current time after construction and the parsed time after setDate. Month, day,
     * hour and minute wheel positions are read from it, and after setDate the year position too.
     */
    Calendar c;
    //变量  内容的view
    private Activity context;
    private PopupWindow popupWindow;
    View view;
    List<Integer> yearList;
    List<Integer> motnList;
    List<Integer> dayList;
    List<String> houseList;
    List<String> minuteList;
    WheelPicker wheelYear;
    WheelPicker wheelMonth;
    WheelPicker wheelDay;
    WheelPicker wheelHour;
    WheelPicker wheelMinute;
    TextView tv_Ok;
    //点击确定监听
    private OnItemClickListener listener;
    /**
     * These are wheel positions, not values, and each is an index into its list. year starts at 0,
     * the first entry of the year list, and a year wheel selection or setDate changes it.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;

    public DateSelectWindow(final Activity context) {
        this.context = context;
        c = Calendar.getInstance();
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_select, null);
        yearList = Utitle.getYearList();
        motnList = Utitle.getMonthList();
        // Calendar.MONTH counts from 0, so it is used directly as a position into the month list;
        // for example, March gives 2.
        month = c.get(Calendar.MONTH);
        // The day list is built from the year at position 0 and the current month, because the
        // year position has not been taken from the clock.
        dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
        // Calendar.DATE counts from 1, so subtracting one gives a 0-based position: the 15th
        // becomes 14.
        day = c.get(Calendar.DATE) - 1;
        // HOUR_OF_DAY runs from 0 to 23 and MINUTE from 0 to 59, and both are used as positions
        // into the hour and minute lists.
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        houseList = Utitle.getHourList();
        minuteList = Utitle.getMinuteList();
        wheelYear = (WheelPicker) view.findViewById(R.id.main_wheel_year);
        wheelMonth = (WheelPicker) view.findViewById(R.id.main_wheel_month);
        wheelDay= view.findViewById(R.id.main_wheel_day);
        wheelHour = (WheelPicker) view.findViewById(R.id.main_wheel_hour);
        wheelMinute = (WheelPicker) view.findViewById(R.id.main_wheel_minute);
        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);
        wheelHour.setOnItemSelectedListener(this);
        wheelMinute.setOnItemSelectedListener(this);
        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);
        wheelHour.setIndicator(true);
        wheelMinute.setIndicator(true);
        wheelYear.setData(yearList);
        wheelMonth.setData(motnList);
        wheelDay.setData(dayList);
        wheelHour.setData(houseList);
        wheelMinute.setData(minuteList);
        // Positions are applied only after setData, so each one indexes into the list its wheel
        // was just given.
        wheelYear.setSelectedItemPosition(year);
        wheelMonth.setSelectedItemPosition(month);
        wheelDay.setSelectedItemPosition(day);
        wheelMinute.setSelectedItemPosition(minute);
        wheelHour.setSelectedItemPosition(hour);
        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_complete);
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected entries with "-", a space and ":" into one string. It reads
                // the fields rather than the wheels, so it relies on onItemSelected having kept
                // them current.
                String date = yearList.get(year) + "-" + motnList.get(month) + "-" + dayList.get(day) + " " + houseList.get(hour) + ":" + minuteList.get(minute);
                listener.onClickOKPop(date);
                // Dismissing triggers onDismiss, which restores the activity window to full
                // opacity.
                popupWindow.dismiss();
            }
        });
        //创建Popwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        //点击面板以外的地方，面板消失
        popupWindow.setTouchable(true);
        // Being focusable lets the popup take key events such as back, which close it and so run
        // onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // Sets the alpha to 1 when the popup is built so the activity starts undimmed;
        // showAsDropDown lowers it later.
        backgroundAlpha(1);
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.6 dimming from showAsDropDown, however the popup was closed.
        backgroundAlpha(1);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // All five wheels share this listener, so the source wheel is found by reference.
        if (picker == wheelYear) {
            year = position;
            // Rebuilds the day list from the new year value and the current month; the year
            // position is stored first so that later lookups agree with it.
            dayList = Utitle.getDaysList(yearList.get(position), motnList.get(month));
            // Keeps the day position inside the new list. With day at 30 and 28 entries, day
            // becomes 27, so dayList.get(day) on confirm stays in range.
            if (day > dayList.size() - 1) {
                day = dayList.size() - 1;
            }
            wheelDay.setData(dayList);

        } else if (picker == wheelMonth) {
            month = position;
            dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
            if (day > dayList.size() - 1) {
                day = dayList.size() - 1;
            }
            // Only the data is replaced; the day field, not the wheel, carries the clamped
            // position.
            wheelDay.setData(dayList);
        } else if (picker == wheelDay) {
            day = position;
        } else if (picker == wheelHour) {
            hour = position;
        } else if (picker == wheelMinute) {
            minute = position;
        }
    }

    //暴露点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //显示方式
    public void showAsDropDown(View parent) {
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural height before it
        // has been laid out.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        // Places the top edge so the content ends at the bottom of the screen; for example, a 1920
        // px screen and a 600 px view give y = 1320.
        int positionY = ScreenUtil.getScreenHeight() - height;
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, positionY);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Dims the activity window behind the popup while it is open.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so every caller must restore it to 1 on
        // dismissal; FLAG_DIM_BEHIND is added on each call and never cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //接口
    public interface OnItemClickListener {
        void onClickOKPop(String date);
    }

    /**
     * 设置滴答插件显示的日期
     */
    public void setDate(String date) {
        // The input must follow yyyy-MM-dd HH:mm. On a ParseException nothing changes, because c
        // and the positions are updated only after parsing succeeds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date strDate = formatter.parse(date);
            c.setTime(strDate);
            // A year that is not in the list leaves the year position as it was, instead of
            // setting it to -1.
            int yearIndex = yearList.indexOf(c.get(Calendar.YEAR));
            if (yearIndex >= 0) {
                year = yearIndex;
            }
            month = c.get(Calendar.MONTH);
            // Uses the same derivation as the constructor, but with the parsed year and month.
            dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
            day = c.get(Calendar.DATE) - 1;
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            // The new day data goes in before any selection is set, so the day position refers to
            // this list.
            wheelDay.setData(dayList);
            wheelYear.setSelectedItemPosition(year);
            wheelMonth.setSelectedItemPosition(month);
            wheelDay.setSelectedItemPosition(day);
            wheelMinute.setSelectedItemPosition(minute);
            wheelHour.setSelectedItemPosition(hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
