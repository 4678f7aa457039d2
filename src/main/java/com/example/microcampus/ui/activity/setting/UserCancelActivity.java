/*
 * Shows the account-cancellation screen and, once the server accepts the cancel request sent from
 * its submit button, wipes the local session and returns to the login screen. A click on the
 * submit view goes through onClick to userCancelReq, and only that request's success callback runs
 * doLogout. doLogout resets the static session fields in Constants, writes those reset values back
 * through GetData, logs out of the chat and IM services and restarts the app at the login activity
 * in a fresh task.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;

public class UserCancelActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_cancel;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    /**
     * Shows the shared title bar with the cancel title and routes clicks on the submit view to
     * onClick below.
     */
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_cancel);

        tv_cancel_submit.setOnClickListener(this);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @BindView(R.id.tv_cancel_submit)
    TextView tv_cancel_submit;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel_submit:
                userCancelReq();
                break;
            default:
        }
    }

    /**
     * Posts the cancel request to the endpoint from ApiPresent.userCancel(); only the success
     * callback acts, so on failure the user stays logged in on this screen with no message.
     */
    private void userCancelReq() {
        HttpPost.getStringData(this, ApiPresent.userCancel(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                doLogout();
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String m) {

            }
        });
    }

    /**
     * Order matters here: each Constants field is reset first and the save calls then persist
     * those reset values, so the stored session matches memory on the next start; moving the saves
     * above the resets would store the old token, password and ids.
     */
    private void doLogout() {
        GetData.save(this, Constants.GETUI_ID_KEY,"");
        ChatManager.Instance().disconnect(false, true);
        BaseAppManager.getAppManager().finishAllActivity();

        Constants.PWD = "";
        Constants.TOKEN = "";
        Constants.IS_LOGIN = false;
        Constants.FINGERPRINT_ENABLED = false;
        Constants.SCHOOL_ID = "";
        Constants.COMMITTEE_ID = "";
        Constants.USER_ID = "";
        // Identity 0 is the value other screens treat as the default, e.g. PunchRecordActivity
        // hides its people row when IDENTITY is 0.
        Constants.IDENTITY = 0;
        Constants.MALL_HISTORY = "";
        Constants.NEWMUSIC_HISTORY = "";
        Constants.LEAVE_SCHOOL_HISTORY = "";
        Constants.PHONE = "";
        GetData.save(this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
        GetData.save(this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
        GetData.save(this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
        GetData.save(this, Constants.TOKEN_KEY, Constants.TOKEN);
        GetData.save(this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
        GetData.save(this, Constants.PWD_KEY, Constants.PWD);
        GetData.save(this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
        GetData.save(this, Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);
        GetData.save(this, Constants.COMMITTEE_ID_KEY, Constants.COMMITTEE_ID);
        GetData.save(this, Constants.USER_ID_KEY, Constants.USER_ID);
        GetData.save(this, Constants.IDENTITY_KEY, Constants.IDENTITY);
        GetData.save(this, Constants.PHONE_KEY, Constants.PHONE);

        ImLoginUtil.getInstance().afterLogout();
        Intent intent = new Intent(this, LoginActivityNewActivity.class);
        // NEW_TASK with CLEAR_TASK starts the login screen as the root of a new task, so Back
        // cannot return to any screen of the cancelled session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }
}
