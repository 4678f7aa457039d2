/*
 * Fetches the student's profile from the server and fills a screen of labelled rows, each row
 * paired with a divider view. initViewsAndEvents fits the header to a transparent status bar and
 * routes clicks on back, confirm and error to onClick. loadData posts the GetStuInfo request, and
 * the listener callbacks drive the loading, success and error states. getBundleExtras reads the
 * flag that decides whether confirm moves on to LeaveSchoolHomeActivity or simply closes the
 * screen.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.LeaveSchoolPersonalInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;

public class LeaveSchoolPersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_leave_school_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_leave_personal_info_error)
    TextView tvPersonalInfoError;
    @BindView(R.id.tv_leave_personal_info_confirm)
    TextView tvPersonalInfoConfirm;
    @BindView(R.id.rl_personal_info_name)
    RelativeLayout rlPersonalInfoName;
    @BindView(R.id.tv_personal_info_name)
    TextView tvPersonalInfoName;
    @BindView(R.id.view_line1)
    View line1;
    @BindView(R.id.rl_personal_info_sn)
    RelativeLayout rlPersonalInfoSn;
    @BindView(R.id.tv_personal_info_sn)
    TextView tvPersonalInfoSn;
    @BindView(R.id.view_line2)
    View line2;
    @BindView(R.id.rl_personal_info_school)
    RelativeLayout rlPersonalInfoSchool;
    @BindView(R.id.tv_personal_info_school)
    TextView tvPersonalInfoSchool;
    @BindView(R.id.view_line3)
    View line3;
    @BindView(R.id.rl_personal_info_departments)
    RelativeLayout rlPersonalInfoDepartments;
    @BindView(R.id.tv_personal_info_departments)
    TextView tvPersonalInfoDepartments;
    @BindView(R.id.view_line4)
    View line4;
    @BindView(R.id.rl_personal_info_className)
    RelativeLayout rlPersonalInfoClassName;
    @BindView(R.id.tv_personal_info_className)
    TextView tvPersonalInfoClassName;
    @BindView(R.id.view_line5)
    View line5;
    @BindView(R.id.rl_personal_info_sex)
    RelativeLayout rlPersonalInfoSex;
    @BindView(R.id.tv_personal_info_sex)
    TextView tvPersonalInfoSex;
    @BindView(R.id.view_line6)
    View line6;
    @BindView(R.id.rl_personal_info_birthday)
    RelativeLayout rlPersonalInfoBirthday;
    @BindView(R.id.tv_personal_info_birthday)
    TextView tvPersonalInfoBirthday;
    @BindView(R.id.view_line7)
    View line7;

    /**
     * Set from the launching intent's "flag" extra; stays false when there are no extras or the
     * key is absent.
     */
    private boolean flag = false;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlPersonalInfo);
        ivBack.setOnClickListener(this);
        tvPersonalInfoError.setOnClickListener(this);
        tvPersonalInfoConfirm.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // before shows the loading state, and fail shows the error state with the given message.
        // success marks the page as loaded before it parses the reply.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.GetStuInfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                showSuccess();
                // When parsing yields null, no row is touched, so every view keeps the state it
                // has from the layout.
                LeaveSchoolPersonalInfoEntity entity = FastJsonTo.StringToObject(LeaveSchoolPersonalInfoActivity.this, string, LeaveSchoolPersonalInfoEntity.class);
                if (entity != null) {

                    // Each optional field follows one rule: an empty or null value hides both its
                    // row and the divider after it, while a present value shows both and sets the
                    // text. Both branches set visibility, so each row's state depends only on this
                    // reply and not on earlier ones.
                    if (TextUtils.isEmpty(entity.getName())) {
                        rlPersonalInfoName.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoName.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        tvPersonalInfoName.setText(entity.getName());
                    }
                    if (TextUtils.isEmpty(entity.getSn())) {
                        rlPersonalInfoSn.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoSn.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        tvPersonalInfoSn.setText(entity.getSn());
                    }
                    if (TextUtils.isEmpty(entity.getSchool())) {
                        rlPersonalInfoSchool.setVisibility(View.GONE);
                        line3.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoSchool.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.VISIBLE);
                        tvPersonalInfoSchool.setText(entity.getSchool());
                    }
                    if (TextUtils.isEmpty(entity.getDepartments())) {
                        rlPersonalInfoDepartments.setVisibility(View.GONE);
                        line4.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoDepartments.setVisibility(View.VISIBLE);
                        line4.setVisibility(View.VISIBLE);
                        // The row is shown when the first department is present. Its text is the
                        // two department values joined with no separator.
                        tvPersonalInfoDepartments.setText(entity.getDepartments() + entity.getDepartments2());
                    }
                    if (TextUtils.isEmpty(entity.getClassName())) {
                        rlPersonalInfoClassName.setVisibility(View.GONE);
                        line5.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoClassName.setVisibility(View.VISIBLE);
                        line5.setVisibility(View.VISIBLE);
                        tvPersonalInfoClassName.setText(entity.getClassName());
                    }
                    // The sex row and its divider line6 are never hidden. A value of 0 shows "男",
                    // and any other value shows "女".
                    if (entity.getSex() == 0)
                        tvPersonalInfoSex.setText("男");
                    else
                        tvPersonalInfoSex.setText("女");

                    if (TextUtils.isEmpty(entity.getBirthday())) {
                        rlPersonalInfoBirthday.setVisibility(View.GONE);
                        line7.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoBirthday.setVisibility(View.VISIBLE);
                        line7.setVisibility(View.VISIBLE);
                        // The raw birthday string goes through BaseTools.GetSStoDateSlash before
                        // it is displayed.
                        tvPersonalInfoBirthday.setText(BaseTools.GetSStoDateSlash(entity.getBirthday()));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_personal_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            flag = extras.getBoolean("flag", false);
        }
    }

    /**
     * Identifies the clicked view by comparing it with the bound fields by reference.
     */
    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvPersonalInfoConfirm) {
            // With flag set, confirm opens LeaveSchoolHomeActivity through readyGoThenKill.
            // Without it, confirm just closes this screen, the same as the back button.
            if (flag) {
                readyGoThenKill(LeaveSchoolHomeActivity.class);
            } else {
                finish();
            }
        } else if (v == tvPersonalInfoError) {
            // The error button only shows a notice dialog with fixed text; it changes no data.
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.showDialog("通知", "如发现信息有误,请主动联系导员哦");
        }
    }
}
