/*
 * Screen where a student activates a school account by entering an id and a name. It checks that
 * both are filled in and that phone-state permission is granted, then asks the server whether the
 * account is already active. The school comes from the launch bundle under SchoolEntity. When the
 * server answers 0, the school and the trimmed id are passed on to BindPhoneActivity. The no-tip
 * button changes the hint on the id field and reveals the matching tip text.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_register_student_id)
    ClearEditText etRegisterStudentId;
    @BindView(R.id.et_register_student_name)
    ClearEditText etRegisterStudentName;
    @BindView(R.id.tv_register_ensure_tip)
    TextView tvRegisterEnsureTip;
    @BindView(R.id.tv_register_no_tip)
    TextView tvRegisterNoTip;
    @BindView(R.id.btn_register_no_tip)
    TextView btnRegisterNoTip;

    /**
     * Read from the extras in getBundleExtras; when it is null, register() does nothing and no
     * request is sent.
     */
    private SchoolsEntity schoolsEntity;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        schoolsEntity = (SchoolsEntity) extras.getSerializable("SchoolEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.activate_school_account);
        // Initial state: the tip text is hidden and the button that reveals it is shown. The
        // button's click handler reverses both.
        tvRegisterNoTip.setVisibility(View.GONE);
        btnRegisterNoTip.setVisibility(View.VISIBLE);
        setTextView();
        tvRegisterEnsureTip.setVisibility(View.GONE);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void loadData() {
    }

    private void register() {
        if (schoolsEntity != null){
            // Id and name are trimmed here just as in the empty checks in onClick, so
            // whitespace-only input never reaches this call. The school's id and is_school flag go
            // with them.
            HttpPost.getDataDialog(RegisterActivity.this, LoginApiPresent.checkUserActiveParams(etRegisterStudentId.getText().toString().trim(), etRegisterStudentName.getText().toString().trim(), schoolsEntity.getId(), schoolsEntity.getIs_school()), new SuccessListenter() {
                @Override
                public void success(String s) {
                    // data is the server's value under the data key, read as a string. 0 means not
                    // yet active and continues to phone binding, and 1 means already active. Any
                    // other value gets no response here.
                    String data = FastJsonTo.StringToObject(RegisterActivity.this, s, String.class, "data");
                    if ("0".equals(data)) {
                        //进行绑定手机操作
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SchoolEntity", schoolsEntity);
                        bundle.putString("user_account", etRegisterStudentId.getText().toString().trim());
                        // The trimmed id is sent on under user_account, the same value the server
                        // just checked.
                        readyGo(BindPhoneActivity.class, bundle);
                    } else if ("1".equals(data)){
                        ToastUtil.showShort(RegisterActivity.this, getString(R.string.account_had_activate));
                    }
                }

                @Override
                public void fail(String hint) {
                    ToastUtil.showShort(RegisterActivity.this, hint);
                }
            });
        }
    }


    @OnClick({R.id.tv_register_ensure, R.id.btn_register_no_tip})
    public void onClick(View view) {
        // The keyboard is closed first, for both buttons.
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.tv_register_ensure:
                //点击确定
                if (TextUtils.isEmpty(etRegisterStudentId.getText().toString().trim())) {
                    // The toast for an empty field is that field's own hint. For the id field,
                    // that hint changes once the no-tip button has been pressed.
                    showToast(etRegisterStudentId.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etRegisterStudentName.getText().toString().trim())) {
                    showToast(etRegisterStudentName.getHint().toString());
                    return;
                }
                // Without phone-state permission no request is sent. Instead, a dialog is shown
                // with request code 10001, and any exception from showing it is only printed.
                if (PermissionsChecker.checkPermissions(this, PermissonsConstant.READ_PHONE_STATE)) {
                    register();
                } else {
                    try {
                        new PermissionInfoDialog(this).showDialog(10001, PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btn_register_no_tip:
                tvRegisterNoTip.setVisibility(View.VISIBLE);
                btnRegisterNoTip.setVisibility(View.GONE);
                // Changing the id field's hint also changes the message shown by the empty-id
                // check above.
                etRegisterStudentId.setHint(R.string.input_phone_card_id);
                break;
        }
    }

    private void setTextView() {
    }
}
