/*
 * Shows a weekly course timetable. loadData fetches the current week's schedule and fills the week
 * title, the semester heading, the section bar, the date bar and the course grid. It also builds a
 * week-picker popup from the reported number of school weeks. Picking a week, or coming back from
 * an opened screen with RESULT_CODE, calls sortData, which requests that week's courses by offset
 * from the current week and redraws the grids. The fields schedule, now_week and courseDays hold
 * the latest server state that the click handlers read.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.CourseDay;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.course.CourseDateBarView;
import com.example.microcampus.widget.course.CourseLinearView;
import com.example.microcampus.widget.course.CourseListView;
import com.example.microcampus.widget.course.CourseNumersBarView;
import com.example.microcampus.widget.course.WeeksListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Request code used for both the add-course and course-details screens; onActivityResult
     * reloads only when this comes back together with RESULT_CODE.
     */
    public final static int REQUEST_CODE = 1001;
    /**
     * Result code a launched screen has to return for this activity to reload the shown week.
     */
    public final static int RESULT_CODE = 1002;


    @BindView(R.id.add_course_ll)
    CourseLinearView addCourseLl;
    @BindView(R.id.courseNumersBarView)
    CourseNumersBarView courseNumersBarView;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.add_course_rl)
    CourseListView addCourseRl;
    @BindView(R.id.title_select_week)
    TextView titleSelectWeek;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.tv_toolbar_add)
    TextView tvToolbarAdd;
    @BindView(R.id.datebar)
    CourseDateBarView datebar;
    @BindView(R.id.scroll_body)
    ScrollView scrollBody;

    /**
     * Week currently shown, counted from 1; it starts at 1, takes the server's current week on
     * load, and takes the chosen week after sortData parses a reply.
     */
    private int now_week = 1;
    /**
     * Days of the shown week in display order; a tap on an empty grid cell at position p reads day
     * p % 7 from this list.
     */
    private List<CourseDay> courseDays = new ArrayList<>();

    /**
     * Last parsed schedule response, null until loadData succeeds; its uinfo supplies the semester
     * and current week used by later requests.
     */
    private ScheduleData schedule;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The add button shows only when Constants.IDENTITY is 0; any other value hides it but
        // keeps its layout space.
        if (Constants.IDENTITY == 0) {
            tvToolbarAdd.setVisibility(View.VISIBLE);
        } else {
            tvToolbarAdd.setVisibility(View.INVISIBLE);
        }
        addCourseRl.setOnItemAddListener(new CourseListView.onItemAddListener() {
            @Override
            public void onItemAddClick(int position) {
                Bundle bundle = new Bundle();
                if (schedule != null && schedule.getUinfo() != null) {
                    // Grid positions run row by row across seven day columns: position 16 gives
                    // day column 2 and row 2, which is sent as selection 3.
                    int i = position % 7;
                    int j = position / 7;
                    bundle.putInt("semester", schedule.getUinfo().getSemester());
                    bundle.putString("date", courseDays.get(i).getCourse_date());
                    bundle.putInt("selection", j + 1);

                }
                // The add screen opens even before a schedule has loaded; in that case the bundle
                // carries no extras.
                readyGoForResult(RubLessonActivity.class, REQUEST_CODE, bundle);

            }
        });
        addCourseLl.setOnItemDetailsListener(new CourseLinearView.onItemDetailsListener() {
            @Override
            public void onItemDetailsClick(int date, int position) {
                // date picks the day and position picks the course within it; these bounds checks
                // make an out-of-range tap do nothing.
                if (addCourseLl.getCourseDays() != null &&
                        addCourseLl.getCourseDays().size() > date &&
                        addCourseLl.getCourseDays().get(date).getInfo() != null &&
                        addCourseLl.getCourseDays().get(date).getInfo().size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", addCourseLl.getCourseDays().get(date).getInfo().get(position));
                    readyGoForResult(CourseDetailsActivity.class, REQUEST_CODE, bundle);
                }
            }
        });
    }


    /**
     * Week-picker popup, created by popWindowView after a successful load; onClick ignores the
     * selector while this is still null.
     */
    private PopupWindow weeksListPpw;
    /**
     * Adapter of the popup list, kept so that sortData can move the highlight to the chosen week.
     */
    WeeksListAdapter wlAdapter;

    private void popWindowView(int numTotal, int select_week) {
        View view = View.inflate(this, R.layout.week_list_dropwindow, null);
        weeksListPpw = new PopupWindow(view);
        weeksListPpw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        weeksListPpw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        weeksListPpw.setFocusable(true);
        weeksListPpw.setOutsideTouchable(true);
        // A background drawable is set so the focusable and outside-touch settings can dismiss the
        // popup on platform versions that need one; the root touch listener also dismisses it.
        weeksListPpw.setBackgroundDrawable(new BitmapDrawable(getResources()));

        view.setOnTouchListener(this);
        ListView weeksList = view.findViewById(R.id.weeks_list);
        weeksList.setDividerHeight(0);
        List<Integer> list = new ArrayList<>();
        // Weeks are listed from 1 to numTotal, so a school_week of 18 gives rows 1 through 18;
        // zero or a negative count gives an empty list.
        for (int i = 0; i < numTotal; i++) {
            list.add(i + 1);
        }
        wlAdapter = new WeeksListAdapter(this, list, select_week);
        weeksList.setAdapter(wlAdapter);

        weeksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // list.get(position) turns the zero-based row into its week number, so row 0
                // requests week 1.
                weeksListPpw.dismiss();
                sortData(list.get(position));
            }
        });


    }


    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ScheduleApiPresent.GetIndex(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();

                // A null parse result is treated as no data and shows the empty state.
                ScheduleData entity = FastJsonTo.StringToObject(ScheduleActivity.this, data, ScheduleData.class);
                if (entity != null) {
                    schedule = entity;
                    if (entity.getUinfo() != null) {
                        now_week = entity.getUinfo().getCurrent_week();

                        titleSelectWeek.setText(getString(R.string.what_week, (now_week + "")));
                        if (!TextUtils.isEmpty(entity.getUinfo().getGrade())) {
                            tvScheduleTitle.setText(entity.getUinfo().getGrade() + " " + getString(R.string.what_semester, entity.getUinfo().getSemester() + ""));
                        } else {
                            tvScheduleTitle.setText(getString(R.string.what_semester, entity.getUinfo().getSemester() + ""));
                        }
                        courseNumersBarView.setNum(entity.getUinfo().getSection_num());
                        // Building the section cells needs the list view's measured width and
                        // height, so it waits for the next layout pass; the listener removes
                        // itself so it runs once per load.
                        addCourseRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                addCourseRl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // A section count of zero or less leaves the cells unbuilt.
                                if (schedule.getUinfo().getSection_num() > 0) {
                                    addCourseRl.setNumChild(schedule.getUinfo().getSection_num(), addCourseRl.getWidth(), addCourseRl.getHeight());
                                }
                            }
                        });
                        // The popup is rebuilt on each load that has uinfo, which replaces any
                        // earlier one, and it highlights the current week.
                        popWindowView(entity.getUinfo().getSchool_week(), entity.getUinfo().getCurrent_week());
                    }
                    // courseDays is refilled in place so the handlers keep reading the same list;
                    // a missing or empty day list shows the empty state even though the headers
                    // were already set.
                    if (entity.getCinfo() != null && entity.getCinfo().size() > 0) {
                        courseDays.clear();
                        courseDays.addAll(entity.getCinfo());

                        datebar.setMoth(courseDays);

                        addCourseLl.setCourseEntityList(entity.getCinfo());
                    } else {
                        showEmpty();
                    }

                } else {
                    showEmpty();
                }

            }

            @Override
            public void fail(String desc) {
                showError(desc);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    /****
     * 查询指定周次课程列表
     */
    private void sortData(final int i) {

        // With no loaded schedule there is no current week to count from, so nothing is requested.
        if (schedule != null && schedule.getUinfo() != null) {
            // The request sends an offset, not a week number: choosing week 5 while the current
            // week is 3 sends 2, and choosing week 1 sends -2.
            HttpPost.getDataDialog( this, ScheduleApiPresent.GetListWithWeek(i - schedule.getUinfo().getCurrent_week()), new SuccessListenter() {
                @Override
                public void success(String data) {
                    List<CourseDay> entityList = FastJsonTo.StringToList(ScheduleActivity.this, data, CourseDay.class);
                    // A null parse leaves the title and grids unchanged; any parsed list, even an
                    // empty one, still moves now_week and the highlight to i.
                    if (entityList != null) {
                        now_week = i;
                        wlAdapter.setSelect_weeK(now_week);
                        titleSelectWeek.setText(getString(R.string.what_week, (now_week + "")));

                        if (entityList.size() > 0) {
                            courseDays.clear();
                            courseDays.addAll(entityList);

                            datebar.setMoth(courseDays);

                            addCourseLl.setCourseEntityList(entityList);
                            addCourseRl.clearVisibility();
                        } else {
                            showEmpty();
                        }
                    }
                }

                @Override
                public void fail(String desc) {
                    // A failure only shows a toast, and the week already on screen stays as it is.
                    ToastUtil.showShort( ScheduleActivity.this, desc);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.ll_select_week, R.id.iv_toolbar_back, R.id.tv_toolbar_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.ll_select_week:
                // The popup exists only after a load that carried uinfo, so taps before that do
                // nothing.
                if (weeksListPpw == null) {
                    break;
                }
                if (weeksListPpw.isShowing()) {
                    weeksListPpw.dismiss();
                } else {
                    // Below API 24 the popup drops down from the tapped view; from API 24 it is
                    // placed at an absolute window position, 60 pixels below the view's bottom,
                    // and update applies it.
                    if (Build.VERSION.SDK_INT < 24) {
                        weeksListPpw.showAsDropDown(view);
                    } else {
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        weeksListPpw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + view.getHeight()+60);
                        weeksListPpw.update();
                    }
                }


                break;
            case R.id.tv_toolbar_add:
                Bundle bundle = new Bundle();
                // The toolbar add sends only the semester, with no date or section, unlike a tap
                // on an empty grid cell.
                if (schedule != null && schedule.getUinfo() != null) {
                    bundle.putInt("semester", schedule.getUinfo().getSemester());
                }
                readyGoForResult(RubLessonActivity.class, REQUEST_CODE, bundle);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Only touches on the popup's root layout dismiss it; returning false lets the touch go on
        // to the list rows.
        switch (v.getId()) {
            case R.id.ppw_layout:
                if (weeksListPpw.isShowing()) {
                    weeksListPpw.dismiss();
                }
                break;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning screen reloads the shown week through sortData, not loadData, so the headers
        // and the popup keep their state.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            sortData(now_week);
        }
    }
}
