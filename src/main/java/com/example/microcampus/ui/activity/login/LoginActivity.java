/*
 * Runs the sign-in screen. It fills in the account and password fields, then signs in either with
 * the typed credentials or with the credentials saved for fingerprint login. It also offers a
 * hidden dialog for switching the server environment. Both sign-in paths first need the
 * READ_PHONE_STATE permission; when it is missing they go through a dialog or HelpActivity, and
 * the result comes back in onActivityResult under request code 10001 or 102. Fingerprint results
 * arrive asynchronously through mResultListener, which stores success in fingerprintAuthenticated,
 * and the fingerprint dialog's login button reads that flag. A successful login saves the user
 * data, closes every open activity and opens MainActivity.
 */
package com.example.microcampus.ui.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.core.FingerprintCore;
import com.example.microcampus.core.FingerprintUtil;
import com.example.microcampus.dialog.FingerprintLoginDialog;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.entity.CheckHostEntity;
import com.example.microcampus.entity.HostEntity;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.UploadUtils;
import com.example.microcampus.widget.ClearEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.scll_login)
    ScrollView scllLogin;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.checkbox_fingerprint_authentication)
    CheckBox checkboxFingerprintAuthentication;
    @BindView(R.id.iv_login_logo)
    ImageView ivLogo;

    /**
     * Both default to empty and are overwritten by getBundleExtras. A missing extra yields null,
     * which initViewsAndEvents treats the same as empty through TextUtils.isEmpty.
     */
    String account = "";
    String pwd = "";
    /**
     * Created only when Constants.HAS_FINGERPRINT_API is true, so it stays null otherwise.
     * onResume checks for null. The checkbox branch of onClick can only be reached while the
     * checkbox is visible, which requires this core to exist.
     */
    private FingerprintCore mFingerprintCore;
    private FingerprintLoginDialog fingerprintLoginDialog;
    /**
     * Set only by the success callback of mResultListener. Failure, error and the dialog's cancel
     * clear it. It gates the dialog's login button and the resumed login on request 102.
     */
    private boolean fingerprintAuthenticated = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        account = extras.getString("user_account");
        pwd = extras.getString("user_pwd");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // An empty or absent account falls back to the last remembered account held in
        // Constants.LOGIN_INFO.
        if (TextUtils.isEmpty(account)) {
            etLoginPhone.setText(Constants.LOGIN_INFO);
        } else {
            etLoginPhone.setText(account);
        }
        if (TextUtils.isEmpty(pwd)) {
            etLoginPwd.setText("");
        } else {
            etLoginPwd.setText(pwd);
        }
        // Without fingerprint API support the core is never built and the checkbox is hidden.
        if (Constants.HAS_FINGERPRINT_API) {
            initFingerprintCore();
        } else {
            checkboxFingerprintAuthentication.setVisibility(View.GONE);
        }
        initCheckHost();
    }

    /**
     * Counts logo taps and records when the first tap of the current batch happened.
     */
    private int clickCount = 0;
    private long startMill = 0;
    /**
     * Filled only once, when the host dialog is first built. Later openings reuse the same dialog
     * and the same list.
     */
    private List<HostEntity> hostList = new ArrayList<>();
    private AlertDialog mHostDialog;

    // Tapping the logo 10 times within 3 seconds opens the host switch dialog
    private void initCheckHost() {
        // The time window runs from the first tap of a batch to the tenth. Whatever the timing,
        // the tenth tap resets the counter to zero.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap of a batch records the start time, so later taps never extend
                // the window.
                if (clickCount == 0) {
                    startMill = System.currentTimeMillis();
                }
                clickCount++;
                // Example: if the tenth tap comes 2800 ms after the first, 2800 <= 3000 and the
                // dialog shows. If it comes 3500 ms after, nothing shows, the count still resets,
                // and the next tap starts a new batch.
                if (clickCount == 10) {
                    if (System.currentTimeMillis() - startMill <= 3000) {
                        if (mHostDialog == null) {
                            hostList.add(new HostEntity("开发环境", "dev", true));
                            hostList.add(new HostEntity("UT单元测试", "ut", false));
                            hostList.add(new HostEntity("IT集成测试", "it", false));
                            hostList.add(new HostEntity("ST系统测试", "st", false));
                            hostList.add(new HostEntity("正式环境", "rls", false));
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_listview, null);
                            ListView listView = (ListView) view.findViewById(R.id.listview);
                            CheckHostAdapter adapter = new CheckHostAdapter(LoginActivity.this, hostList);
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The index is remembered for the positive button. The loop
                                    // leaves exactly one entry checked, and the adapter is
                                    // refreshed to redraw the marks.
                                    hostStrPos = position;
                                    for (int i = 0; i < hostList.size(); i++) {
                                        if (i == position) {
                                            hostList.get(position).setCheck(true);
                                        } else {
                                            hostList.get(i).setCheck(false);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            builder.setView(view);
                            builder.setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This handler runs before the dialog dismisses. That way the
                                    // chosen index is read before the dismiss listener resets it
                                    // to 0.
                                    String hostStrSend = hostList.get(hostStrPos).getHostStrSend();
                                    // The choice is saved under "HOST_KEY" before setCheckHost
                                    // runs its request.
                                    GetData.save(LoginActivity.this, "HOST_KEY", hostStrSend);
                                    setCheckHost();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setCancelable(true);
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Runs on every dismiss, whether after ensure, cancel or back,
                                    // so the next opening starts from index 0.
                                    hostStrPos = 0;
                                }
                            });
                            mHostDialog = builder.create();
                            // Touching outside does not close the dialog, but setCancelable(true)
                            // still lets the back key close it.
                            mHostDialog.setCanceledOnTouchOutside(false);
                        }
                        mHostDialog.show();
                    }
                    clickCount = 0;
                }
            }
        });
    }

    /**
     * Index into hostList chosen in the host dialog. It returns to 0 each time the dialog is
     * dismissed.
     */
    private int hostStrPos = 0;

    private void setCheckHost() {
        // HostUtil.setHeaderHost runs before the check request is sent. The request is tagged with
        // this activity.
        HostUtil.setHeaderHost();
        OkGo.post("http://hostcheck.example/").tag(this).params(new HttpParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                CheckHostEntity checkHostEntity = FastJsonTo.StringToObject(LoginActivity.this, data, CheckHostEntity.class);
                // A switch succeeds only if the response parses and has a non-empty gate. In that
                // case the returned app key is saved, the product name appears in the toast and
                // this screen finishes.
                if (checkHostEntity != null && !TextUtils.isEmpty(checkHostEntity.getGate())) {
                    GetData.save(LoginActivity.this, "ALIBAICHUAN_APP_SAVE_KEY", checkHostEntity.getAlibaichuan_app_key());
                    ToastUtil.showShort(LoginActivity.this, getString(R.string.switch_quit_the_program, checkHostEntity.getProduct()));
                    finish();
                } else {
                    // An unparsable response or an empty gate gives the same failure toast as a
                    // network error.
                    ToastUtil.showShort(LoginActivity.this, getString(R.string.handover_failure));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.showShort(LoginActivity.this, getString(R.string.handover_failure));
            }
        });
    }

    private void initFingerprintCore() {
        // mResultListener is a field initializer, so it is already non-null when it is registered
        // here.
        mFingerprintCore = new FingerprintCore(this);
        mFingerprintCore.setFingerprintManager(mResultListener);
        // Unsupported hardware shows a toast, hides the checkbox and stops. Otherwise the checkbox
        // mirrors the stored FINGERPRINT_ENABLED flag.
        if (!mFingerprintCore.isSupport()) {
            ToastUtil.showShort(this, getString(R.string.fingerprint_hardware_not_detected));
            checkboxFingerprintAuthentication.setVisibility(View.GONE);
            return;
        } else {
            checkboxFingerprintAuthentication.setChecked(Constants.FINGERPRINT_ENABLED);
        }
        // Fingerprint login needs the flag switched on and both the saved username and password
        // non-empty. onResume repeats the same gate.
        if (!Constants.FINGERPRINT_ENABLED || TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) || TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
            //未开启指纹功能
            return;
        }
        // If the feature is enabled but no fingerprints are enrolled, the user is sent to the
        // system settings instead of being authenticated.
        if (!mFingerprintCore.isHasEnrolledFingerprints()) {
            ToastUtil.showShort(this, getString(R.string.fingerprint_recognition_not_enrolled));
            FingerprintUtil.openFingerPrintSettingPage(this);
            return;
        }
        // Authentication starts before the dialog exists. A callback that arrives first still sets
        // the flag, because the listener null-checks the dialog.
        mFingerprintCore.startAuthenticate();
        fingerprintLoginDialog = new FingerprintLoginDialog(this);
        fingerprintLoginDialog.showDialog();
        fingerprintLoginDialog.setOnClickListener(new FingerprintLoginDialog.OnClickListener() {
            @Override
            public void onClickLogin() {
                // The login button does nothing until a success callback has set the flag.
                if (!fingerprintAuthenticated) {
                    return;
                }
                if (PermissionsChecker.checkPermissions(LoginActivity.this, PermissonsConstant.READ_PHONE_STATE)) {
                    loginFinger();
                } else {
                    // Request code 102 continues in onActivityResult when the result is 0 and the
                    // flag is still set.
                    HelpActivity.startActivityForResult(LoginActivity.this, 102, PermissonsConstant.READ_PHONE_STATE);
                }
            }

            @Override
            public void onClickCancle() {
                // Cancelling clears the flag, so a later 102 result cannot trigger a login.
                fingerprintAuthenticated = false;
                mFingerprintCore.cancelAuthenticate();
            }
        });
    }

    /**
     * Each outcome is sent to the dialog as a text code: 0 for success, 1 for failed, 2 for error.
     * Only success sets the flag.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            fingerprintAuthenticated = true;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(0);
            }
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            fingerprintAuthenticated = false;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(1);
            }
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            fingerprintAuthenticated = false;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(2);
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // This is the same gate as in initFingerprintCore. Authentication restarts on every
        // resume, for example after returning from the settings page or HelpActivity.
        if (!Constants.FINGERPRINT_ENABLED || TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) || TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
            //未开启指纹功能
            return;
        }
        if (mFingerprintCore != null) {
            mFingerprintCore.startAuthenticate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 comes from PermissionInfoDialog in onClick, and only PERMISSIONS_GRANTED
        // continues the typed login. Request 102 comes from the fingerprint dialog and continues
        // only when resultCode is 0 and the flag is still true.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            login();
        }
        if (requestCode == 102 && resultCode == 0 && fingerprintAuthenticated) {
            loginFinger();
        }
    }

    private void login() {
        // The trimmed field values are read when the request is built. The outcome comes back
        // through SuccessListenter.
        HttpPost.getDataDialogLogin(this, LoginApiPresent.loginParams(this, etLoginPhone.getText().toString().trim(), etLoginPwd.getText().toString().trim()), new SuccessListenter() {

            @Override
            public void success(String data) {
                UserEntity loginBean = FastJsonTo.StringToObject(LoginActivity.this, data, UserEntity.class);
                // A response without user_info produces neither navigation nor a toast.
                if (loginBean != null && loginBean.getUser_info() != null) {
                    // All activities are closed first, then the user data and the trimmed typed
                    // password are saved. readyGoThenKill opens MainActivity and ends this screen.
                    BaseAppManager.getAppManager().finishAllActivity();
                    SaveUserInfo.save(LoginActivity.this, loginBean, etLoginPwd.getText().toString().trim());
                    // The account is remembered, in memory and through GetData, only when it is
                    // non-empty. The prefill in initViewsAndEvents reads it from
                    // Constants.LOGIN_INFO.
                    if (!TextUtils.isEmpty(etLoginPhone.getText().toString().trim())) {
                        Constants.LOGIN_INFO = etLoginPhone.getText().toString().trim();
                        GetData.save(LoginActivity.this, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    }
                    UploadUtils.uploadClickAdNumData(LoginActivity.this);
                    readyGoThenKill(MainActivity.class);
                    ImLoginUtil.getInstance().imLogin();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(LoginActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.tv_login_login, R.id.tv_login_register, R.id.tv_login_forget_pwd, R.id.checkbox_fingerprint_authentication})
    public void onClick(View view) {
        // The keyboard is closed for every handled click before branching.
        BaseTools.closeKeyBord(LoginActivity.this);
        switch (view.getId()) {
            case R.id.tv_login_login:
                // An empty field shows its own hint as the toast and stops the login.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString().trim())) {
                    showToast(etLoginPhone.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etLoginPwd.getText().toString().trim())) {
                    showToast(etLoginPwd.getHint().toString());
                    return;
                }
                if (PermissionsChecker.checkPermissions(LoginActivity.this, PermissonsConstant.READ_PHONE_STATE)) {
                    login();
                } else {
                    // If the permission dialog cannot be shown, the exception is printed and
                    // swallowed, leaving the user on this screen without a login.
                    try {
                        PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(this);
                        permissionInfoDialog.showDialog(10001, PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_login_register:
                readyGo(SelectSchoolActivity.class);
                break;
            case R.id.tv_login_forget_pwd:
                readyGo(FindBackPwdActivity.class);
                break;
            case R.id.checkbox_fingerprint_authentication:
                // Checking the box when the hardware is supported but no prints are enrolled opens
                // the settings and unchecks the box, so false is what gets stored.
                if (checkboxFingerprintAuthentication.isChecked()) {
                    if (mFingerprintCore.isSupport() && !mFingerprintCore.isHasEnrolledFingerprints()) {
                        ToastUtil.showShort(this, getString(R.string.fingerprint_recognition_not_enrolled));
                        FingerprintUtil.openFingerPrintSettingPage(this);
                        checkboxFingerprintAuthentication.setChecked(false);
                    }
                }
                // The flag is updated in memory and persisted through GetData, whether the box was
                // checked or unchecked.
                Constants.FINGERPRINT_ENABLED = checkboxFingerprintAuthentication.isChecked();
                GetData.save(this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                break;
            default:
                break;
        }
    }

    private void loginFinger() {
        // This local pwd shadows the field. The saved password is decoded with Base64Demo.decode
        // and sent together with the saved username.
        String pwd = Base64Demo.decode(Constants.FINGERPRINT_ENABLED_PASSWORD);
        HttpPost.getDataDialogLogin(this, LoginApiPresent.loginParams(this, Constants.FINGERPRINT_ENABLED_USERNAME, pwd), new SuccessListenter() {
            @Override
            public void success(String data) {
                UserEntity loginBean = FastJsonTo.StringToObject(LoginActivity.this, data, UserEntity.class);
                // Unlike login, this path needs only a non-null parse; user_info is not checked.
                if (loginBean != null) {
                    SaveUserInfo.save(LoginActivity.this, loginBean, pwd);
                    // The remembered account comes from the phone field, not from the saved
                    // fingerprint username.
                    Constants.LOGIN_INFO = etLoginPhone.getText().toString().trim();
                    GetData.save(LoginActivity.this, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    ImLoginUtil.getInstance().imLogin();
                    UploadUtils.uploadClickAdNumData(LoginActivity.this);
                    // Here the IM login and the upload run before the activities are closed.
                    // SaveUserInfo receives the decoded password.
                    BaseAppManager.getAppManager().finishAllActivity();
                    readyGoThenKill(MainActivity.class);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(LoginActivity.this, msg);
            }
        });
    }

    @Override
    protected void loadData() {
    }

}
