/*
 * Runs password recovery in two steps inside one layout. Step one, ll_findpsw_one, takes account,
 * phone and the SMS code; step two, ll_findpsw_two, takes the new password twice. getCode stores
 * the server-returned code, and step one's confirm compares the typed code with it before calling
 * getEnsure. getEnsure's success swaps the two layouts and notifies the UpdateTitleListener. Step
 * two validates both passwords and calls modify. modify reuses account and phone from step one,
 * and on success clears the saved login and fingerprint flags, finishes all activities and opens
 * the login screen.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class FindPswFragment extends BaseFragment {

    @BindView(R.id.ll_findpsw_one)
    LinearLayout ll_findpsw_one;
    @BindView(R.id.ll_findpsw_two)
    LinearLayout ll_findpsw_two;
    @BindView(R.id.et_findback_pwd_phone)
    EditText et_findback_pwd_phone;
    @BindView(R.id.timebtn_findback_pwd_code)
    TimeButton timebtn_findback_pwd_code;
    @BindView(R.id.et_findback_pwd_pwd)
    ClearEditText et_findback_pwd_pwd;
    @BindView(R.id.et_findback_pwd_id)
    ClearEditText et_findback_pwd_id;
    @BindView(R.id.tv_findback_pwd_ensure)
    TextView tv_findback_pwd_ensure;
    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText et_modify_pwd_pwd1;
    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText et_modify_pwd_pwd2;
    @BindView(R.id.tv_activation_sure)
    TextView tv_activation_sure;

    /**
     * Set only by a successful code request; step one rejects every typed code while this is
     * empty.
     */
    private String code = "";
    /**
     * Written by step one's clicks and read later by getEnsure and modify; step two never re-reads
     * the inputs.
     */
    private String phone = "";
    private String account = "";
    private String pwd1 = "";//密码1
    private String pwd2 = "";//密码2
    /**
     * Null when the no-argument constructor is used, in which case the title strips are never
     * switched.
     */
    private UpdateTitleListener mUpdateListener;

    /**
     * Leaves mUpdateListener null; getEnsure checks for that before calling it.
     */
    public FindPswFragment() {
        super();
    }

    public FindPswFragment(UpdateTitleListener listener) {
        super();
        mUpdateListener = listener;
    }


    @Override
    protected void loadData() {
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_findpsw;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.tv_findback_pwd_ensure, R.id.timebtn_findback_pwd_code, R.id.tv_activation_sure})
    void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.timebtn_findback_pwd_code:
                // The button is disabled first; it is re-enabled only after the phone check
                // passes, right before the request.
                timebtn_findback_pwd_code.setCan_click(false);
                account = et_findback_pwd_id.getText().toString().trim();
                phone = et_findback_pwd_phone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    // The missing-account toast reuses the account field's hint text.
                    Toast.makeText(getContext(), et_findback_pwd_id.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only an 11-character phone starting with "1" is sent. For example, "12345678901"
                // passes, while "1234567890" (10 characters) shows the format error.
                if (phone.length() == 11 && phone.substring(0, 1).equals("1")) {
                    timebtn_findback_pwd_code.setCan_click(true);
                    getCode(phone);
                } else {
                    Toast.makeText(getContext(), getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.tv_findback_pwd_ensure:
                // The value compared with code below is the verification code typed by the user.
                String pwd = et_findback_pwd_pwd.getText().toString().trim();
                account = et_findback_pwd_id.getText().toString().trim();
                phone = et_findback_pwd_phone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getContext(), et_findback_pwd_id.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getContext(), getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Moves to step two only through getEnsure's success callback, never directly from
                // here.
                if (!TextUtils.isEmpty(code) && pwd.equals(code)) {
                    getEnsure();
                } else {
                    Toast.makeText(getContext(), getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.tv_activation_sure:
                // 修改密码
                pwd1 = et_modify_pwd_pwd1.getText().toString().trim();
                pwd2 = et_modify_pwd_pwd2.getText().toString().trim();

                // pwd1 must be non-empty and pass TextUtil.isPasswordType; pwd2 is only checked
                // for emptiness and then for equality with pwd1.
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                    et_modify_pwd_pwd1.setShakeAnimation();
                    ToastUtil.showShort(getContext(), getString(R.string.input_pwd_hint_right));
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    et_modify_pwd_pwd2.setShakeAnimation();
                    ToastUtil.showShort(getContext(), getString(R.string.input_pwd_hint2));
                    return;
                }
                // An exact string comparison after trimming, so "abc123" and "abc124" are rejected
                // with the mismatch toast.
                if (!pwd1.equals(pwd2)) {
                    ToastUtil.showShort(getContext(), getString(R.string.pwd_not_same));
                    return;
                }
                // LoginActivityNewActivity is finished before the request is sent, whatever the
                // request's result.
                BaseAppManager.getAppManager().finishActivity(LoginActivityNewActivity.class);

                modify();
                break;
        }

    }

    private void modify() {
        // Both passwords go to the server along with account and phone captured in step one.
        HttpPost.getDataDialog(this, LoginApiPresent.changeUserPasswordFirst(pwd1, pwd2, account, phone),
                new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        if (FastJsonTo.StringToTrue(getContext(), data)) {
                            // Each flag is set false in memory and then saved, so both values read
                            // false until something sets them again.
                            Constants.IS_LOGIN = false;
                            GetData.save(getContext(), Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                            Constants.FINGERPRINT_ENABLED = false;
                            GetData.save(getContext(), Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                            // All activities are finished before the login screen is started from
                            // this fragment.
                            BaseAppManager.getAppManager().finishAllActivity();
                            Bundle bundle = new Bundle();
                            // The login screen receives the phone, not the account, as
                            // user_account, together with the new password.
                            bundle.putString("user_account", phone);
                            bundle.putString("user_pwd", pwd1);
                            readyGoThenKill(LoginActivityNewActivity.class, bundle);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(getContext(), error);
                    }
                });
    }


    private void getEnsure() {
        HttpPost.getDataDialog(this, LoginApiPresent.FindUserPassword(account, phone, code),
                new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        // When StringToTrue returns false, the layout stays on step one.
                        if (FastJsonTo.StringToTrue(getContext(), data)) {
                            ll_findpsw_one.setVisibility(View.GONE);
                            ll_findpsw_two.setVisibility(View.VISIBLE);
                            // The hosting activity learns of the step change only through this
                            // callback.
                            if (mUpdateListener != null) {
                                mUpdateListener.update();
                            }
                        }
                    }


                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(getContext(), error);
                    }
                });
    }

    private void getCode(String phone) {
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "1", account, "", "", "", -1),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void success(String data) {
                        // Parsed data becomes the expected code; null or empty data calls setClean
                        // on the button and leaves code unchanged.
                        ToastEntity entity = FastJsonTo.StringToObject(getContext(), data, ToastEntity.class);
                        if (entity != null && !TextUtils.isEmpty(entity.getData()))
                            code = entity.getData();
                        else
                            timebtn_findback_pwd_code.setClean();

                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(getContext(), error);
                    }
                });

    }

    /**
     * Package-private, with a single callback that fires once verification succeeds.
     */
    interface UpdateTitleListener {
        void update();
    }
}
