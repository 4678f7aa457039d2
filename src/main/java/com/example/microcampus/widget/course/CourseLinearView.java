/*
 * Draws a weekly timetable as seven side-by-side day columns inflated from a layout.
 * setCourseEntityList stores a list of CourseDay objects and rebuilds every column. Each course
 * becomes a white-text TextView whose height and top offset come from its section numbers. Tapping
 * a course passes the day position and the course's index within that day to the listener set
 * through setOnItemDetailsListener.
 */
package com.example.microcampus.widget.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseDay;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CourseLinearView extends RelativeLayout {

    /**
     * Set only by the two-argument constructor; intView and addChildView build their views with
     * it.
     */
    private Context context;
    /**
     * Holds the seven day columns found by intView; addChildView puts the courses of day k into
     * element k.
     */
    private RelativeLayout[] linearLayouts = new RelativeLayout[7];
    private List<CourseDay> courseDays = new ArrayList<>();

    public CourseLinearView(Context context) {
        super(context);
    }

    /**
     * Replaces the whole list and redraws at once, so the columns must already have been set up by
     * intView.
     */
    public void setCourseEntityList(List<CourseDay> courseDays) {
        this.courseDays = courseDays;
        addChildView();
    }

    public List<CourseDay> getCourseDays() {
        return courseDays;
    }


    /**
     * Only this constructor creates the Random and inflates the columns that addChildView fills.
     */
    public CourseLinearView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        random = new Random();
        intView();

    }

    public CourseLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void intView() {
        // Inflated without a parent and then added, so the MATCH_PARENT params set next are what
        // make it fill this view.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.linear_course, null);
        addView(view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayouts[0] = (RelativeLayout) view.findViewById(R.id.linearLayout1);
        linearLayouts[1] = (RelativeLayout) view.findViewById(R.id.linearLayout2);
        linearLayouts[2] = (RelativeLayout) view.findViewById(R.id.linearLayout3);
        linearLayouts[3] = (RelativeLayout) view.findViewById(R.id.linearLayout4);
        linearLayouts[4] = (RelativeLayout) view.findViewById(R.id.linearLayout5);
        linearLayouts[5] = (RelativeLayout) view.findViewById(R.id.linearLayout6);
        linearLayouts[6] = (RelativeLayout) view.findViewById(R.id.linearLayout7);


    }


    /**
     * Clears all seven columns first, so a repeated call rebuilds the columns instead of stacking
     * new views on old ones. Day k goes to column k, so the list may hold at most seven days. A
     * day whose info list is null leaves its column empty.
     */
    public void addChildView() {
        for (int i = 0; i < linearLayouts.length; i++) {
            linearLayouts[i].removeAllViews();
        }
        for (int k = 0; k < courseDays.size(); k++) {
            if (courseDays.get(k).getInfo()!=null){

                for (int i = 0; i < courseDays.get(k).getInfo().size(); i++) {

                    // Each info item is cast to CourseEntity, so that list must hold only that
                    // type.
                    CourseEntity entity = (CourseEntity) courseDays.get(k).getInfo().get(i);
                    TextView textView = new TextView(context);
                    // Picks a random background for each course, so the colours change on every
                    // rebuild.
                    textView.setBackgroundResource(bgIds[random.nextInt(7)]);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setPadding(0, ScreenUtil.dp2px(4), 0, ScreenUtil.dp2px(4));
                    //文字颜色
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    //课程信息拼接：课程名称+@+教室名称
                    String text = entity.getCourse_name() + "@" + entity.getClassroom_name();

                    textView.setText(text);
                    RelativeLayout.LayoutParams layoutParams;

                /*
                每一课程的高度由占节节数而定
                 */
                    int height = 1;
                    // Defaults are a height of one section and a top offset of one slot (48dp plus
                    // 2px). They apply when the course has no section string.
                    int layout2 = ScreenUtil.dp2px(48) + 2;
                    if (!TextUtils.isEmpty(entity.getSection_ids())) {
                        String sections = entity.getSection_ids();
                        // Sections may be split by an ASCII or a full-width comma. Only the first
                        // and last numbers are read, so "3,4,5" lays out like "3,5". A part that
                        // is not a number makes parseInt throw NumberFormatException.
                        String[] sectionsSp = sections.split(",|，");
                        height = Integer.parseInt(sectionsSp[sectionsSp.length - 1]) - Integer.parseInt(sectionsSp[0]) + 1;
                        // The offset is (first - 1) slots plus one pixel per extra section. For
                        // "3,4" that is 2 × (dp2px(48) + 2) + 1, and the height below becomes 2 ×
                        // dp2px(47).
                        layout2 = layout2 * (Integer.parseInt(sectionsSp[0]) - 1) + (Integer.parseInt(sectionsSp[sectionsSp.length - 1]) - Integer.parseInt(sectionsSp[0]));
                    }

                    layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(47) * height);
                    // Anchoring to the top makes the margin an offset
                    // from the top of the column.
                    layoutParams.addRule(ALIGN_PARENT_TOP, TRUE);
                    layoutParams.setMargins(0, layout2, 0, 0);
                    // Final copies of the loop indices let the anonymous listener capture the day
                    // position and the course index within that day.
                    final int finalK = k;
                    final int finalI = i;
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemDetailsClick(finalK, finalI);
                            }
                        }
                    });
                    linearLayouts[k].addView(textView, layoutParams);


                }
            }

        }

    }

    /**
     * Background drawables that addChildView picks from by random index.
     */
    int[] bgIds = {R.drawable.color_corner_course1, R.drawable.color_corner_course2, R.drawable.color_corner_course3, R.drawable.color_corner_course4,
            R.drawable.color_corner_course5, R.drawable.color_corner_course6, R.drawable.color_corner_course7,
            R.drawable.color_corner_course8};
    Random random;


    private onItemDetailsListener mListener;

    public void setOnItemDetailsListener(onItemDetailsListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for a tapped course: linearLayoutPos is the day's index in the list, and index is
     * the course's position in that day's info.
     */
    public interface onItemDetailsListener {
        void onItemDetailsClick(int linearLayoutPos, int index);
    }


}
