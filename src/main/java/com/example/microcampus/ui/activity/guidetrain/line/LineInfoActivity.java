/*
 * Shows the details of one offline training course, picked by the id from the launch extras, and
 * lets the user enrol or submit graduation. loadData fetches the course, keeps it in education,
 * and fills the text views, the web content, the enrolled-person grid and one of two action
 * buttons according to the course's self status. A button click checks education's status and
 * opens the shared ReminderDialog. Its listeners call setEnroll or submit, which post a request
 * and, on a "true" reply, set result code 18 and call loadData again to refresh the page.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;

public class LineInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_line_info_house)
    TextView tvLineInfoHouse;
    @BindView(R.id.tv_line_info_registration_time)
    TextView tvLineInfoRegistrationTime;
    @BindView(R.id.tv_line_info_training_time)
    TextView tvLineInfoTrainingTime;
    @BindView(R.id.tv_line_info_limited_num_people)
    TextView tvLineInfoLimitedNumPeople;
    @BindView(R.id.tv_line_info_training_place)
    TextView tvLineInfoTrainingPlace;
    @BindView(R.id.tv_line_info_title)
    TextView tvLineInfoTitle;
    @BindView(R.id.tv_line_info_view)
    TextView tvLineInfoView;
    @BindView(R.id.wb_line_info_content)
    MyWebView wbLineInfoContent;
    @BindView(R.id.tv_line_info_reported_num)
    TextView tvLineInfoReportedNum;
    @BindView(R.id.rv_line_info_reported_list)
    RecyclerView rvLineInfoReportedList;
    @BindView(R.id.tv_line_train_info_enroll)
    TextView tvLineTrainInfoEnroll;
    @BindView(R.id.tv_line_train_info_graduation)
    TextView tvLineTrainInfoGraduation;


    /**
     * Course id sent with every request in this activity; getBundleExtras replaces this default.
     */
    private String id = "1";
    /**
     * Adapter behind the six-column enrolled-person grid; only loadData gives it data.
     */
    private EnrolmentAdapter adapter;
    /**
     * Latest parsed course detail, null until loadData first parses a response. onClick reads its
     * status and enrolled persons from it.
     */
    private EducationListEntity education;
    /**
     * One confirmation dialog shared by the enrol and graduation buttons.
     */
    private ReminderDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_line_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.line_training_details));
        rvLineInfoReportedList.setLayoutManager(new GridLayoutManager(this, 6));
        adapter = new EnrolmentAdapter(this);
        rvLineInfoReportedList.setAdapter(adapter);

        tvLineInfoReportedNum.setOnClickListener(this);
        tvLineTrainInfoEnroll.setOnClickListener(this);
        tvLineTrainInfoGraduation.setOnClickListener(this);
        dialog = new ReminderDialog(this);
        // The listener without arguments starts enrolment, and the one that receives a serial
        // number starts graduation. Which one fires for a given prompt is decided inside
        // ReminderDialog.
        dialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                setEnroll();
            }
        });

        dialog.setClickListener(new ReminderDialog.OnReminderListener() {
            @Override
            public void onClick(int serialNumber) {
                submit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvLineInfoReportedNum) {
            // The enrolled persons travel to EnrolmentListActivity as one JSON string under the
            // key "actList".
            Bundle bundle = new Bundle();
            bundle.putString("actList", JSON.toJSONString(education.getEnrollPersons()));
            readyGo(EnrolmentListActivity.class, bundle);
        } else if (v == tvLineTrainInfoGraduation) {
            // The graduation prompt opens only for status 3, the state that loadData shows with
            // the green background. Statuses 2 and 9 also show the graduation button, but a click
            // on it does nothing here.
            if (education != null && education.getCourseInfo() != null) {
                if (3 == education.getCourseInfo().getSelfStatus()) {
                    dialog.showDialog("您的学习可以结业，确定提交课程结业？", 0);
                }
            }
        } else if (v == tvLineTrainInfoEnroll) {
            // Enrolment is offered only for status 1. Status 0 also shows the enroll button,
            // styled differently, yet a click on it opens no dialog.
            if (education != null && education.getCourseInfo() != null) {
                if (1 == education.getCourseInfo().getSelfStatus()) {
                    dialog.showDialog("确定报名？");
                }
            }
        }
    }

    public void setEnroll() {
        // Disabling the button while the request runs stops a second tap from sending a duplicate
        // enrolment. Both callbacks turn it back on.
        tvLineTrainInfoEnroll.setClickable(false);
        HttpPost.getDataDialog(this, EducationApiPresent.ApplyOfflineCourse(id), new SuccessListenter() {
            @Override
            public void success(String msg) {
                tvLineTrainInfoEnroll.setClickable(true);
                // The reply must parse to the string "true". Any other parsed value re-enables the
                // button but shows no message and does not reload.
                String str = FastJsonTo.StringToObject(LineInfoActivity.this, msg, String.class);
                if (!TextUtils.isEmpty(str) && "true".equals(str)) {
                    ToastUtil.showShort(LineInfoActivity.this, "报名成功");
                    // Result code 18 reaches the caller when this activity finishes. loadData then
                    // refreshes the status, the button and the enrolled list on this screen.
                    setResult(18);
                    loadData();
                }
            }

            @Override
            public void fail(String msg) {
                tvLineTrainInfoEnroll.setClickable(true);
                // A failure message is shown only when it is non-empty; the button has already
                // been re-enabled either way.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(LineInfoActivity.this, msg);
                }
            }
        });
    }

    public void submit() {
        // Same flow as setEnroll, but for the graduation request: the graduation button stays
        // disabled until SubmitOfflineCourse answers.
        tvLineTrainInfoGraduation.setClickable(false);
        HttpPost.getDataDialog(this, EducationApiPresent.SubmitOfflineCourse(id), new SuccessListenter() {
            @Override
            public void success(String msg) {
                tvLineTrainInfoGraduation.setClickable(true);
                String str = FastJsonTo.StringToObject(LineInfoActivity.this, msg, String.class);
                // As in setEnroll, only a parsed "true" counts as success. It then triggers result
                // code 18 and a full reload.
                if (!TextUtils.isEmpty(str) && "true".equals(str)) {
                    ToastUtil.showShort(LineInfoActivity.this, "提交结业成功");
                    setResult(18);
                    loadData();
                }
            }

            @Override
            public void fail(String msg) {
                tvLineTrainInfoGraduation.setClickable(true);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(LineInfoActivity.this, msg);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading listener's before() shows the loading state, success replaces education and
        // fills the page, and fail falls back to the plain empty state.
        HttpPost.getStringData(this, EducationApiPresent.GetOfflineCourseDetail(id), new SuccessLoadingListenter() {
            @Override
            public void success(String msg) {
                showSuccess();
                // A reply that does not parse to an entity leaves education null. The else branch
                // then shows the not-data empty view instead of the page.
                education = FastJsonTo.StringToObject(LineInfoActivity.this, msg, EducationListEntity.class);
                if (education != null) {
                    // Without course info, every course field and both buttons keep whatever they
                    // showed before, and only the enrolled count and grid below are updated.
                    if (education.getCourseInfo() != null) {
                        if (!TextUtils.isEmpty(education.getCourseInfo().getCourse_name())) {
                            tvLineInfoTitle.setText(education.getCourseInfo().getCourse_name());
                        } else {
                            tvLineInfoTitle.setText("");
                        }
                        // View and hour counts are appended directly to their unit suffixes with
                        // no formatting.
                        tvLineInfoView.setText(education.getCourseInfo().getScan_num() + "次");
                        tvLineInfoHouse.setText(education.getCourseInfo().getCourse_score() + "学时");
                        // Both ends of a range must be present. If either is empty the line is
                        // cleared rather than showing half a range. Each end goes through
                        // BaseTools.GetSStoMDHMSlash, and the two are joined with a hyphen.
                        if (!TextUtils.isEmpty(education.getCourseInfo().getBegin_apply_date()) &&
                                !TextUtils.isEmpty(education.getCourseInfo().getEnd_apply_date())) {
                            tvLineInfoRegistrationTime.setText(BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getBegin_apply_date()) + "-" +
                                    BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getEnd_apply_date()));
                        } else {
                            tvLineInfoRegistrationTime.setText("");
                        }
                        if (!TextUtils.isEmpty(education.getCourseInfo().getBegin_time()) &&
                                !TextUtils.isEmpty(education.getCourseInfo().getEnd_time())) {
                            tvLineInfoTrainingTime.setText(BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getBegin_time()) + "-" +
                                    BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getEnd_time()));
                        } else {
                            tvLineInfoTrainingTime.setText("");
                        }
                        // A limit of 0 shows the unlimited string. Any other value, for example
                        // 30, shows as the number followed by a unit suffix.
                        if (education.getCourseInfo().getLimit_num() == 0) {
                            tvLineInfoLimitedNumPeople.setText(getString(R.string.unlimited));
                        } else {
                            tvLineInfoLimitedNumPeople.setText(education.getCourseInfo().getLimit_num() + "人");
                        }
                        if (!TextUtils.isEmpty(education.getCourseInfo().getCourse_address())) {
                            tvLineInfoTrainingPlace.setText(education.getCourseInfo().getCourse_address());
                        } else {
                            tvLineInfoTrainingPlace.setText("");
                        }
                        // The course remark is rendered as web content through Utils.showWebView.
                        Utils.showWebView(wbLineInfoContent, education.getCourseInfo().getRemark());

                        // Self status decides which single button is visible and how it looks, and
                        // every visible case takes its label from getBtnName. Statuses 0 and 1
                        // show the enroll button, and 2, 3 and 9 show the graduation button, each
                        // status with its own background and text colour. Any other value hides
                        // both. Only statuses 1 and 3 lead to a dialog in onClick.
                        if (0 == education.getCourseInfo().getSelfStatus()) {
                            tvLineTrainInfoEnroll.setVisibility(View.VISIBLE);
                            tvLineTrainInfoGraduation.setVisibility(View.GONE);
                            tvLineTrainInfoEnroll.setText(education.getCourseInfo().getBtnName());
                            tvLineTrainInfoEnroll.setBackgroundResource(R.drawable.tran_20_circle);
                            tvLineTrainInfoEnroll.setTextColor(getResources().getColor(R.color.main_white));
                        } else if (1 == education.getCourseInfo().getSelfStatus()) {
                            tvLineTrainInfoEnroll.setVisibility(View.VISIBLE);
                            tvLineTrainInfoGraduation.setVisibility(View.GONE);
                            tvLineTrainInfoEnroll.setText(education.getCourseInfo().getBtnName());
                            tvLineTrainInfoEnroll.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
                            tvLineTrainInfoEnroll.setTextColor(getResources().getColor(R.color.train_title));
                        } else if (2 == education.getCourseInfo().getSelfStatus()) {
                            tvLineTrainInfoEnroll.setVisibility(View.GONE);
                            tvLineTrainInfoGraduation.setVisibility(View.VISIBLE);
                            tvLineTrainInfoGraduation.setText(education.getCourseInfo().getBtnName());
                            tvLineTrainInfoGraduation.setBackgroundResource(R.drawable.tran_20_circle);
                            tvLineTrainInfoGraduation.setTextColor(getResources().getColor(R.color.main_white));
                        } else if (3 == education.getCourseInfo().getSelfStatus()) {
                            tvLineTrainInfoEnroll.setVisibility(View.GONE);
                            tvLineTrainInfoGraduation.setVisibility(View.VISIBLE);
                            tvLineTrainInfoGraduation.setText(education.getCourseInfo().getBtnName());
                            tvLineTrainInfoGraduation.setBackgroundResource(R.mipmap.bg_train_green);
                            tvLineTrainInfoGraduation.setTextColor(getResources().getColor(R.color.main_white));
                        } else if (9 == education.getCourseInfo().getSelfStatus()) {
                            tvLineTrainInfoEnroll.setVisibility(View.GONE);
                            tvLineTrainInfoGraduation.setVisibility(View.VISIBLE);
                            tvLineTrainInfoGraduation.setText(education.getCourseInfo().getBtnName());
                            tvLineTrainInfoGraduation.setBackgroundResource(R.mipmap.bg_train_gray);
                            tvLineTrainInfoGraduation.setTextColor(getResources().getColor(R.color.main_white));
                        } else {
                            tvLineTrainInfoEnroll.setVisibility(View.GONE);
                            tvLineTrainInfoGraduation.setVisibility(View.GONE);
                        }
                    }
                    // The enrolled count is inserted as text into the reported_num format string.
                    // This runs even when course info is missing.
                    tvLineInfoReportedNum.setText(String.format(getString(R.string.reported_num), education.getEnrollCnt() + ""));
                    // An empty or missing list does not clear the adapter, so rows from an earlier
                    // load stay visible after a reload that returns no persons.
                    if (education.getEnrollPersons() != null && education.getEnrollPersons().size() > 0) {
                        adapter.setData(education.getEnrollPersons());
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String msg) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the "id" key is absent, so the id sent in later
        // requests would then be null rather than the default.
        id = extras.getString("id");
    }
}
