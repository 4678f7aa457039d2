/*
 * Drives a two-step account activation screen inside the login flow. In the first step the user
 * picks a school through the listener, enters student ID, name and phone, and taps the code
 * button. register asks the server whether the account is still unactivated, and only then does
 * getCode request a verification code, whose returned value is stored in code. Tapping activate
 * compares the typed code with that stored value and calls loadgetInfo to bind the phone; on
 * success it swaps the first panel for the password panel, where modify submits the new password
 * and reports the phone and password to the listener. The fields phone and code carry data between
 * the steps, so register must succeed before activation can.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.PrivacyPolicyDialog;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class ActivateFragment extends BaseFragment {
    @BindView(R.id.ll_activate_one)
    ScrollView ll_activate_one;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;//学校名称
    @BindView(R.id.et_register_student_id)
    ClearEditText et_register_student_id;//学号
    @BindView(R.id.et_register_student_name)
    ClearEditText et_register_student_name;//姓名
    @BindView(R.id.et_bind_phone_phone)
    ClearEditText et_bind_phone_phone;//手机号
    @BindView(R.id.timebtn_bind_phone_code)
    TimeButton timebtn_bind_phone_code;//获取验证码
    @BindView(R.id.et_bind_phone_code)
    ClearEditText et_bind_phone_code;//验证码
    @BindView(R.id.tv_activation_now)
    TextView tv_activation_now;//立即激活


    @BindView(R.id.ll_activate_two)
    LinearLayout ll_activate_two;

    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText et_modify_pwd_pwd1;//第一次登录密码
    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText et_modify_pwd_pwd2;//第一次登录密码重复

    @BindView(R.id.tv_activation_sure)
    TextView tv_activation_sure;//确定提交
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;//协议
    @BindView(R.id.checkbox_activate)
    CheckBox checkbox_activate;//同意协议


    /**
     * Selected school; null until setSchoolsEntity runs, and register refuses to send anything
     * while it is null.
     */
    private SchoolsEntity schoolsEntity;
    /**
     * Phone captured in register once the server reports the account unactivated; reused by
     * loadgetInfo and by modify.
     */
    private String phone;
    /**
     * Verification code returned by the server in getCode; starts empty, so activation is refused
     * until a code arrives.
     */
    private String code = "";
    /**
     * Password values read on submit; pwd1 is later handed to registSuccess as the password.
     */
    private String pwd1 = "";
    private String pwd2 = "";

    private Context mContext;
    /**
     * Receives the school-picking, back and success callbacks; set only by the two-argument
     * constructor.
     */
    private ActivateListener mActivateListener;

    public ActivateFragment() {
    }

    public ActivateFragment(Context context, ActivateListener activateListener) {
        this.mContext = context;
        this.mActivateListener = activateListener;
    }

    @Override
    protected void initViewsAndEvents() {
        // The no-argument constructor leaves mContext unset, so the hosting activity is used
        // instead.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Tints the code button with the theme colour string read through GetData;
        // Color.parseColor throws if that string is not a valid colour.
        timebtn_bind_phone_code.setTextColor(Color.parseColor((String) GetData.get(getContext(), Constants.APP_THEME_COLOR_KEY, Constants.APP_THEME_COLOR)));
        timebtn_bind_phone_code.setLenght(60000);
    }

    /**
     * Views must already be bound, since the name is written straight into tv_school_name; a null
     * entity throws here.
     */
    public void setSchoolsEntity(SchoolsEntity schoolsEntity) {
        this.schoolsEntity = schoolsEntity;
        tv_school_name.setText(schoolsEntity.getName());
    }

    /**
     * Shows the first-step panel and hides the password panel again; nothing the user typed is
     * cleared.
     */
    public void hideSecondStep() {
        ll_activate_one.setVisibility(View.VISIBLE);
        ll_activate_two.setVisibility(View.GONE);
    }

    @OnClick({R.id.checkbox_activate, R.id.tv_school_name, R.id.timebtn_bind_phone_code, R.id.tv_activation_now, R.id.tv_activation_sure, R.id.tv_xieyi})
    void onClick(View view) {
        // mContext must be a LoginActivityNewActivity here, or the cast throws before any click is
        // handled.
        BaseTools.closeKeyBord((LoginActivityNewActivity) mContext);
        switch (view.getId()) {
            case R.id.tv_school_name:
                mActivateListener.chooseSchool();
                break;
            case R.id.timebtn_bind_phone_code:
                register();
                break;
            case R.id.tv_activation_now:
                String strCoder = et_bind_phone_code.getText().toString().trim();
                if (TextUtils.isEmpty(strCoder)) {
                    Toast.makeText(mContext, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The typed code must equal the value the server returned in getCode; an empty
                // stored code means none was received yet, so every entry is rejected.
                if (TextUtils.isEmpty(code) || !strCoder.equals(code)) {
                    Toast.makeText(mContext, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                loadgetInfo();
                break;
            case R.id.tv_activation_sure:
                pwd1 = et_modify_pwd_pwd1.getText().toString().trim();
                pwd2 = et_modify_pwd_pwd2.getText().toString().trim();
                // Checks stop at the first failure: first password empty or rejected by
                // TextUtil.isPasswordType, then second password empty, then a mismatch; modify
                // runs only when both match.
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                    et_modify_pwd_pwd1.setShakeAnimation();
                    Toast.makeText(mContext, getString(R.string.input_pwd_hint_right), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pwd2)) {
                    et_modify_pwd_pwd2.setShakeAnimation();
                    Toast.makeText(mContext, getString(R.string.input_pwd_hint2), Toast.LENGTH_SHORT).show();
                } else {
                    if (pwd1.equals(pwd2))
                        modify();
                    else
                        Toast.makeText(mContext, getString(R.string.pwd_not_same), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_xieyi:
                try {
                    // The cast requires mContext to be a BaseActivity; any exception while
                    // building or showing the dialog is only printed.
                    PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog((BaseActivity) mContext);
                    privacyPolicyDialog.showDialog(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.checkbox_activate:
                // Unchecking the agreement box makes the activate button ignore taps until it is
                // checked again.
                if (checkbox_activate.isChecked())
                    tv_activation_now.setClickable(true);
                else
                    tv_activation_now.setClickable(false);
                break;

        }
    }

    /**
     * 验证
     */
    private void register() {
        // Without a selected school no request is made and the user is asked to pick one.
        if (schoolsEntity != null) {
            HttpPost.getDataDialog(this, LoginApiPresent.checkUserActiveParams(et_register_student_id.getText().toString().trim(),
                    et_register_student_name.getText().toString().trim(), schoolsEntity.getId(), schoolsEntity.getIs_school()),
                    new SuccessListenter() {
                        @Override
                        public void success(String json) {
                            // The server's data field decides the path: "0" goes on to phone
                            // validation and the code request, "1" means the account is already
                            // active, and any other value does nothing.
                            String data = FastJsonTo.StringToObject(mContext, json, String.class, "data");
                            if ("0".equals(data)) {
                                // The button is disabled first and re-enabled only right before
                                // the code request, so an empty or malformed phone leaves it
                                // disabled.
                                timebtn_bind_phone_code.setCan_click(false);
                                phone = et_bind_phone_phone.getText().toString().trim();
                                if (TextUtils.isEmpty(phone)) {
                                    Toast.makeText(mContext, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                                } else {
                                    // A valid number has exactly 11 characters and starts with 1:
                                    // "10000000000" passes, while "1000000000" (10 characters) or
                                    // "20000000000" fail.
                                    if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                                        Toast.makeText(mContext, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                                    } else {
                                        timebtn_bind_phone_code.setCan_click(true);
                                        getCode(phone);
                                    }
                                }
                            } else if ("1".equals(data)) {
                                ToastUtil.showShort(mContext, getString(R.string.account_had_activate));
                            }
                        }

                        @Override
                        public void fail(String msg) {
                            ToastUtil.showShort(mContext, msg);
                        }
                    });
        } else {
            Toast.makeText(mContext, getString(R.string.selectschool), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "0", et_register_student_id.getText().toString().trim(),
                schoolsEntity.getId(), schoolsEntity.getIs_school(), "", -1), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // An empty or unparsable response resets the countdown button via setClean and
                // leaves code unchanged.
                ToastEntity entity = FastJsonTo.StringToObject(mContext, json, ToastEntity.class);
                if (entity == null || TextUtils.isEmpty(entity.getData())) {
                    timebtn_bind_phone_code.setClean();
                } else {
                    // Stored for the comparison in onClick and sent with the bind request.
                    code = entity.getData();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(mContext, msg);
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
            // Binds the phone saved in register with the stored code and the student ID currently
            // in the field; a null school skips the call without a message.
            HttpPost.getDataDialog(this, LoginApiPresent.userBindMobile(et_register_student_id.getText().toString().trim(), phone, schoolsEntity.getId(), schoolsEntity.getIs_school(), code, "110000200001010000"), new SuccessListenter() {
                @Override
                public void success(String json) {
                    if (FastJsonTo.StringToTrue(mContext, json)) {
                        // Success swaps the first panel for the password panel; showBack is
                        // guarded because the listener may be absent.
                        ll_activate_one.setVisibility(View.GONE);
                        ll_activate_two.setVisibility(View.VISIBLE);
                        if (mActivateListener != null) {
                            mActivateListener.showBack();
                        }
                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(mContext, msg);
                }
            });
        }
    }

    /**
     * 第一次修改密码
     */
    private void modify() {
        HttpPost.getDataDialog(this, LoginApiPresent.changeUserPasswordFirst(pwd1, pwd2, et_register_student_id.getText().toString().trim(), phone), new SuccessListenter() {
            @Override
            public void success(String json) {
                if (FastJsonTo.StringToTrue(mContext, json)) {
                    // After a successful first password change, the login flag and fingerprint
                    // flag are cleared both in memory and in saved settings before the listener
                    // gets the phone as username and pwd1 as password.
                    Constants.IS_LOGIN = false;
                    GetData.save(mContext, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                    Constants.FINGERPRINT_ENABLED = false;
                    GetData.save(mContext, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                    mActivateListener.registSuccess(phone, pwd1);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activate;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Implemented by the host: chooseSchool on a school tap, showBack when the password step
     * opens, registSuccess after the password is set.
     */
    interface ActivateListener {
        void chooseSchool();

        void showBack();

        void registSuccess(String username, String password);
    }

}
