/*
 * Settings screen where every row id in rows shares this activity as its click listener, and
 * onClick routes each row to its screen. The gesture row first checks whether a gesture is stored.
 * If one is, it opens GestureUnlockActivity for a result and opens GestureSettingActivity only
 * when that returns RESULT_OK, so an existing gesture must be drawn before it can be replaced.
 * Logout goes through a confirmation dialog created once in initViewsAndEvents.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.ui.activity.im.ImNoticeActivity;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 设置：修改密码、消息通知、聊天通知、手势密码、意见反馈、功能介绍、用户协议、关于我们、注销账号，以及退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to recognise the return from the unlock screen.
     */
    private static final int REQUEST_CODE_GESTURE_UNLOCK = 1;
    private EnsureAndCancleDialog logoutDialog;

    /**
     * Every id here must exist in activity_setting, since initViewsAndEvents calls
     * setOnClickListener on each findViewById result without a null check.
     */
    private final int[] rows = {R.id.tv_setting_modify, R.id.tv_setting_notice, R.id.tv_setting_im_notice,
            R.id.tv_setting_gesture, R.id.tv_setting_opinion, R.id.tv_setting_introduce, R.id.tv_setting_agreement,
            R.id.tv_setting_about, R.id.tv_setting_cancel, R.id.tv_setting_logout};

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.setting);
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
        // Built once and reused; its OK callback runs only after the user confirms the logout
        // prompt shown from onClick.
        logoutDialog = new EnsureAndCancleDialog(this);
        logoutDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // 与登录过期时相同：清除本地会话、退出聊天并回到登录页
                FastJsonTo.doLogout(SettingActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_modify:
                readyGo(ModifyPasswordActivity.class);
                break;
            case R.id.tv_setting_notice:
                readyGo(NoticeActivity.class);
                break;
            case R.id.tv_setting_im_notice:
                readyGo(ImNoticeActivity.class);
                break;
            case R.id.tv_setting_gesture:
                // 已设置手势时先验证原手势
                if (TextUtils.isEmpty((String) GetData.get(this, GestureSettingActivity.GESTURE_PASSWORD_KEY, ""))) {
                    readyGo(GestureSettingActivity.class);
                } else {
                    readyGoForResult(GestureUnlockActivity.class, REQUEST_CODE_GESTURE_UNLOCK);
                }
                break;
            case R.id.tv_setting_opinion:
                readyGo(OpinionActivity.class);
                break;
            case R.id.tv_setting_introduce:
                readyGo(IntroduceActivity.class);
                break;
            case R.id.tv_setting_agreement:
                readyGo(AgreementActivity.class);
                break;
            case R.id.tv_setting_about:
                readyGo(AboutUsActivity.class);
                break;
            case R.id.tv_setting_cancel:
                readyGo(UserCancelActivity.class);
                break;
            // Only shows the prompt; the logout itself happens in the dialog's OK callback.
            case R.id.tv_setting_logout:
                logoutDialog.showDialog(getString(R.string.setting_logout_hint));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled unlock, such as RESULT_CANCELED after too many misses, leaves the user on
        // this screen with the stored gesture unchanged.
        if (requestCode == REQUEST_CODE_GESTURE_UNLOCK && resultCode == RESULT_OK) {
            readyGo(GestureSettingActivity.class);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
