/*
 * Shows the current user's resume: profile fields, job intention and a list of work-experience
 * entries, with buttons that open separate edit screens. loadData first fetches the job-intention
 * option set, then loadResume fetches the resume however the first request ends, and setData
 * writes the entity into the bound views and the work-experience adapter. The last entity and
 * option set are kept in fields so they can be handed to the edit screens, and onActivityResult
 * applies what those screens return by request code without fetching again. Work entries are
 * deleted in place through the adapter's delete callback.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.JobIntentionSelectItem;
import com.example.microcampus.entity.ResumeDetailsEntity;
import com.example.microcampus.entity.WorkExperienceEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyWorkExperienceAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;

public class ResumeDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_resume_position)
    TextView tvResumePosition;
    @BindView(R.id.tv_resume_modify_information)
    TextView tvResumeModifyInformation;
    @BindView(R.id.iv_resume_avatar)
    CircleImageView ivResumeAvatar;
    @BindView(R.id.tv_resume_name)
    TextView tvResumeName;
    @BindView(R.id.tv_resume_sex)
    TextView tvResumeSex;
    @BindView(R.id.tv_resume_birthday)
    TextView tvResumeBirthday;
    @BindView(R.id.tv_resume_phone)
    TextView tvResumePhone;
    @BindView(R.id.tv_resume_modify_job_intention)
    TextView tvResumeModifyJobIntention;
    @BindView(R.id.tv_resume_work_nature)
    TextView tvResumeWorkNature;
    @BindView(R.id.tv_resume_work_address)
    TextView tvResumeWorkAddress;
    @BindView(R.id.tv_resume_desired_salary)
    TextView tvResumeDesiredSalary;
    @BindView(R.id.tv_resume_industry_category)
    TextView tvResumeIndustryCategory;
    @BindView(R.id.tv_resume_school_name)
    TextView tvResumeSchoolName;
    @BindView(R.id.tv_resume_professional_name)
    TextView tvResumeProfessionalName;
    @BindView(R.id.ll_resume_entrance_time)
    LinearLayout llResumeEntranceTime;
    @BindView(R.id.tv_resume_entrance_time)
    TextView tvResumeEntranceTime;
    @BindView(R.id.tv_resume_add_work_experience)
    ImageView tvResumeAddWorkExperience;
    @BindView(R.id.recyclerView_work_experience)
    RecyclerView recyclerViewWorkExperience;
    @BindView(R.id.activity_resume_details)
    ScrollView activityResumeDetails;

    /**
     * Last entity accepted by setData; null until the resume request succeeds, and passed as-is to
     * the edit screens.
     */
    private ResumeDetailsEntity resumeDetailsEntity;
    /**
     * Option set for the job-intention editor; stays null if the option request fails, and is then
     * passed as null.
     */
    private JobIntentionSelectItem jobIntentionSelectItem;

    private MyWorkExperienceAdapter adapter;//工作经历适配器

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_resume);
        recyclerViewWorkExperience.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyWorkExperienceAdapter(this);
        recyclerViewWorkExperience.setAdapter(adapter);
        // Edit and delete arrive from the adapter as row indexes; editing uses request code 103
        // with the row's POSITION so onActivityResult replaces that row instead of appending a new
        // one.
        adapter.setOnEditListener(new MyWorkExperienceAdapter.onEditListener() {
            @Override
            public void onDelete(int pos) {
                onDeleteWork(pos);
            }

            @Override
            public void onEdite(int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", pos);
                bundle.putSerializable("work", adapter.getDataSource().get(pos));
                readyGoForResult(ModifyWorkActivity.class, 103, bundle);
            }
        });
        // The entrance-time row stays visible only when the global identity value is 0; any other
        // value hides it.
        if (Constants.IDENTITY != 0) {
            llResumeEntranceTime.setVisibility(View.GONE);
        }
    }

    /**
     * 删除工作经历
     *
     * @param pos
     */
    private void onDeleteWork(final int pos) {
        // Sends the delete for the row's wh_id and removes the row locally only when the reply
        // parses to the string "1"; any other value shows the delete-failed toast and leaves the
        // list as it was. The index is captured when the request starts and used when the reply
        // arrives.
        HttpPost.getDataDialog(this, MyGoldApiPresent.DelWorkHistory(adapter.getDataSource().get(pos).getWh_id()), new SuccessListenter() {
            @Override
            public void success(String json) {
                String jsonDel = FastJsonTo.StringToObject(ResumeDetailsActivity.this, json, String.class);
                if ("1".equals(jsonDel)) {
                    adapter.removeElement(pos);
                } else {
                    ToastUtil.showShort(ResumeDetailsActivity.this, getString(R.string.delete_fail));
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ResumeDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetResumeSelect(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // The loading state opened here is closed by loadResume's success or error, which
                // is why loadResume's own before() does nothing.
                showLoading();
            }

            @Override
            public void success(String json) {
                // A null parse result is stored as-is; it only matters once the job-intention
                // editor is opened.
                jobIntentionSelectItem = FastJsonTo.StringToObject(ResumeDetailsActivity.this, json, JobIntentionSelectItem.class);
                loadResume();
            }

            @Override
            public void fail(String error) {
                // A failed option request still moves on to the resume request, so the screen
                // loads without the option set.
                loadResume();
            }
        });
    }

    private void loadResume() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetResume(), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String json) {
                // Loading is cleared before parsing; if the parse yields null, setData then
                // switches to the error state.
                showSuccess();
                ResumeDetailsEntity entity = FastJsonTo.StringToObject(ResumeDetailsActivity.this, json, ResumeDetailsEntity.class);
                setData(entity);
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param entity
     */
    private void setData(ResumeDetailsEntity entity) {
        // A null entity shows the error state with an empty message and leaves the stored entity
        // and the views as they were.
        if (entity == null) {
            showError("");
            return;
        }
        // Stored before the views are filled, so the edit screens always receive the entity that
        // is currently shown.
        resumeDetailsEntity = entity;
        //头像
        ILFactory.getLoader().loadNet(ivResumeAvatar, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        //职称
        if (!TextUtils.isEmpty(entity.getPosition())) {
            tvResumePosition.setText(entity.getPosition());
        } else {
            tvResumePosition.setText("");
        }
        //姓名
        if (!TextUtils.isEmpty(entity.getName())) {
            tvResumeName.setText(entity.getName());
        } else {
            tvResumeName.setText("");
        }
        //出生日期
        if (TextUtils.isEmpty(entity.getBirth_date()) || "0".equals(entity.getBirth_date())) {
            // Both an empty value and the string "0" count as unset and show the not-filled
            // placeholder; any other value is formatted by BaseTools.GetSStoYM.
            tvResumeBirthday.setText("未填写");
        } else {
            tvResumeBirthday.setText(BaseTools.GetSStoYM(entity.getBirth_date()));
        }
        //入学时间
        if (!TextUtils.isEmpty(entity.getStart_year())) {
            // Only an 11-character start year goes through BaseTools.GetSStoYM; a value of any
            // other length, such as a 4-character one, is shown unchanged.
            if (entity.getStart_year().length() == 11) {
                tvResumeEntranceTime.setText(BaseTools.GetSStoYM(entity.getStart_year()));
            } else {
                tvResumeEntranceTime.setText(entity.getStart_year());
            }
        } else {
            tvResumeEntranceTime.setText("未填写");
        }
        //联系方式
        if (!TextUtils.isEmpty(entity.getMobile())) {
            tvResumePhone.setText(entity.getMobile());
        } else {
            tvResumePhone.setText("未填写");
        }
        //所学专业
        if (!TextUtils.isEmpty(entity.getDepartments_name())) {
            tvResumeProfessionalName.setText(entity.getDepartments_name());
        } else {
            tvResumeProfessionalName.setText("未填写");
        }
        // Unlike major, phone and entrance time, an empty school name shows a blank field rather
        // than the not-filled placeholder.
        if (!TextUtils.isEmpty(entity.getSchool_name())) {
            tvResumeSchoolName.setText(entity.getSchool_name());
        } else {
            tvResumeSchoolName.setText("");
        }
        //性别
        if (entity.getSex() == 1) {
            // Only sex code 1 shows female; 0, 2 or any other code falls through to male.
            tvResumeSex.setText(R.string.female);
        } else {
            tvResumeSex.setText(R.string.male);
        }
        //行业类别
        if (!TextUtils.isEmpty(entity.getWork_category_msg())) {
            tvResumeIndustryCategory.setText(entity.getWork_category_msg());
        } else {
            tvResumeIndustryCategory.setText("");
        }
        //期望薪资
        if (!TextUtils.isEmpty(entity.getSalary())) {
            tvResumeDesiredSalary.setText(entity.getSalary());
        } else {
            tvResumeDesiredSalary.setText("");
        }
        //期望地区
        if (!TextUtils.isEmpty(entity.getArea_type_msg())) {
            tvResumeWorkAddress.setText(entity.getArea_type_msg());
        } else {
            tvResumeWorkAddress.setText("");
        }
        //工作性质
        if (!TextUtils.isEmpty(entity.getWork_type_msg())) {
            tvResumeWorkNature.setText(entity.getWork_type_msg());
        } else {
            tvResumeWorkNature.setText("");
        }
        //工作经历
        if (entity.getHistory() != null) {
            // Any non-null history, even an empty list, keeps the list visible; only a null
            // history hides it, and the adapter then keeps whatever rows it held before.
            recyclerViewWorkExperience.setVisibility(View.VISIBLE);
            adapter.setData(entity.getHistory());
        } else {
            recyclerViewWorkExperience.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_resume_modify_information, R.id.tv_resume_modify_job_intention, R.id.tv_resume_add_work_experience})
    public void onViewClicked(View view) {
        // Request codes 101, 102 and 103 pair with result codes 1001, 1002 and 1003 in
        // onActivityResult; a screen returning any other result code changes nothing here.
        switch (view.getId()) {
            case R.id.tv_resume_modify_information://修改信息
                Bundle bundle = new Bundle();
                // resumeDetailsEntity is still null if the resume has not loaded, and is then
                // passed as null.
                bundle.putSerializable("resume", resumeDetailsEntity);
                readyGoForResult(ModifyResumeInformationActivity.class, 101, bundle);
                break;
            case R.id.tv_resume_modify_job_intention://修改求职意向
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("resume", resumeDetailsEntity);
                bundle1.putSerializable("resume_select", jobIntentionSelectItem);
                readyGoForResult(ModifyJobIntentionActivity.class, 102, bundle1);
                break;
            case R.id.tv_resume_add_work_experience://新增工作经历
                Bundle bundle2 = new Bundle();
                // POSITION -1 is the value onActivityResult treats as a new entry, which is
                // appended rather than replacing a row.
                bundle2.putInt("POSITION", -1);
                readyGoForResult(ModifyWorkActivity.class, 103, bundle2);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //基本信息
        if (requestCode == 101 && resultCode == 1001) {
            // Both the basic-information and job-intention editors hand back a whole resume
            // entity, which replaces the stored one and redraws every field through setData.
            ResumeDetailsEntity entity = (ResumeDetailsEntity) data.getSerializableExtra("resume");
            if (entity != null) {
                setData(entity);
            }
        }
        //求职意向
        if (requestCode == 102 && resultCode == 1002) {
            ResumeDetailsEntity entity = (ResumeDetailsEntity) data.getSerializableExtra("resume");
            if (entity != null) {
                setData(entity);
            }
        }
        //工作经历
        if (requestCode == 103 && resultCode == 1003) {
            WorkExperienceEntity entity = (WorkExperienceEntity) data.getSerializableExtra("work");
            // A missing POSITION extra defaults to -1 and is handled as a new entry to append.
            int position = data.getIntExtra("POSITION", -1);
            if (entity != null) {
                if (position == -1) {
                    adapter.addElement(entity);
                } else {
                    adapter.updateElement(entity, position);
                }
            }
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_resume_details;
    }

    /**
     * The screen reads no launch extras; all its data comes from the two requests and from
     * edit-screen results.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
