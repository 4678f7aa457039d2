/*
 * Sets or changes a password. type picks the toolbar title, and isfirst picks what happens after
 * success. onClick validates the two entries, finishes any LoginActivityNewActivity and calls
 * modify(), which posts both passwords with account and phone. On a true reply, login state is
 * cleared. With isfirst 0 the screen simply closes. Otherwise fingerprint login is turned off, all
 * activities are finished and the login screen is reopened with the phone and new password.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

/**
 * @description：修改密码、忘记密码、设置密码
 */
public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText etModifyPwdPwd1;
    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText etModifyPwdPwd2;
    /**
     * Read from the extras; phone is also what gets handed back to the login screen as the
     * account.
     */
    private String account,phone;
    /**
     * Both default to 0 when the extra is absent.
     */
    private int isfirst = 0;
    private int type = 0;
    /**
     * Kept as fields so the asynchronous success callback sends the same password that was
     * validated.
     */
    private String pwd1 = "", pwd2 = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        account = extras.getString("user_account");
        isfirst = extras.getInt("ISFirst", 0);
        type = extras.getInt("type", 0);
        phone = extras.getString("user_phone");

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Any type other than 0 or 1 leaves the toolbar title unchanged.
        if (type == 0)
            toolbarTitle.setText(R.string.set_pwd);
        if (type == 1)
            toolbarTitle.setText(R.string.modify_pwd);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @OnClick({R.id.tv_modify_pwd_ensure})
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        if (view.getId() == R.id.tv_modify_pwd_ensure) {
            pwd1 = etModifyPwdPwd1.getText().toString().trim();
            pwd2 = etModifyPwdPwd2.getText().toString().trim();
            // Only the first entry must satisfy TextUtil.isPasswordType; the second only needs to
            // be non-empty, because it must then equal the first.
            if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                etModifyPwdPwd1.setShakeAnimation();
                showToast(getString(R.string.input_pwd_hint_right));
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                etModifyPwdPwd2.setShakeAnimation();
                showToast(getString(R.string.input_pwd_hint2));
                return;
            }
            if (pwd1.equals(pwd2)) {
                // The login activity is finished before the request is sent, whatever the outcome
                // of the request.
                BaseAppManager.getAppManager().finishActivity(LoginActivityNewActivity.class);
                modify();
            } else {
                showToast(getString(R.string.pwd_not_same));
                return;
            }
        }
    }

    private void modify() {
        HttpPost.getDataDialog(this, LoginApiPresent.changeUserPasswordFirst(pwd1,pwd2,account,phone), new SuccessListenter() {
            @Override
            public void success(String str) {
            	// A reply that StringToTrue judges false produces no message and leaves the screen
            	// open.
            	if (FastJsonTo.StringToTrue(ModifyPwdActivity.this, str)) {
                    Constants.IS_LOGIN = false;
                    GetData.save(ModifyPwdActivity.this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                    if (isfirst == 0) {
                        ToastUtil.showShort(ModifyPwdActivity.this, getString(R.string.setting_modify_toast_success));
                        finish();
                    } else {
                        // With FINGERPRINT_ENABLED false, LoginFragment does not start fingerprint
                        // login when it is reopened.
                        Constants.FINGERPRINT_ENABLED = false;
                        GetData.save(ModifyPwdActivity.this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                        BaseAppManager.getAppManager().finishAllActivity();
                        Bundle bundle = new Bundle();
                        // The bundle uses the account and password keys that prefill the reopened
                        // login screen.
                        bundle.putString("user_account", phone);
                        bundle.putString("user_pwd", pwd1);
                        readyGoThenKill(LoginActivityNewActivity.class, bundle);
                    }

                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ModifyPwdActivity.this, error);
            }
        });
    }
}
