/*
 * Binds a phone number to the account in two steps. The code button checks the typed number and
 * asks the server for a verification code. The bind button then compares the typed code with the
 * one the server sent back before calling setMobile. phone and code are set by the first step and
 * read by the second, so binding cannot start until a code has arrived. On success the number is
 * handed back to the calling screen in a result bundle and the screen closes.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;
import com.example.microcampus.widget.TimeButton;

/**
 * 我的  绑定手机号
 */
public class MyBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_my_bind_phone_phone)
    EditText et_phone;
    @BindView(R.id.et_my_bind_phone_code)
    EditText et_phone_code;
    @BindView(R.id.tb_my_bind_phone_code)
    TimeButton tb_get_code;
    @BindView(R.id.tv_my_bind_phone_binding)
    TextView tv_binding;

    /**
     * phone is the number captured when a code was requested, and code is the value the server
     * returned for it, null until then.
     */
    private String phone,code;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_bind_phone;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        toolbarTitle.setText(getString(R.string.binding_phone));

        tv_binding.setOnClickListener(this);
        tb_get_code.setOnClickListener(this);
        tb_get_code.setLenght(60000);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // This runs for both buttons, so the keyboard is hidden before any toast appears.
        BaseTools.closeKeyBord(this);
        if (v == tv_binding){
            String verfyCode = et_phone_code.getText().toString();
            if (TextUtils.isEmpty(verfyCode)){
                Toast.makeText(this, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            if (tb_get_code.getTime() == 60){//已经没有倒计时了
                Toast.makeText(this, getString(R.string.input_again_get_code), Toast.LENGTH_SHORT).show();
            }


            // A null or empty code means no code has been received, and this is reported the same
            // way as a wrong code.
            if (!TextUtils.isEmpty(code)){
                if (verfyCode.equals(code)){
                    // binding() uses the phone stored when the code was requested, not what the
                    // field holds now, so editing the number afterwards does not change what is
                    // bound.
                    binding();
                }else {
                    Toast.makeText(this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, getString(R.string.input_code_error), Toast.LENGTH_SHORT).show();
            }

        }else if (v == tb_get_code){
            phone = et_phone.getText().toString().trim();
            tb_get_code.setCan_click(false);
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only 11 characters starting with "1" are accepted: "12345678901" passes, while
            // "22345678901" and the 10-character "1234567890" do not.
            if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }
            tb_get_code.setCan_click(true);
            getCode(phone);

        }
    }

    //验证码
    private void getCode(String phone) {
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "2","","","", Constants.TOKEN, Constants.IDENTITY), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {
                // The reply's "data" field is taken as the code. This local shadows the field,
                // hence the qualified assignment below.
                String code = FastJsonTo.StringToObject(MyBindPhoneActivity.this, json, String.class, "data");

                if (!TextUtils.isEmpty(code)){
                    MyBindPhoneActivity.this.code = code;
                }else {
                    // An empty code is handled like a failed request: a toast is shown and
                    // tb_get_code.setClean() is called, as in fail below.
                    ToastUtil.showShort(MyBindPhoneActivity.this,getString(R.string.get_code_please_again));
                    tb_get_code.setClean();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyBindPhoneActivity.this, error);
                tb_get_code.setClean();
            }
        });
    }
    //绑定
    private void binding() {
        HttpPost.getDataDialog(this, ApplyApiPresent.setMobile(phone,code), new SuccessListenter() {
            @Override
            public void success(String object) {

                EntityPojo entity = FastJsonTo.StringToEntityPojo(MyBindPhoneActivity.this, object);
                // Success requires ret to equal the string "200". Any other parsed reply shows the
                // server's msg, and a null parse shows nothing here.
                if (entity!=null&&entity.ret.equals("200")){

                    IsSuccessedToast.makeText(MyBindPhoneActivity.this,true,getString(R.string.phone_binding_success), Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    // The result bundle pairs key "phone" with the bound number and is returned
                    // with result code 102 before finish() closes the screen.
                    bundle.putString("key","phone");
                    bundle.putString("value",phone);
                    readyGoBackResult(102,bundle);
                    finish();
                }else if (entity != null) {
                    IsSuccessedToast.makeText(MyBindPhoneActivity.this,false, entity.msg,Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyBindPhoneActivity.this,error);
            }
        });
    }
}
