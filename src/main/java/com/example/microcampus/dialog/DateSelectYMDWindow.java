/*
 * Shows a bottom sheet with year, month and day wheels and a text line that previews the current
 * choice, and returns a "year-month-day" string to a listener on confirm. The constructor seeds
 * the wheel positions from today's date, fills the wheels from Utitle lists and builds an inner
 * PopupWindow, which does all the showing and dismissing. onItemSelected keeps the positions and
 * the preview in step with the wheels, rebuilding the day list when the year or month changes.
 * setDate presets the wheels from a yyyy-MM-dd string. A listener must be set before confirm is
 * pressed.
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

public class DateSelectYMDWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelPicker.OnItemSelectedListener {

    /**
     * Holds the current date after construction and the parsed date after setDate. Year, month and
     * day wheel positions are read from it.
     */
    Calendar c;
    //变量  内容的view
    private Activity context;
    private PopupWindow popupWindow;
    View view;
    List<Integer> yearList;
    List<Integer> motnList;
    List<Integer> dayList;
    WheelPicker wheelYear;
    WheelPicker wheelMonth;
    WheelPicker wheelDay;
    TextView tv_Ok;
    //点击确定监听
    private OnItemClickListener listener;
    /**
     * These are wheel positions, not values. year starts at 0, the first entry of the year list,
     * and a year wheel selection or setDate changes it.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    TextView tv_time;

    public DateSelectYMDWindow(final Activity context) {
        this.context = context;
        c = Calendar.getInstance();
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_ymd_select, null);
        yearList = Utitle.getYearList();
        motnList = Utitle.getMonthList();
        // Calendar.MONTH is 0-based, so it serves directly as a position into the month list;
        // April gives 3.
        month = c.get(Calendar.MONTH);
        // Built from the year at position 0, not the clock's year, because only the month and day
        // are read from c here.
        dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
        // DATE starts at 1, so subtracting one turns the 9th into position 8.
        day = c.get(Calendar.DATE) - 1;
        // Clamps to the last entry if the list is shorter than today's day number; for example,
        // day 30 with 28 entries becomes 27.
        if (day > dayList.size() - 1) {
            day = dayList.size() - 1;
        }
        wheelYear = (WheelPicker) view.findViewById(R.id.main_wheel_ymd_year);
        wheelMonth = (WheelPicker) view.findViewById(R.id.main_wheel_ymd_month);
        wheelDay = (WheelPicker) view.findViewById(R.id.main_wheel_ymd_day);
        wheelYear.setOnItemSelectedListener(this);
        wheelMonth.setOnItemSelectedListener(this);
        wheelDay.setOnItemSelectedListener(this);
        wheelYear.setIndicator(true);
        wheelMonth.setIndicator(true);
        wheelDay.setIndicator(true);
        wheelYear.setData(yearList);
        wheelMonth.setData(motnList);
        wheelDay.setData(dayList);
        // Selections are set after setData, so each position indexes the list its wheel now holds.
        wheelYear.setSelectedItemPosition(year);
        wheelMonth.setSelectedItemPosition(month);
        wheelDay.setSelectedItemPosition(day);
        tv_Ok = (TextView) view.findViewById(R.id.tv_main_wheel_ymd_complete);
        tv_time = (TextView) view.findViewById(R.id.tv_main_wheel_ymd_time);
        // Guards the preview against empty lists, where get(year) would throw.
        if (yearList.size() > 0 && motnList.size() > 0 && dayList.size() > 0) {
            tv_time.setText(String.valueOf(yearList.get(year)) + "-" + String.valueOf(motnList.get(month)) + "-" + String.valueOf(dayList.get(day)));
        } else {
            tv_time.setText("");
        }
        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored positions, not the wheels, so the result depends on
                // onItemSelected having kept them current.
                String time = String.valueOf(yearList.get(year)) + "-" + String.valueOf(motnList.get(month)) + "-" + String.valueOf(dayList.get(day));
                listener.onClickOKPop(time);
                // Dismissing runs onDismiss, which sets the activity window back to full opacity.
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
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // The popup starts undimmed; showAsDropDown lowers the alpha to 0.6.
        backgroundAlpha(1);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // All three wheels share this listener, so the source wheel is found by reference.
        if (picker == wheelYear) {
            year = position;
            // Uses position for the year because the field has just been set to it; the month
            // keeps its stored position.
            dayList = Utitle.getDaysList(yearList.get(position), motnList.get(month));
            // Keeps day valid for the rebuilt list, so the preview below and the confirm handler
            // can index into it.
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
            wheelDay.setData(dayList);
        } else if (picker == wheelDay) {
            day = position;
        }

        // Runs for every wheel, so the preview always shows the stored year, month and day.
        tv_time.setText(String.valueOf(yearList.get(year)) + "-" + String.valueOf(motnList.get(month)) + "-" + String.valueOf(dayList.get(day)));
    }

    //暴露点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //显示方式
    public void showAsDropDown(View parent) {
        // UNSPECIFIED measure specs give the view's natural height before layout.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        // Puts the popup flush with the bottom of the screen: a screen height of 2000 and a view
        // height of 700 place it at y = 1300.
        int positionY = ScreenUtil.getScreenHeight() - height;
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, positionY);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; onDismiss returns it to 1.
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
        // On a ParseException, c and all positions stay as they were, because they are set only
        // after parse returns.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strDate = formatter.parse(date);
            c.setTime(strDate);
            // indexOf gives -1 for a year that is not in the list, and Math.max turns that into
            // position 0, the first year.
            year = Math.max(0, yearList.indexOf(c.get(Calendar.YEAR)));
            month = c.get(Calendar.MONTH);
            dayList = Utitle.getDaysList(yearList.get(year), motnList.get(month));
            day = c.get(Calendar.DATE) - 1;
            // The new day list is set before the positions, so the day position refers to it.
            wheelDay.setData(dayList);
            wheelYear.setSelectedItemPosition(year);
            wheelMonth.setSelectedItemPosition(month);
            wheelDay.setSelectedItemPosition(day);
            tv_time.setText(String.valueOf(yearList.get(year)) + "-" + String.valueOf(motnList.get(month)) + "-" + String.valueOf(dayList.get(day)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
