/*
 * Drives the phone login screen. Tapping login checks that phone, SMS code and password are filled
 * and that READ_PHONE_STATE is granted, then login() posts all three. A successful reply is saved,
 * and the user is sent to MainActivity or NewStuMainActivity depending on new_student. When the
 * fingerprint API exists and fingerprint login was enabled with a stored username and password,
 * initFingerprintCore starts authentication and shows a dialog. mResultListener records the result
 * in mFingerprintAuthenticated, which the dialog's login button checks before loginFinger() posts
 * the stored credentials. mContext is cast to LoginActivityNewActivity in several places, so the
 * fragment must be hosted by that activity.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.MainActivity;
import com.example.microcampus.NewStuMainActivity;
import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.core.FingerprintCore;
import com.example.microcampus.core.FingerprintUtil;
import com.example.microcampus.dialog.FingerprintLoginDialog;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.UploadUtils;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

/**
 * @description：登录
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.et_login_phone)
    ClearEditText et_login_phone;
    @BindView(R.id.timebtn_login_code)
    TimeButton timebtn_login_code;
    @BindView(R.id.et_login_code)
    ClearEditText et_login_code;
    @BindView(R.id.et_login_pwd)
    ClearEditText et_login_pwd;
    @BindView(R.id.tv_login_login)
    TextView tv_login_login;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tv_login_forget_pwd;
    @BindView(R.id.checkbox_fingerprint_authentication)
    CheckBox checkbox_fingerprint_authentication;
    /**
     * Values from the three-argument constructor, used only to prefill the form in setValues; both
     * are null with the no-argument constructor.
     */
    private String mAccount;
    private String mPwd;

    /**
     * Taken from the constructor when given, otherwise filled with the host activity in
     * initViewsAndEvents.
     */
    private Context mContext;
    /**
     * 指纹相关
     */
    private FingerprintCore mFingerprintCore;
    private FingerprintLoginDialog fingerprintLoginDialog;
    /**
     * Set true only by onAuthenticateSuccess and cleared on error or before a new authentication;
     * the dialog's login button does nothing while it is false.
     */
    private boolean mFingerprintAuthenticated = false;

    /**
     * 指纹验证结果获取
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {

        @Override
        public void onAuthenticateSuccess() {
            // The dialog is given state 0 on success, 1 on a failed match and 2 on an error; the
            // null checks matter because a result can arrive before the dialog is created.
            mFingerprintAuthenticated = true;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(0);
            }
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            // A failed match does not touch the flag, so it keeps its earlier value.
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(1);
            }
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            // Clearing the flag makes later presses of the dialog's login button return without
            // logging in.
            mFingerprintAuthenticated = false;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(2);
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    public FingerprintCore getmFingerprintCore() {
        return mFingerprintCore;
    }

    public LoginFragment() {
    }

    /**
     * An explicit context here takes priority over getActivity() in initViewsAndEvents.
     */
    public LoginFragment(Context context, String account, String pwd) {
        this.mContext = context;
        this.mAccount = account;
        this.mPwd = pwd;
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_login;
    }


    @Override
    protected void initViewsAndEvents() {
        if (mContext == null) {
            mContext = getActivity();
        }
        // Without the API, mFingerprintCore is never created and the checkbox is hidden, so its
        // click branch cannot run.
        if (Constants.HAS_FINGERPRINT_API) {
            initFingerprintCore();
        } else {
            checkbox_fingerprint_authentication.setVisibility(View.GONE);
        }
        // This must run after view binding because it writes into the bound edit texts.
        setValues(mAccount, mPwd);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.timebtn_login_code, R.id.tv_login_login, R.id.tv_login_forget_pwd, R.id.checkbox_fingerprint_authentication})
    void onClick(View view) {
        // Runs for every bound click and casts mContext, which needs the host to be
        // LoginActivityNewActivity.
        BaseTools.closeKeyBord((LoginActivityNewActivity) mContext);
        switch (view.getId()) {
            case R.id.checkbox_fingerprint_authentication:
                //开启指纹验证
                if ((checkbox_fingerprint_authentication.isChecked()) && mFingerprintCore.isSupport()) {
                    if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                        ToastUtil.showShort(mContext, getString(R.string.fingerprint_recognition_not_enrolled));
                        //引导用户到设置中去进行设置
                        FingerprintUtil.openFingerPrintSettingPage(mContext);
                        checkbox_fingerprint_authentication.setChecked(false);
                    }
                }
                // The box state is read after that correction. For example, ticking it with no
                // enrolled fingerprints ends with false stored both in Constants and through
                // GetData.
                Constants.FINGERPRINT_ENABLED = (checkbox_fingerprint_authentication.isChecked());
                GetData.save(mContext, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);

                break;
            case R.id.timebtn_login_code:
                // The button is made unclickable first and is made clickable again only once the
                // number passes both checks below.
                timebtn_login_code.setCan_click(false);
                String phone = et_login_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), et_login_phone.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                } else if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                    Toast.makeText(getContext(), getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                timebtn_login_code.setCan_click(true);
                getCode(phone);
                break;
            case R.id.tv_login_forget_pwd:
                readyGo(FindPswActivity.class);
                break;
            case R.id.tv_login_login:
                // Each field must be non-empty after trimming, and its own hint text is shown as
                // the message.
                if (TextUtils.isEmpty(et_login_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), et_login_phone.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_login_code.getText().toString().trim())) {
                    Toast.makeText(getActivity(), et_login_code.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_login_pwd.getText().toString().trim())) {
                    Toast.makeText(getActivity(), et_login_pwd.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }

                // Without the permission, an explanation dialog is shown with request code 10001
                // and login() is not called from here.
                if (PermissionsChecker.checkPermissions(mContext, PermissonsConstant.READ_PHONE_STATE)) {
                    login();
                } else {
                    try {
                        PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog((LoginActivityNewActivity) mContext);
                        permissionInfoDialog.showDialog(10001, PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getCode(String phone) {
        // The phone is sent with fixed arguments "4", four empty strings and -1. A successful
        // reply is ignored, and only a failure message is shown.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "4", "", "", "", "", -1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String str) {
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getContext(), error);
            }
        });
    }


    /**
     * An empty account falls back to the last saved Constants.LOGIN_INFO, and an empty password
     * clears the field.
     */
    public void setValues(String account, String psw) {
        if (TextUtils.isEmpty(account)) {
            et_login_phone.setText(Constants.LOGIN_INFO);
        } else {
            et_login_phone.setText(account);
        }
        if (TextUtils.isEmpty(psw)) {
            et_login_pwd.setText("");
        } else {
            et_login_pwd.setText(psw);
        }
    }

    /**
     * 登录接口
     */
    public void login() {
        // Phone, password and code are read and trimmed when the request is built, so later edits
        // do not affect it.
        HttpPost.getDataDialogLogin((LoginActivityNewActivity) mContext, LoginApiPresent.loginTwoParams(mContext, et_login_phone.getText().toString().trim(), et_login_pwd.getText().toString().trim(), et_login_code.getText().toString().trim()), new SuccessListenter() {
            @Override
            public void success(String str) {
                UserEntity userEntity = FastJsonTo.StringToObject(mContext, str, UserEntity.class);
                // A reply that fails to parse or lacks user_info produces no message and no
                // navigation.
                if ((userEntity != null) && (userEntity.getUser_info() != null)) {
                    // The typed password, not anything from the reply, is what gets stored with
                    // the user.
                    SaveUserInfo.save(mContext, userEntity, et_login_pwd.getText().toString().trim());

                    // The phone is remembered only when non-empty, so the next setValues call with
                    // an empty account can prefill it.
                    if(!TextUtils.isEmpty(et_login_phone.getText().toString().trim())){
                        Constants.LOGIN_INFO = et_login_phone.getText().toString().trim();
                        GetData.save(mContext, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    }

                    //成功即上传点击片广数据
                    UploadUtils.uploadClickAdNumData(mContext);

                    // Exactly "0" leads to MainActivity; any other value, such as "1", leads to
                    // NewStuMainActivity.
                    if (userEntity.getUser_info().getNew_student().equals("0")) {
                        readyGoThenKill(MainActivity.class);
                    } else {
                        readyGoThenKill(NewStuMainActivity.class);
                    }

                    //登录IM
                    ImLoginUtil.getInstance().imLogin();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }


    private void initFingerprintCore() {
        mFingerprintCore = new FingerprintCore(mContext);
        // The listener is registered before startAuthenticate so that every result reaches
        // mResultListener.
        mFingerprintCore.setFingerprintManager(mResultListener);
        if (!mFingerprintCore.isSupport()) {
            ToastUtil.showShort(mContext, getString(R.string.fingerprint_hardware_not_detected));
            checkbox_fingerprint_authentication.setVisibility(View.GONE);
        } else {
            checkbox_fingerprint_authentication.setChecked(Constants.FINGERPRINT_ENABLED);
            // Automatic fingerprint login needs the saved flag plus a non-empty stored username
            // and password.
            if (Constants.FINGERPRINT_ENABLED
                    && (!TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME))
                    && (!TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD))) {
                if (mFingerprintCore.isHasEnrolledFingerprints()) {
                    mFingerprintAuthenticated = false;
                    mFingerprintCore.startAuthenticate();
                } else {
                    ToastUtil.showShort(mContext, getString(R.string.fingerprint_recognition_not_enrolled));
                    //引导用户到设置中去进行设置
                    FingerprintUtil.openFingerPrintSettingPage(mContext);
                    // Returning here skips the dialog, so no fingerprint prompt is left waiting.
                    return;
                }
                //启动指纹验证对话框
                fingerprintLoginDialog = new FingerprintLoginDialog(mContext);
                fingerprintLoginDialog.showDialog();
                fingerprintLoginDialog.setOnClickListener(new FingerprintLoginDialog.OnClickListener() {
                    @Override
                    public void onClickLogin() {
                        // A press before a successful match is ignored, and the dialog stays as it
                        // is.
                        if (!mFingerprintAuthenticated) {
                            return;
                        }
                        loginFinger();
                    }

                    @Override
                    public void onClickCancle() {
                        // Cancelling stops the sensor authentication started in
                        // initFingerprintCore.
                        mFingerprintCore.cancelAuthenticate();
                    }
                });
            }
        }
    }

    public void loginFinger() {
        // The stored password is passed through Base64Demo.decode before use, and the same decoded
        // value is saved on success.
        final String pwd = Base64Demo.decode(Constants.FINGERPRINT_ENABLED_PASSWORD);
        // Unlike login(), this uses loginParams with only the stored username and password,
        // without any SMS code.
        HttpPost.getDataDialogLogin((LoginActivityNewActivity) mContext, LoginApiPresent.loginParams(mContext, Constants.FINGERPRINT_ENABLED_USERNAME, pwd), new SuccessListenter() {
            @Override
            public void success(String str) {
                UserEntity userEntity = FastJsonTo.StringToObject(mContext, str, UserEntity.class);
                // 成功
                if ((userEntity != null) && (userEntity.getUser_info() != null)) {
                    SaveUserInfo.save(mContext, userEntity, pwd);

                    // LOGIN_INFO is taken from the phone field as it currently reads, not from the
                    // stored username.
                    Constants.LOGIN_INFO = et_login_phone.getText().toString().trim();
                    GetData.save(mContext, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);

                    //登录IM
                    ImLoginUtil.getInstance().imLogin();

                    //成功即上传点击片广数据
                    UploadUtils.uploadClickAdNumData(mContext);

                    // Every open activity is finished before the next screen starts, so back does
                    // not return to login.
                    BaseAppManager.getAppManager().finishAllActivity();
                    if (userEntity.getUser_info().getNew_student().equals("0")) {
                        readyGoThenKill(MainActivity.class);
                    } else {
                        readyGoThenKill(NewStuMainActivity.class);
                    }

                }
            }

            @Override
            public void fail(String error) {
                // 失败
                ToastUtil.showShort(mContext, error);
            }
        });
    }

}
