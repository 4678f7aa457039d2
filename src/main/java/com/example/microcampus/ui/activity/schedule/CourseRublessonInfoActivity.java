/*
 * Shows one course's details, fetched by the id passed in the launching extras, and lets the user
 * add that course to their own schedule. loadData requests the course, drives the base activity's
 * loading, success, empty and error states, and fills five text views. The bottom view sends an
 * add request for the same id. On a "1" reply it returns RubLessonActivity.RESULT_CODE to the
 * caller and closes. The id must arrive through getBundleExtras before either request is built.
 */
package com.example.microcampus.ui.activity.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.IsSuccessedToast;

public class CourseRublessonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_course_info_name)
    TextView tvCourseInfoName;
    @BindView(R.id.tv_course_info_teacher)
    TextView tvCourseInfoTeacher;
    @BindView(R.id.tv_course_info_classroom)
    TextView tvCourseInfoClassroom;
    @BindView(R.id.tv_course_info_number)
    TextView tvCourseInfoNumber;
    @BindView(R.id.tv_course_info_week)
    TextView tvCourseInfoWeek;
    @BindView(R.id.tv_course_info_rub_lesson)
    TextView tvCourseInfoRubLesson;
    /**
     * Course identifier from the "id" extra, used by both the detail request and the add request.
     * It is null if the extra is absent.
     */
    private String id;
    /**
     * Holds the last course successfully parsed in loadData.
     */
    CourseEntity course;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        // before() shows the loading state ahead of the request. success calls showSuccess first,
        // then switches to showEmpty if parsing yields null.
        HttpPost.getStringData(this, ScheduleApiPresent.GetInfoSimple(id), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                showSuccess();
                CourseEntity entity = FastJsonTo.StringToObject(CourseRublessonInfoActivity.this, jsonStr, CourseEntity.class);
                if (entity != null) {
                    course = entity;
                    // Each empty or missing value is written as "", so no field keeps earlier text
                    // when the server omits that value.
                    if (!TextUtils.isEmpty(entity.getCourse_name())) {
                        tvCourseInfoName.setText(entity.getCourse_name());
                    } else {
                        tvCourseInfoName.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getTeacher_name())) {
                        tvCourseInfoTeacher.setText(entity.getTeacher_name());
                    } else {
                        tvCourseInfoTeacher.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getClassroom_name())) {
                        tvCourseInfoClassroom.setText(entity.getClassroom_name());
                    } else {
                        tvCourseInfoClassroom.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getSection_ids())) {
                        // Section ids and week values get a localized suffix. For example, section
                        // ids "3,4" are shown as "3,4" followed by the R.string.node text.
                        tvCourseInfoNumber.setText(entity.getSection_ids() + getString(R.string.node));
                    } else {
                        tvCourseInfoNumber.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getCourse_week())) {
                        tvCourseInfoWeek.setText(entity.getCourse_week() + getString(R.string.weeks));
                    } else {
                        tvCourseInfoWeek.setText("");
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.course_details);
    }

    /**
     * The view is disabled while the request is pending so the course cannot be submitted twice.
     * Both the success and fail paths re-enable it.
     */
    @OnClick(R.id.tv_course_info_rub_lesson)
    public void onClick() {
        tvCourseInfoRubLesson.setEnabled(false);
        HttpPost.getDataDialog(this, ScheduleApiPresent.AddAuditing(id), new SuccessListenter() {
            @Override
            public void success(String jsonStr) {
                String jsonData = FastJsonTo.StringToObject(CourseRublessonInfoActivity.this, jsonStr, String.class);
                // The reply is parsed as a string, and only "1" counts as added. Any other value,
                // including null, is reported as a time conflict and the screen stays open.
                if ("1".equals(jsonData)) {
                    IsSuccessedToast.makeText(CourseRublessonInfoActivity.this,true,"加油,该课程已加入您的课表",Toast.LENGTH_SHORT).show();
                    // The result is set before finish so the caller receives
                    // RubLessonActivity.RESULT_CODE.
                    setResult(RubLessonActivity.RESULT_CODE);
                    finish();
                } else {
                    IsSuccessedToast.makeText(CourseRublessonInfoActivity.this,false,"课程时间冲突",Toast.LENGTH_SHORT).show();
                }
                tvCourseInfoRubLesson.setEnabled(true);
            }

            @Override
            public void fail(String error) {
                IsSuccessedToast.makeText(CourseRublessonInfoActivity.this,false,getString(R.string.rub_lessons_submit_fail),Toast.LENGTH_SHORT).show();
                tvCourseInfoRubLesson.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
