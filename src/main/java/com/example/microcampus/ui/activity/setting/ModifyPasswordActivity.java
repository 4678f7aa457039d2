/*
 * Lets a signed-in user change the password, then signs them out. The submit handler checks the
 * current, new and repeated new fields in that order: each must be non-empty and pass
 * TextUtil.isPasswordType, and then the two new entries must match. The first failing check shows
 * its own toast and stops. Only after every check passes does it post the change request behind a
 * progress dialog. A reply with ret "200" runs doLogout, which wipes the login state in memory and
 * storage and restarts at the login screen; any other reply shows the server message or a generic
 * failure text.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.et_modify_password_original)
    EditText etOri;
    @BindView(R.id.et_modify_password_new_once)
    EditText etNewOnce;
    @BindView(R.id.et_modify_password_new_twice)
    EditText etNewTwice;
    @BindView(R.id.tv_modify_password_submit)
    TextView tvSubmit;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_setting_modify_password;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_modify);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is closed before any check, so it closes whether or not
                // validation passes.
                BaseTools.closeKeyBord(ModifyPasswordActivity.this);
                if(!TextUtils.isEmpty(etOri.getText()) && TextUtil.isPasswordType(etOri.getText().toString()))
                {
                    if(!TextUtils.isEmpty(etNewOnce.getText()) && TextUtil.isPasswordType(etNewOnce.getText().toString()))
                    {
                        if(!TextUtils.isEmpty(etNewTwice.getText()) && TextUtil.isPasswordType(etNewTwice.getText().toString()))
                        {
                            // Compared as exact strings, so case matters; for example "Abc123" and
                            // "abc123" do not match.
                            if(etNewOnce.getText().toString().equals(etNewTwice.getText().toString()))
                            {
                                // Both new entries are sent even though they are now equal; the
                                // request is built only after every local check passes.
                                HttpPost.getDataDialog(ModifyPasswordActivity.this, ApiPresent.getChangePassword(etOri.getText().toString(), etNewOnce.getText().toString(), etNewTwice.getText().toString()), new SuccessListenter() {
                                    @Override
                                    public void success(String response) {
                                        // A null parse result is treated like any reply other than
                                        // "200".
                                        EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(ModifyPasswordActivity.this, response);
                                        if (entityPojo != null && "200".equals(entityPojo.getRet())) {
                                            doLogout();
                                        } else {
                                            if(entityPojo != null && !TextUtils.isEmpty(entityPojo.getMsg()))
                                            {
                                                ToastUtil.showShort(ModifyPasswordActivity.this, entityPojo.getMsg());
                                            }
                                            else
                                            {
                                                // Falls back to a generic failure string when the
                                                // reply is null or has no message.
                                                ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.square_home_btn_contacts_remark_name_fail));
                                            }

                                        }
                                    }

                                    @Override
                                    public void fail(String error) {
                                        // A transport failure shows the error text from HttpPost
                                        // unchanged.
                                        ToastUtil.showShort(ModifyPasswordActivity.this, error);
                                    }
                                });
                            }
                            else
                            {
                                ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_4));
                            }
                        }
                        else
                        {
                            ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_3));
                        }
                    }
                    else
                    {
                        ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_2));
                    }
                }
                else
                {
                    ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_1));
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * Ends the session after a successful change. It blanks the stored push id, drops the chat
     * connection, shows the success toast and finishes every tracked activity. It then resets the
     * in-memory password, token, login flag and fingerprint flag and writes them to storage, so a
     * restart does not bring back the old session.
     */
    private void doLogout()
    {
        GetData.save(ModifyPasswordActivity.this, Constants.GETUI_ID_KEY, "");
        ChatManager.Instance().disconnect(false, true);
        ToastUtil.showShort(ModifyPasswordActivity.this, getString(R.string.setting_modify_toast_success));
        // The intent below also sets the new-task and clear-task flags, so nothing from the old
        // session remains on the back stack under the login screen.
        BaseAppManager.getAppManager().finishAllActivity();
        Constants.PWD = "";
        Constants.TOKEN = "";
        Constants.IS_LOGIN = false;
        Constants.FINGERPRINT_ENABLED = false;
        // These saves run after the fields are reset, so they store the empty or false values.
        GetData.save(ModifyPasswordActivity.this, Constants.TOKEN_KEY, Constants.TOKEN);
        GetData.save(ModifyPasswordActivity.this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
        GetData.save(ModifyPasswordActivity.this, Constants.PWD_KEY, Constants.PWD);
        GetData.save(ModifyPasswordActivity.this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
        ImLoginUtil.getInstance().afterLogout();
        Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivityNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
