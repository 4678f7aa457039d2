// Stand-in for com.bigkoo.pickerview (not served by any registry): hears the time picked in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param date the picked time; fields the picker does not show are those of the start time
     *             (seconds are 0)
     * @param v    the picker's view of fields
     */
    void onTimeSelect(Date date, View v);
}
