/*
 * Lets a user bind a phone number before setting a first password. The account and school arrive
 * in the launch extras. Tapping the code button validates the phone and calls getCode, which
 * stores the server-returned code in code. Confirming compares the typed code with that value and
 * calls loadgetInfo, which binds the phone and on success passes the account and phone on to
 * ModifyPwdActivity. The phone and code fields carry state from the code request to the confirm
 * step.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.dialog.NoCodeDialog;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

/**
 * 绑定手机
 */

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_bind_phone_code)
    com.example.microcampus.widget.ClearEditText etBindPhoneCode;
    @BindView(R.id.et_bind_phone_phone)
    EditText etBindPhonePhone;
    @BindView(R.id.timebtn_bind_phone_code)
    TimeButton timebtnBindPhoneCode;
    /**
     * Both come from the launch extras; schoolsEntity must be present before a code is requested,
     * since getCode reads it without a check.
     */
    SchoolsEntity schoolsEntity;
    String userAccount;
    private String phone;
    /**
     * Empty until getCode succeeds, so confirming is refused until then.
     */
    private String code = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Extras are read under the keys user_account and SchoolEntity; a missing key leaves the
        // field null.
        userAccount = extras.getString("user_account");
        schoolsEntity = (SchoolsEntity) extras.getSerializable("SchoolEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.binding_phone);
        // Passes 60000 as the countdown length, the same value ActivateFragment uses.
        timebtnBindPhoneCode.setLenght(60000);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @OnClick({R.id.timebtn_bind_phone_code, R.id.tv_bind_phone_no_code, R.id.tv_bind_phone_ensure})
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.timebtn_bind_phone_code:
                // Disabled up front and re-enabled only when the phone passes both checks, just
                // before getCode.
                timebtnBindPhoneCode.setCan_click(false);
                phone = etBindPhonePhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                } else {
                    // Same rule as ActivateFragment: exactly 11 characters with a leading 1, so
                    // "20000000000" is rejected.
                    if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                        Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    } else {
                        timebtnBindPhoneCode.setCan_click(true);
                        getCode(phone);
                    }
                }
                break;
            case R.id.tv_bind_phone_no_code:
                NoCodeDialog noCodeDialog = new NoCodeDialog(this);
                noCodeDialog.showDialog();
                break;
            case R.id.tv_bind_phone_ensure:
                String strCoder = etBindPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(strCoder)) {
                    Toast.makeText(this, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                } else {
                    // An empty stored code means none has been received, so any entry fails;
                    // otherwise the text must match exactly.
                    if (TextUtils.isEmpty(code) || !strCoder.equals(code)) {
                        Toast.makeText(this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                    } else {
                        loadgetInfo();
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // Unlike ActivateFragment, the account sent is userAccount from the extras rather than a
        // typed student ID.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "0", userAccount,
                schoolsEntity.getId(), schoolsEntity.getIs_school(), "", -1), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                ToastEntity entity = FastJsonTo.StringToObject(BindPhoneActivity.this, json, ToastEntity.class);
                // Empty or unparsable data resets the countdown button through setClean and leaves
                // code unchanged.
                if (entity == null || TextUtils.isEmpty(entity.getData())) {
                    timebtnBindPhoneCode.setClean();
                } else {
                    code = entity.getData();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(BindPhoneActivity.this, msg);
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * 第一次登录验证手机号
     */
    private void loadgetInfo() {
        if (schoolsEntity != null) {
            // A null school skips the bind request without any message.
            HttpPost.getDataDialog(this, LoginApiPresent.userBindMobile(
                    userAccount, phone, schoolsEntity.getId(), schoolsEntity.getIs_school(), code, "110000200001010000"), new SuccessListenter() {
                @Override
                public void success(String json) {
                    if (FastJsonTo.StringToTrue(BindPhoneActivity.this, json)) {
                        // The next screen receives ISFirst 1, type 0 and the account and phone,
                        // and readyGoThenKill is given ModifyPwdActivity with this bundle.
                        Bundle bundle = new Bundle();
                        bundle.putInt("ISFirst", 1);
                        bundle.putString("user_account", userAccount);
                        bundle.putString("user_phone", phone);
                        bundle.putInt("type", 0);
                        readyGoThenKill(ModifyPwdActivity.class, bundle);

                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(BindPhoneActivity.this, msg);
                }
            });
        }
    }
}
