/*
 * Rebuilds a row of 8 text cells from a list of CourseDay entries: a fixed-width month column,
 * then 7 equally weighted day columns. Each day's yyyy-MM-dd string is parsed into a shared
 * Calendar. That Calendar supplies the weekday name and day of month, plus the month label taken
 * from the first day. Days that fall on the current date get the orange color. Missing entries
 * leave a blank column, so the bar always keeps its 8 cells.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseDay;
import com.example.microcampus.utils.ScreenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 课表顶部的日期栏：最左边一格显示月份，右边 7 格依次显示每天的星期和日期，今天用橙色标出。
 * 日期取自 CourseDay.getCourse_date()（yyyy-MM-dd），无法解析时原样显示。
 */
public class CourseDateBarView extends LinearLayout {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, since Calendar counts Sunday as 1 and Saturday as 7.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Context context;

    public CourseDateBarView(Context context) {
        this(context, null);
    }

    public CourseDateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public void setMoth(List<CourseDay> courseDays) {
        // Each call builds the row from scratch, so calling it again replaces the old week.
        removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();

        TextView monthView = createCell();
        monthView.setLayoutParams(new LayoutParams(ScreenUtil.dp2px(30), LayoutParams.MATCH_PARENT));
        addView(monthView);

        for (int i = 0; i < 7; i++) {
            TextView dayView = createCell();
            // Width 0 with weight 1 splits the space left after the month column evenly among the
            // 7 days.
            dayView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            // Entries past the end of the list, or with no date, still add an empty cell so the
            // columns stay aligned.
            if (courseDays != null && i < courseDays.size() && courseDays.get(i).getCourse_date() != null) {
                String courseDate = courseDays.get(i).getCourse_date();
                Date date = null;
                try {
                    date = format.parse(courseDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    calendar.setTime(date);
                    if (i == 0) {
                        // The month comes only from the first day. A week that crosses into the
                        // next month is still labelled with the first day's month. If that first
                        // date fails to parse, the label stays empty.
                        monthView.setText((calendar.get(Calendar.MONTH) + 1) + "月");
                    }
                    // Example: a Monday that is the 5th of the month shows "周一" above "5".
                    dayView.setText(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "\n" + calendar.get(Calendar.DAY_OF_MONTH));
                    // Year and day-of-year are compared, so the time of day in either Calendar has
                    // no effect.
                    if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                            && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                        dayView.setTextColor(getResources().getColor(R.color.orange));
                    }
                } else {
                    // A string that cannot be parsed is shown unchanged, and that cell gets no
                    // highlight.
                    dayView.setText(courseDate);
                }
            }
            addView(dayView);
        }
    }

    private TextView createCell() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.DKGRAY);
        return textView;
    }
}
