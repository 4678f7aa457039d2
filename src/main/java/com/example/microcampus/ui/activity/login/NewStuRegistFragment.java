/*
 * Runs a two-step new-student activation form. Step one (ll_activate_one) collects the school,
 * name, ID number, phone and SMS code, with the code requested through getCode; when every field
 * is filled, it hides step one and shows the password step. tv_activation_sure checks the two
 * passwords, and modify posts all collected fields through LoginApiPresent.userReg. The host works
 * with the form through ActivateListener: it picks the school and returns it via setSchoolsEntity,
 * can restore step one with hideSecondStep, and receives the phone and password on success.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.example.microcampus.http.EntityPojo;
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

/**
 * 类描述：激活
 */
public class NewStuRegistFragment extends BaseFragment {

    @BindView(R.id.ll_activate_one)
    ScrollView ll_activate_one;
    @BindView(R.id.ll_activate_two)
    LinearLayout ll_activate_two;
    @BindView(R.id.et_register_no)
    ClearEditText et_register_no;
    // 姓名
    @BindView(R.id.et_register_student_name)
    ClearEditText et_register_student_name;
    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText et_modify_pwd_pwd1;
    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText et_modify_pwd_pwd2;
    @BindView(R.id.tv_activation_now)
    TextView tv_activation_now;
    @BindView(R.id.tv_activation_sure)
    TextView tv_activation_sure;
    // 学校
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.et_bind_phone_phone)
    ClearEditText et_bind_phone_phone;
    // 验证码
    @BindView(R.id.et_bind_phone_code)
    ClearEditText et_bind_phone_code;
    @BindView(R.id.timebtn_bind_phone_code)
    TimeButton timebtn_bind_phone_code;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    /**
     * Form values are copied from the inputs at validation time and sent later by modify.
     */
    private String code = "";
    private String pwd1 = "";
    private String pwd2 = "";
    /**
     * Set by the two-argument constructor, or failing that in onAttach. onClick casts it to
     * LoginActivityNewActivity and to BaseActivity, so the host must be both.
     */
    private Context mContext;
    /**
     * Set by setSchoolsEntity. modify reads its id, so it must be set before activation.
     */
    private SchoolsEntity schoolsEntity;
    private String name;
    private String id_card;
    private String phone;
    private ActivateListener mActivateListener;

    /**
     * Used when the framework recreates the fragment. In that case mActivateListener stays null.
     */
    public NewStuRegistFragment() {
    }

    public NewStuRegistFragment(Context context, ActivateListener mActivateListener) {
        mContext = context;
        this.mActivateListener = mActivateListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_newstu;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // 按钮颜色
        timebtn_bind_phone_code.setTextColor(Color.parseColor(
                (String) GetData.get(getContext(), Constants.APP_THEME_COLOR_KEY, Constants.APP_THEME_COLOR)));
        timebtn_bind_phone_code.setLenght(60 * 1000L);
    }

    /**
     * Called by the host after the school is selected. The school name text set here is what the
     * step-one check looks at.
     */
    public void setSchoolsEntity(SchoolsEntity schoolsEntity) {
        this.schoolsEntity = schoolsEntity;
        tv_school_name.setText(schoolsEntity.getName());
    }

    /**
     * Lets the host step back from the password step to step one, keeping the values already
     * typed.
     */
    public void hideSecondStep() {
        ll_activate_one.setVisibility(View.VISIBLE);
        ll_activate_two.setVisibility(View.GONE);
    }

    /**
     * 获取验证码
     */
    private void register() {
        // Trims before checking, so a number made only of spaces shows the toast and disables the
        // code button.
        if (!TextUtils.isEmpty(et_bind_phone_phone.getText().toString().trim())) {
            getCode(et_bind_phone_phone.getText().toString().trim());
            timebtn_bind_phone_code.setCan_click(true);
        } else {
            timebtn_bind_phone_code.setCan_click(false);
            Toast.makeText(mContext, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取短信验证码
     */
    private void getCode(String phoneNumber) {
        HttpPost.getStringData(this,
                LoginApiPresent.getMobileVerifyCodeByReg(phoneNumber), new SuccessLoadingListenter() {
                    @Override
                    public void success(String s) {
                        EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(mContext, s);
                        // Any ret other than "200" shows the server message and calls setClean on
                        // the code button. A network failure does the same.
                        if (!entityPojo.ret.equals("200")) {
                            ToastUtil.showShort(mContext, entityPojo.msg);
                            timebtn_bind_phone_code.setClean();
                        }
                    }

                    @Override
                    public void before() {

                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(mContext, error);
                        timebtn_bind_phone_code.setClean();
                    }
                });

    }

    @OnClick({R.id.tv_school_name, R.id.timebtn_bind_phone_code, R.id.tv_activation_now, R.id.tv_activation_sure,
            R.id.tv_xieyi})
    void onClick(View v) {
        // Hides the keyboard first. The cast throws if mContext is not a LoginActivityNewActivity.
        BaseTools.closeKeyBord((LoginActivityNewActivity) mContext);
        switch (v.getId()) {
            case R.id.tv_school_name:
                mActivateListener.chooseSchool();
                break;
            case R.id.timebtn_bind_phone_code:
                // This check is untrimmed; register repeats it on the trimmed number before
                // sending.
                if (TextUtils.isEmpty(et_bind_phone_phone.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                timebtn_bind_phone_code.setCan_click(false);
                register();
                break;
            // Fields are checked in screen order, and the first empty one stops the step with its
            // own toast. Values are stored as typed, without trimming.
            case R.id.tv_activation_now:
                if (TextUtils.isEmpty(tv_school_name.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.selectschool), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_register_student_name.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.input_phone_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                name = et_register_student_name.getText().toString();
                if (TextUtils.isEmpty(et_register_no.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.input_id_card), Toast.LENGTH_SHORT).show();
                    return;
                }
                id_card = et_register_no.getText().toString();
                if (TextUtils.isEmpty(et_bind_phone_phone.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = et_bind_phone_phone.getText().toString();
                if (TextUtils.isEmpty(et_bind_phone_code.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                code = et_bind_phone_code.getText().toString();
                ll_activate_one.setVisibility(View.GONE);
                ll_activate_two.setVisibility(View.VISIBLE);
                // Tells the host that step two is now showing.
                if (mActivateListener != null) {
                    mActivateListener.showBack();
                }
                break;
            case R.id.tv_activation_sure:
                // Both passwords are trimmed, so " abc123" and "abc123" count as equal.
                pwd1 = et_modify_pwd_pwd1.getText().toString().trim();
                pwd2 = et_modify_pwd_pwd2.getText().toString().trim();
                // 密码
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                    // The first password must be non-empty and pass TextUtil.isPasswordType. The
                    // second only needs to be non-empty and equal to the first.
                    et_modify_pwd_pwd1.setShakeAnimation();
                    Toast.makeText(mContext, getString(R.string.input_pwd_hint_right), Toast.LENGTH_SHORT).show();
                    return;
                }
                // 确认密码
                if (TextUtils.isEmpty(pwd2)) {
                    et_modify_pwd_pwd2.setShakeAnimation();
                    Toast.makeText(mContext, getString(R.string.input_pwd_hint2), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!pwd1.equals(pwd2)) {
                    Toast.makeText(mContext, getString(R.string.pwd_not_same), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    modify();
                }
                break;
            case R.id.tv_xieyi:
                //app隐私声明
                try {
                    // Any failure building or showing the dialog, including the BaseActivity cast,
                    // is only printed.
                    PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog((BaseActivity) mContext);
                    privacyPolicyDialog.showDialog(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the step-one values together with pwd1. Only when StringToTrue accepts the reply does
     * it clear the saved login and fingerprint flags, both in Constants and through GetData, and
     * pass phone and pwd1 to registSuccess.
     */
    private void modify() {
        HttpPost.getDataDialog(this,
                LoginApiPresent.userReg(name, schoolsEntity.getId(), phone, code, id_card, pwd1), new SuccessListenter() {
                    @Override
                    public void success(String jsonObject) {
                        if (FastJsonTo.StringToTrue(mContext, jsonObject)) {
                            ToastUtil.showShort(mContext, "注册成功");
                            Constants.IS_LOGIN = false;
                            GetData.save(mContext, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                            Constants.FINGERPRINT_ENABLED = false;
                            GetData.save(mContext, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                            mActivateListener.registSuccess(phone, pwd1);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(mContext, error);
                    }
                });
    }

    /**
     * Implemented by the host and passed through the two-argument constructor. chooseSchool and
     * registSuccess are called without a null check; showBack is called with one.
     */
    interface ActivateListener {

        void chooseSchool();

        void showBack();

        void registSuccess(String account, String pwd);
    }
}
