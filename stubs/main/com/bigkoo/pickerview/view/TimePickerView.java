// Stand-in for com.bigkoo.pickerview (not served by any registry): a dialog of number wheels for a date and time.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows one wheel for each chosen field (year, month, day, hours, minutes, seconds), starting at
 * the current time. "确定" closes the dialog and hands the picked time to the listener; "取消"
 * closes it without a call.
 */
public class TimePickerView {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final boolean cyclic;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean cyclic) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.cyclic = cyclic;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, type[5] ? calendar.get(Calendar.SECOND) : 0);
        calendar.set(Calendar.MILLISECOND, 0);

        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        final NumberPicker[] wheels = new NumberPicker[6];
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
                Calendar.MINUTE, Calendar.SECOND};
        int[][] ranges = {{MIN_YEAR, MAX_YEAR}, {1, 12}, {1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            int value = calendar.get(fields[i]) + (fields[i] == Calendar.MONTH ? 1 : 0);
            wheel.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], value)));
            wheel.setWrapSelectorWheel(cyclic);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            row.addView(unit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // The number of days follows the year and month shown.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(wheels, calendar);
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(monthChange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(monthChange);
        }

        // The dialog is a platform AlertDialog of NumberPicker wheels with unit labels. The
        // pickerview library instead draws its own wheel views, by default in a panel at the
        // bottom of the screen.
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Date date = pickedDate(wheels, calendar);
                        if (listener != null) {
                            listener.onTimeSelect(date, row);
                        }
                    }
                })
                .show();
    }

    private static void updateDays(NumberPicker[] wheels, Calendar start) {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = (Calendar) start.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            month.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            month.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getValue() > days) {
            wheels[2].setValue(days);
        }
        wheels[2].setMaxValue(days);
    }

    private static Date pickedDate(NumberPicker[] wheels, Calendar start) {
        Calendar picked = (Calendar) start.clone();
        // Day 1 first, so that a shorter month does not roll the date over.
        picked.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            picked.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            picked.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        int day = wheels[2] != null ? wheels[2].getValue() : start.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (wheels[3] != null) {
            picked.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        }
        if (wheels[4] != null) {
            picked.set(Calendar.MINUTE, wheels[4].getValue());
        }
        if (wheels[5] != null) {
            picked.set(Calendar.SECOND, wheels[5].getValue());
        }
        return picked.getTime();
    }
}
