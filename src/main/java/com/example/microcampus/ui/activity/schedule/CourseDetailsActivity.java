/*
 * Shows one course from the timetable. The course id comes from the "course" extra, and loadData
 * fetches the full record into course and fills the views. What the user can do depends on
 * Constants.IDENTITY. With 0, the user can rate the course once, open the class notice read-only,
 * and delete the course when add_type is 1. With any other value, the user sees like and dislike
 * counts and can edit the notice through a result request. like() and deleteThis() post to the
 * server and update course or finish the activity. The click handlers read course, so they rely on
 * loadData having succeeded.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

public class CourseDetailsActivity extends BaseActivity {

    /**
     * Taken from the intent. Only its course id and name are used; everything shown on screen
     * comes from course.
     */
    private CourseEntity courseEntity;
    /**
     * Filled by loadData from the server response. Rating, notice and onActivityResult all read
     * and update this object.
     */
    private CourseEntity course;

    @BindView(R.id.tv_course_details_name)
    TextView tvCourseDetailsName;
    @BindView(R.id.tv_course_details_teacher)
    TextView tvCourseDetailsTeacher;
    @BindView(R.id.tv_course_details_classroom)
    TextView tvCourseDetailsClassroom;
    @BindView(R.id.tv_course_details_week_num)
    TextView tvCourseDetailsWeekNum;
    @BindView(R.id.tv_course_details_number)
    TextView tvCourseDetailsNumber;
    @BindView(R.id.tv_course_details_fabu)
    TextView tvCourseDetailsFabu;
    @BindView(R.id.tv_course_details_evaluate_bad)
    TextView tvCourseDetailsEvaluateBad;
    @BindView(R.id.iv_course_details_evaluate_bad)
    ImageView ivCourseDetailsEvaluateBad;
    @BindView(R.id.tv_course_details_evaluate_good)
    TextView tvCourseDetailsEvaluateGood;
    @BindView(R.id.iv_course_details_evaluate_good)
    ImageView ivCourseDetailsEvaluateGood;
    @BindView(R.id.tv_course_details_evaluate_add)
    TextView tvCourseDetailsEvaluateAdd;
    @BindView(R.id.tv_course_details_classmate)
    TextView tvCourseDetailsClassmate;
    @BindView(R.id.tv_course_details_classmate_look)
    TextView tvCourseDetailsClassmateLook;
    @BindView(R.id.tv_course_details_fabu_set)
    TextView tvCourseDetailsFabuSet;
    @BindView(R.id.tv_course_details_delete_this)
    TextView tvCourseDetailsDeleteThis;

    EnsureAndCancleDialog ensureAndCancleDialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras must carry a Serializable CourseEntity under the key "course". Later code
        // calls its getters directly.
        courseEntity = (CourseEntity) extras.getSerializable("course");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        setGrayTitleShow();
        // Uses the passed-in course name as the title before loading, and falls back to the
        // generic course-details string.
        if (!TextUtils.isEmpty(courseEntity.getCourse_name())) toolbarTitle.setText(courseEntity.getCourse_name());
        else toolbarTitle.setText(R.string.course_details);

        // The animation is loaded once and reused by each successful like. The "+" view stays
        // invisible until then.
        animation = AnimationUtils.loadAnimation(this, R.anim.add_score_anim);
        tvCourseDetailsEvaluateAdd.setVisibility(View.INVISIBLE);

        ensureAndCancleDialog = new EnsureAndCancleDialog(this);
        // OK in the confirm dialog is the only path to deleteThis().
        ensureAndCancleDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                deleteThis();
            }
        });
    }

    @Override
    protected void loadData() {
        // before() shows the loading state. success() shows content, or the empty state when
        // parsing gives null. fail() shows the error text.
        HttpPost.getStringData(this, ScheduleApiPresent.GetInfo(courseEntity.getCourse_id()), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                course = FastJsonTo.StringToObject(CourseDetailsActivity.this, result, CourseEntity.class);
                if (course != null) {
                    if (!TextUtils.isEmpty(course.getCourse_name())) tvCourseDetailsName.setText(course.getCourse_name());
                    else tvCourseDetailsName.setText("");

                    if (!TextUtils.isEmpty(course.getTeacher_name())) tvCourseDetailsTeacher.setText(course.getTeacher_name());
                    else tvCourseDetailsTeacher.setText("");

                    if (!TextUtils.isEmpty(course.getClassroom_name())) tvCourseDetailsClassroom.setText(course.getClassroom_name());
                    else tvCourseDetailsClassroom.setText("");

                    // Week and section are wrapped as "第" + value + suffix resource. For example,
                    // course_week "3" gives "第3" followed by the weeks string.
                    if (!TextUtils.isEmpty(course.getCourse_week())) tvCourseDetailsWeekNum.setText("第" + course.getCourse_week() + getString(R.string.weeks));
                    else tvCourseDetailsWeekNum.setText("");

                    if (!TextUtils.isEmpty(course.getSection_ids())) tvCourseDetailsNumber.setText("第" + course.getSection_ids() + getString(R.string.node));
                    else tvCourseDetailsNumber.setText("");

                    if (!TextUtils.isEmpty(course.getContent())) tvCourseDetailsFabu.setText(course.getContent());
                    else tvCourseDetailsFabu.setText("");

                    // Identity 0 gets the rating view: an arrow on the notice line to open it, no
                    // counts, and icons that reflect its own past rating.
                    if (Constants.IDENTITY == 0) {
                        tvCourseDetailsFabuSet.setVisibility(View.GONE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_right);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvCourseDetailsFabu.setCompoundDrawables(null, null, drawable, null);

                        tvCourseDetailsEvaluateGood.setVisibility(View.GONE);
                        tvCourseDetailsEvaluateBad.setVisibility(View.GONE);
                        // comment codes: 0 = not rated yet, 1 = liked, 2 = disliked. like() writes
                        // these, and onClick checks for 0.
                        ivCourseDetailsEvaluateGood.setSelected(course.getComment() == 1);
                        ivCourseDetailsEvaluateBad.setSelected(course.getComment() == 2);

                        // The delete action appears only when add_type is 1.
                        if(course.getAdd_type() ==1) tvCourseDetailsDeleteThis.setVisibility(View.VISIBLE);
                        else tvCourseDetailsDeleteThis.setVisibility(View.GONE);
                    } else {
                        tvCourseDetailsFabu.setCompoundDrawables(null,null,null,null);
                        tvCourseDetailsFabuSet.setVisibility(View.VISIBLE);
                        tvCourseDetailsEvaluateGood.setVisibility(View.VISIBLE);
                        tvCourseDetailsEvaluateGood.setText("" + course.getLike_count());
                        tvCourseDetailsEvaluateBad.setVisibility(View.VISIBLE);
                        tvCourseDetailsEvaluateBad.setText("" + course.getUnlike_count());
                        // Other identities see both icons highlighted, with the counts beside
                        // them, and no delete action.
                        ivCourseDetailsEvaluateGood.setSelected(true);
                        ivCourseDetailsEvaluateBad.setSelected(true);
                        tvCourseDetailsDeleteThis.setVisibility(View.GONE);
                    }

                    tvCourseDetailsClassmate.setText(course.getStu_num() + getString(R.string.classroom_students_num));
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

    @OnClick({R.id.iv_course_details_evaluate_good, R.id.iv_course_details_evaluate_bad, R.id.tv_course_details_classmate_look, R.id.tv_course_details_fabu, R.id.tv_course_details_fabu_set, R.id.tv_course_details_delete_this})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_details_delete_this:
                // Opens the confirmation dialog. deleteThis() runs only after the user presses OK.
                if (ensureAndCancleDialog != null) ensureAndCancleDialog.showDialog(getString(R.string.confirm_deletion_of_the_course));
                break;
            // Only visible to non-zero identities. It opens the notice editor with request code
            // 101, and onActivityResult takes the edited text back when the result is 102.
            case R.id.tv_course_details_fabu_set:
                Bundle set = new Bundle();
                set.putString("id", courseEntity.getCourse_id());
                set.putString("content", course.getContent());
                readyGoForResult(InClassNoticeActivity.class, 101, set);
                break;
            case R.id.tv_course_details_fabu:
                // For identity 0 the notice opens read-only, with no result expected. Other
                // identities tap the separate set button instead.
                if (Constants.IDENTITY == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", courseEntity.getCourse_id());
                    bundle.putString("content", course.getContent());
                    readyGo(InClassNoticeActivity.class, bundle);  //查看课堂通知
                }
                break;
            case R.id.tv_course_details_classmate_look:
                Bundle bundle = new Bundle();
                bundle.putString("id", courseEntity.getCourse_id());
                readyGo(StudentListActivity.class,bundle);  //查看同班学生
                break;
            case R.id.iv_course_details_evaluate_good:
                // Rating only works for identity 0 and only while comment is 0. Otherwise it shows
                // the once-a-day message without calling the server.
                if (Constants.IDENTITY == 0) {
                    if (course.getComment() == 0) like(1);  //喜欢课程（点赞）
                    else ToastUtil.showShort(this, getString(R.string.can_only_evaluate_it_once_a_day));
                }
                break;
            case R.id.iv_course_details_evaluate_bad:
                if (Constants.IDENTITY == 0) {
                    if (course.getComment() == 0) like(0);  //不喜欢课程（点踩）
                    else ToastUtil.showShort(this, getString(R.string.can_only_evaluate_it_once_a_day));
                }
                break;
        }
    }

    /**
     * fag is sent to RateCourse as is: 1 for like, 0 for dislike. A parsed result of "1" counts as
     * success. The local comment then becomes 1 for fag 1 and 2 for fag 0, so a second tap is
     * refused in onClick. Any other result, or a request failure, only shows the evaluate-failed
     * toast.
     */
    private void like(final int fag) {
        HttpPost.getDataDialog(this, ScheduleApiPresent.RateCourse(courseEntity.getCourse_id(), fag), new SuccessListenter() {
            @Override
            public void success(String result) {
                String isSuccess = FastJsonTo.StringToObject(CourseDetailsActivity.this, result, String.class);
                if ("1".equals(isSuccess)) {
                    if (fag == 1) {
                        course.setComment(1);
                        ToastUtil.showShort(CourseDetailsActivity.this, getString(R.string.you_enjoyed_the_class));
                        tvCourseDetailsEvaluateAdd.setVisibility(View.VISIBLE);
                        // Plays the "+" animation and hides the view again after 1000 ms through a
                        // Handler posting on the calling thread's looper.
                        tvCourseDetailsEvaluateAdd.startAnimation(animation);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvCourseDetailsEvaluateAdd.setVisibility(View.INVISIBLE);
                            }
                        }, 1000);
                    } else if (fag == 0) {
                        course.setComment(2);
                        ToastUtil.showShort(CourseDetailsActivity.this, getString(R.string.you_do_not_enjoyed_the_class));
                    }

                    // Syncs both icons to the new comment value, so exactly one is highlighted
                    // after a successful rating.
                    ivCourseDetailsEvaluateGood.setSelected(course.getComment() == 1);
                    ivCourseDetailsEvaluateBad.setSelected(course.getComment() == 2);
                } else {
                    ToastUtil.showShort(CourseDetailsActivity.this, getString(R.string.evaluate_fail));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(CourseDetailsActivity.this, getString(R.string.evaluate_fail));
            }
        });
    }

    private Animation animation;

    /**
     * A parsed result of "1" shows the success toast, returns result code 1002 to the caller and
     * closes the screen. Any other result, or a request failure, keeps the screen open and shows
     * the delete-failed toast.
     */
    private void deleteThis() {
        HttpPost.getDataDialog(this, ScheduleApiPresent.DelAuditing(courseEntity.getCourse_id()), new SuccessListenter() {
            @Override
            public void success(String result) {
                String b = FastJsonTo.StringToObject(CourseDetailsActivity.this, result, String.class);
                if ("1".equals(b)) {
                    IsSuccessedToast.makeText(CourseDetailsActivity.this, true, CourseDetailsActivity.this.getString(R.string.delete_course_success), Toast.LENGTH_SHORT).show();
                    setResult(1002);
                    finish();
                } else {
                    ToastUtil.showShort(CourseDetailsActivity.this,getString(R.string.delete_course_fail));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(CourseDetailsActivity.this,getString(R.string.delete_course_fail));
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the editor's reply to request 101 with result 102. An empty returned
        // content is ignored, so the notice already shown stays.
        if (requestCode == 101 && resultCode == 102) {
            String content = data.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                course.setContent(content);
                if (!TextUtils.isEmpty(course.getContent())) tvCourseDetailsFabu.setText(course.getContent());
                else tvCourseDetailsFabu.setText("");
            }
        }
    }
}
