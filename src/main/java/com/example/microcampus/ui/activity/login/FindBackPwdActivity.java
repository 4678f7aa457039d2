/*
 * Recovers a password through an SMS code on one screen. The user enters account and phone, and
 * the code button asks the server for a code, which getCode stores in the code field. Confirm
 * compares the typed code with that stored code, then getEnsure asks the server to verify account,
 * phone and code. On success it hands the account and phone on to ModifyPwdActivity. The fields
 * code, phone and account are shared between onClick and the request callbacks, so onClick must
 * refresh account before getCode builds its request.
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

public class FindBackPwdActivity extends BaseActivity {

    @BindView(R.id.et_findback_pwd_phone)
    EditText etFindbackPwdPhone;
    @BindView(R.id.timebtn_findback_pwd_code)
    TimeButton timebtnFindbackPwdCode;
    @BindView(R.id.et_findback_pwd_pwd)
    ClearEditText etFindbackPwdPwd;
    @BindView(R.id.et_findback_pwd_id)
    ClearEditText etFindbackPwdId;
    /**
     * Stays empty until a code request returns non-empty data; while empty, confirm always
     * rejects.
     */
    private String code = "";
    /**
     * Both are re-read from the inputs on every code or confirm click, then used by the requests.
     */
    private String phone = "";
    private String account = "";

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.find_back_pwd);
        // Sets the countdown length to 60 * 1000 = 60000 before any code request can start it.
        timebtnFindbackPwdCode.setLenght(60 * 1000);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_find_back_pwd;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * One handler serves all three views; the keyboard is closed first for every click.
     */
    @OnClick({R.id.tv_findback_pwd_no_pwd, R.id.tv_findback_pwd_ensure, R.id.timebtn_findback_pwd_code})
    public void onClick(View view) {
        BaseTools.closeKeyBord(FindBackPwdActivity.this);
        switch (view.getId()) {
            case R.id.timebtn_findback_pwd_code:
                //获取验证码

                timebtnFindbackPwdCode.setCan_click(false);
                account = etFindbackPwdId.getText().toString().trim();
                phone = etFindbackPwdPhone.getText().toString().trim();
                // Account is checked before phone; the toast reuses the account field's hint as
                // its message.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, etFindbackPwdId.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A phone passes only with 11 characters and a leading "1". For example,
                // "12345678901" is accepted, while "0123456789" (10 characters) or "22345678901"
                // (leading 2) shows the format error.
                if (phone.length() == 11 && phone.substring(0, 1).equals("1")) {
                    timebtnFindbackPwdCode.setCan_click(true);
                    getCode(phone);
                } else {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            case R.id.tv_findback_pwd_ensure:
                //确定
                String pwd = etFindbackPwdPwd.getText().toString().trim();
                account = etFindbackPwdId.getText().toString().trim();
                phone = etFindbackPwdPhone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, etFindbackPwdId.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty code means no code has been received yet, so the click ends with the
                // same error as a wrong code.
                if (!TextUtils.isEmpty(code) && pwd.equals(code)) {
                    getEnsure();
                } else {
                    Toast.makeText(this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            case R.id.tv_findback_pwd_no_pwd:
                //不接收
                new NoCodeDialog(this).showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the phone field; account is read from the field as onClick last set
     * it.
     */
    private void getCode(String phone) {

        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "1", account, "", "", "", -1),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }


                    @Override
                    public void success(String data) {
                        // The response is parsed into a ToastEntity whose data is taken as the
                        // expected code.
                        ToastEntity entity = FastJsonTo.StringToObject(FindBackPwdActivity.this, data, ToastEntity.class);
                        // If parsing yields null or empty data, setClean is called on the button
                        // and code keeps its previous value.
                        if (entity != null && !TextUtils.isEmpty(entity.getData()))
                            code = entity.getData();
                        else
                            timebtnFindbackPwdCode.setClean();

                    }


                    @Override
                    public void fail(String error) {
                        // On failure only a toast is shown; code is left unchanged.
                        ToastUtil.showShort(FindBackPwdActivity.this, error);
                    }
                });

    }


    private void getEnsure() {

        HttpPost.getDataDialog(this, LoginApiPresent.FindUserPassword(account, phone, code),
                new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        // Nothing happens on this screen when StringToTrue returns false for the
                        // response.
                        if (FastJsonTo.StringToTrue(FindBackPwdActivity.this, data)) {
                            Bundle bundle = new Bundle();
                            // Bundle keys and values for ModifyPwdActivity: ISFirst 1, type 1,
                            // plus the verified account and phone.
                            bundle.putInt("ISFirst", 1);
                            bundle.putString("user_account", account);
                            bundle.putString("user_phone", phone);
                            bundle.putInt("type", 1);
                            readyGoThenKill(ModifyPwdActivity.class, bundle);
                        }

                    }


                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(FindBackPwdActivity.this, error);
                    }
                });

    }
}
