/*
 * Lets the user edit their email address. getBundleExtras reads the current value under "email",
 * and initViewsAndEvents pre-fills the field with it and routes the cancel and keep labels to
 * onClick. Keeping trims the input, rejects an empty value with a toast, and sends the address
 * through updateUserInfo under the key "email". Only a response that parses to the string
 * "success" ends the screen, returning result 102 with the changed key and value.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 描述: 邮箱 <br>
 */

public class MailboxActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_mailbox_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_mailbox_keep)
    TextView tv_keep;
    @BindView(R.id.et_mailbox_input_mailbox)
    EditText et_input_mailbox;
    private String email;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mailbox;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The stored email is put into the field later only if it is non-empty.
        email=extras.getString("email");

    }

    @Override
    protected void initViewsAndEvents() {
        tv_cancel.setOnClickListener(this);
        tv_keep.setOnClickListener(this);
        if (!TextUtils.isEmpty(email)){
            et_input_mailbox.setText(email);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before either button acts.
        BaseTools.closeKeyBord(this);
        if (v == tv_cancel) {
            finish();
        } else if (v == tv_keep) {
            final String mailbox=et_input_mailbox.getText().toString().trim();
            if (TextUtils.isEmpty(mailbox)){
                ToastUtil.showShort(this,getString(R.string.input_mailbox));
                return;
            }
            saveMaiBox(mailbox);
        }
    }

    private void saveMaiBox(final String mailbox) {
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("email",mailbox), new SuccessListenter() {
            @Override
            public void success(String data) {
                String message=FastJsonTo.StringToObject(MailboxActivity.this,data,String.class);
                // Any other message leaves the screen open without a toast, so the user can press
                // keep again.
                if("success".equals(message)){
                    ToastUtil.showShort(MailboxActivity.this,getString(R.string.success));
                    Bundle bundle=new Bundle();
                    // The result carries the field name under "key" and the saved address under
                    // "value".
                    bundle.putString("key","email");
                    bundle.putString("value",mailbox);
                    readyGoBackResult(102,bundle);
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MailboxActivity.this,error);

            }
        });
    }
}
