/*
 * A screen for changing the phone number: the send-code button checks the typed number, asks the
 * server for a verification code and keeps the returned code in memory. The confirm button
 * compares that code with what the user typed and, on a match, returns the number to the caller
 * and closes. The fields code and phone are shared between the click handler and the network
 * callback, so confirm only works after a send-code request has succeeded.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeButton;

public class ResumePhoneModifyActivity extends BaseActivity {
    @BindView(R.id.et_modify_phone)
    EditText etModifyPhone;
    @BindView(R.id.et_modify_code)
    EditText etModifyCode;
    @BindView(R.id.tv_modify_send_code)
    TimeButton tvModifySendCode;//获取验证码按钮
    @BindView(R.id.tv_modify_ensure)
    TextView tvModifyEnsure;//确认

    /**
     * The code the server returned for the last request; null until a request succeeds, and reset
     * to null each time a new one is sent.
     */
    private String code;
    /**
     * The number the code was requested for; confirm returns this, not the field's current text.
     */
    private String phone;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_resume_phone_modify;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.phone);
        // The countdown length given to the send-code button; setClean in getCode's failure paths
        // stops the countdown early.
        tvModifySendCode.setLenght(60000);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_modify_ensure, R.id.tv_modify_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_send_code://修改的新手机号获得验证码
                String newPhone = etModifyPhone.getText().toString().trim();
                // Cleared before the checks, so both early returns leave the flag false; it is set
                // back only once the number passes.
                tvModifySendCode.setCan_click(false);//不可点击
                if (TextUtils.isEmpty(newPhone)) {
                    Toast.makeText(this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();//输入手机号
                    return;
                }
                // A valid number has exactly 11 characters and starts with 1: "13812345678"
                // passes, "1381234567" fails on length and "23812345678" fails on the first digit.
                if (newPhone.length() != 11 || !newPhone.substring(0, 1).equals("1")) {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                tvModifySendCode.setCan_click(true);//可点击
                phone = newPhone;
                // Dropping the old code means a code fetched for an earlier number cannot confirm
                // this one, whether the new request is still pending or has failed.
                code = null;
                getCode(phone);//获取验证码
                break;
            case R.id.tv_modify_ensure:
                // An empty code means no request has succeeded yet, so the user is asked for a
                // code even if the field holds text.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(this, getString(R.string.input_code_hint));//请输入验证码
                    return;
                } else {
                    if (!code.equals(etModifyCode.getText().toString().trim())) {
                        ToastUtil.showShort(this, getString(R.string.input_code_error));//验证码错误
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                readyGoBackResult(111, bundle);
                finish();
                break;
        }
    }


    //请求验证码
    private void getCode(String phone) {
        // Only a success with a non-empty data field stores the code; an empty reply or a failed
        // request shows a message and stops the button's countdown so the user can retry.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "2", "", "", "", Constants.TOKEN, Constants.IDENTITY), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(ResumePhoneModifyActivity.this, jsonData, ToastEntity.class);
                if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getData())) {
                    code = toastEntity.getData();
                } else {
                    ToastUtil.showShort(ResumePhoneModifyActivity.this, "获取验证码失败,请重新获取");
                    tvModifySendCode.setClean();//停止计时
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ResumePhoneModifyActivity.this, error);
                tvModifySendCode.setClean();//停止计时
            }
        });
    }
}
