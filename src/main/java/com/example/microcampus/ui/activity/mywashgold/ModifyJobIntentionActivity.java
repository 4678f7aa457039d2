/*
 * Lets the user edit the job-intention part of a resume: position, work nature, work address,
 * desired salary and industry category. getBundleExtras reads the resume and its option lists from
 * the extras. loadData fills the form from the resume and builds one pop-up chooser for each
 * non-empty option list; each pick stores the option's id in a field and shows its name. Tapping
 * save checks that all five fields are filled, then save posts the ids and typed text, writes them
 * back into the same resume object and returns it to the caller with result code 1002 before
 * finishing.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.dialog.ResumeAddressWindow;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.JobIntentionSelectItem;
import com.example.microcampus.entity.ResumeDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

/**
 * Describe:修改求职意向
 */
public class ModifyJobIntentionActivity extends BaseActivity {

    @BindView(R.id.tv_resume_position)
    ClearEditText tvResumePosition;
    @BindView(R.id.tv_resume_work_nature)
    TextView tvResumeWorkNature;
    @BindView(R.id.tv_resume_work_address)
    TextView tvResumeWorkAddress;
    @BindView(R.id.tv_resume_desired_salary)
    ClearEditText tvResumeDesiredSalary;
    @BindView(R.id.tv_resume_industry_category)
    TextView tvResumeIndustryCategory;
    @BindView(R.id.tv_resume_modify_save)
    TextView tvResumeModifySave;
    /**
     * Resume being edited, read from the "resume" extra. It fills the form, is overwritten with
     * the new values after a successful save, and is sent back under the same key. It may be null,
     * in which case the form starts empty and null is returned.
     */
    private ResumeDetailsEntity resumeDetailsEntity;
    /**
     * Option lists for the three choosers, read from the "resume_select" extra. The chooser
     * callbacks index into these same lists, so positions must match the lists each window was
     * built with.
     */
    private JobIntentionSelectItem jobIntentionSelectItem;
    /**
     * Each window stays null when its option list is null or empty, and onViewClicked then ignores
     * taps on that field.
     */
    private SelectItemWindow industryCategoryWindow, workNatureWindow;
    private ResumeAddressWindow resumeAddressWindow;
    //工作性质
    private String work_type;
    //工作地址
    private String area_type;
    //行业类别
    private String work_category;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_job_intention;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both casts assume the caller put these exact types under these keys; a missing key
        // yields null, which loadData checks for.
        resumeDetailsEntity = (ResumeDetailsEntity) extras.getSerializable("resume");
        jobIntentionSelectItem = (JobIntentionSelectItem) extras.getSerializable("resume_select");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.modify_resume);
    }

    @Override
    protected void loadData() {
        if (resumeDetailsEntity != null) {
            // The id fields are what save sends, while the matching *_msg texts only feed the
            // visible labels, so both must be updated together whenever a choice changes.
            work_type = resumeDetailsEntity.getWork_type();
            work_category = resumeDetailsEntity.getWork_category();
            area_type = resumeDetailsEntity.getArea_type();
            //职位
            if (!TextUtils.isEmpty(resumeDetailsEntity.getPosition())) {
                tvResumePosition.setText(resumeDetailsEntity.getPosition());
            } else {
                // Each empty branch clears the field, so a missing value shows blank and is caught
                // by the save checks in onViewClicked.
                tvResumePosition.setText("");
            }
            //行业类别
            if (!TextUtils.isEmpty(resumeDetailsEntity.getWork_category_msg())) {
                tvResumeIndustryCategory.setText(resumeDetailsEntity.getWork_category_msg());
            } else {
                tvResumeIndustryCategory.setText("");
            }
            //工作地点
            if (!TextUtils.isEmpty(resumeDetailsEntity.getArea_type_msg())) {
                tvResumeWorkAddress.setText(resumeDetailsEntity.getArea_type_msg());
            } else {
                tvResumeWorkAddress.setText("");
            }
            //工作性质
            if (!TextUtils.isEmpty(resumeDetailsEntity.getWork_type_msg())) {
                tvResumeWorkNature.setText(resumeDetailsEntity.getWork_type_msg());
            } else {
                tvResumeWorkNature.setText("");
            }
            //期望工资
            if (!TextUtils.isEmpty(resumeDetailsEntity.getSalary())) {
                tvResumeDesiredSalary.setText(resumeDetailsEntity.getSalary());
            } else {
                tvResumeDesiredSalary.setText("");
            }
        }
        if (jobIntentionSelectItem != null) {
            if (jobIntentionSelectItem.getResumework() != null && jobIntentionSelectItem.getResumework().size() > 0) {
                workNatureWindow = new SelectItemWindow(this, jobIntentionSelectItem.getResumework());
                // Pre-selects the current choice by matching its display text, not its id.
                if (resumeDetailsEntity != null && !TextUtils.isEmpty(resumeDetailsEntity.getWork_type_msg())) {
                    workNatureWindow.setSelected(resumeDetailsEntity.getWork_type_msg());
                }
                workNatureWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
                    @Override
                    public void onClickComPop(int position) {
                        // Looks the chosen option up again by position in the same list the window
                        // was built from, storing its id for the request and its name for the
                        // label.
                        work_type = jobIntentionSelectItem.getResumework().get(position).getId();
                        tvResumeWorkNature.setText(jobIntentionSelectItem.getResumework().get(position).getName());
                    }
                });
            }
            if (jobIntentionSelectItem.getParttime() != null && jobIntentionSelectItem.getParttime().size() > 0) {
                industryCategoryWindow = new SelectItemWindow(this, jobIntentionSelectItem.getParttime());
                if (resumeDetailsEntity != null && !TextUtils.isEmpty(resumeDetailsEntity.getWork_category_msg())) {
                    industryCategoryWindow.setSelected(resumeDetailsEntity.getWork_category_msg());
                }
                industryCategoryWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
                    @Override
                    public void onClickComPop(int position) {
                        work_category = jobIntentionSelectItem.getParttime().get(position).getId();
                        tvResumeIndustryCategory.setText(jobIntentionSelectItem.getParttime().get(position).getName());
                    }
                });
            }
            if (jobIntentionSelectItem.getAreatype() != null && jobIntentionSelectItem.getAreatype().size() > 0) {
                resumeAddressWindow = new ResumeAddressWindow(this, jobIntentionSelectItem.getAreatype());
                // The address chooser reports its pick through onClickOKPop rather than
                // onClickComPop, but it handles id and name the same way as the other two
                // choosers.
                resumeAddressWindow.setOnItemClickListener(new ResumeAddressWindow.OnItemClickListener() {
                    @Override
                    public void onClickOKPop(int pos) {
                        area_type = jobIntentionSelectItem.getAreatype().get(pos).getId();
                        tvResumeWorkAddress.setText(jobIntentionSelectItem.getAreatype().get(pos).getName());
                    }
                });
            }
        }
    }

    /**
     * Sends the three chosen ids plus the typed position and salary; if no chooser was used, the
     * ids are still the ones loaded from the resume.
     */
    private void save() {
        HttpPost.getDataDialog(this, MyGoldApiPresent.EditResume(work_type, area_type, work_category,
                tvResumePosition.getText().toString(), tvResumeDesiredSalary.getText().toString()), new SuccessListenter() {
            @Override
            public void success(String data) {
                // Success is judged by the response parsing to a non-null String; if it does not,
                // the screen stays open and no message is shown.
                String result = FastJsonTo.StringToObject(ModifyJobIntentionActivity.this, data, String.class);
                if (result != null) {
                    if (resumeDetailsEntity != null) {
                        // Copies the saved values back into the passed-in resume so the caller can
                        // refresh without reloading; the labels are read from the views, which
                        // hold the names of the chosen options.
                        resumeDetailsEntity.setPosition(tvResumePosition.getText().toString());
                        resumeDetailsEntity.setWork_type(work_type);
                        resumeDetailsEntity.setWork_type_msg(tvResumeWorkNature.getText().toString());
                        resumeDetailsEntity.setArea_type(area_type);
                        resumeDetailsEntity.setArea_type_msg(tvResumeWorkAddress.getText().toString());
                        resumeDetailsEntity.setSalary(tvResumeDesiredSalary.getText().toString());
                        resumeDetailsEntity.setWork_category(work_category);
                        resumeDetailsEntity.setWork_category_msg(tvResumeIndustryCategory.getText().toString());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("resume", resumeDetailsEntity);
                    // 1002 is the result code the calling screen receives along with the updated
                    // resume.
                    readyGoBackResult(1002, bundle);
                    finish();
                }
            }

            @Override
            public void fail(String data) {
                // On failure the text passed to fail is shown and the form keeps its input, so the
                // user can retry.
                ToastUtil.showShort(ModifyJobIntentionActivity.this, data);
            }
        });
    }

    @OnClick({R.id.tv_resume_work_nature, R.id.tv_resume_work_address, R.id.tv_resume_industry_category, R.id.tv_resume_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resume_work_nature:
                if (workNatureWindow != null) {
                    // Opens the chooser below the tapped label; if the window was never built, the
                    // tap does nothing.
                    workNatureWindow.showAsDropDown(view);
                }
                break;
            case R.id.tv_resume_work_address:
                if (resumeAddressWindow != null) {
                    resumeAddressWindow.showAsDropDown(view);
                }
                break;
            case R.id.tv_resume_industry_category:
                if (industryCategoryWindow != null) {
                    industryCategoryWindow.showAsDropDown(view);
                }
                break;
            case R.id.tv_resume_modify_save:
                // Checks run in form order and stop at the first empty field, showing only that
                // prompt. Trimming makes whitespace-only input count as empty. save is called only
                // when all five checks pass.
                if (TextUtils.isEmpty(tvResumePosition.getText().toString().trim())) {
                    ToastUtil.showShort(ModifyJobIntentionActivity.this, getString(R.string.input_position_name));
                } else if (TextUtils.isEmpty(tvResumeWorkNature.getText().toString().trim())) {
                    ToastUtil.showShort(ModifyJobIntentionActivity.this, getString(R.string.select_work_nature));
                } else if (TextUtils.isEmpty(tvResumeWorkAddress.getText().toString().trim())) {
                    ToastUtil.showShort(ModifyJobIntentionActivity.this, getString(R.string.select_work_address));
                } else if (TextUtils.isEmpty(tvResumeDesiredSalary.getText().toString().trim())) {
                    ToastUtil.showShort(ModifyJobIntentionActivity.this, getString(R.string.input_desired_salary));
                } else if (TextUtils.isEmpty(tvResumeIndustryCategory.getText().toString().trim())) {
                    ToastUtil.showShort(ModifyJobIntentionActivity.this, getString(R.string.select_industry_category));
                } else {
                    save();
                }
                break;
        }
    }
}
