/*
 * Holds an activity, the result to return and a string resource for failure, and acts on them when
 * the IM client reports how a save call ended.
 */
package com.example.microcampus.ui.activity.im;

import android.app.Activity;
import android.content.Intent;

import cn.wildfirechat.remote.GeneralCallback;

import com.example.microcampus.utils.ToastUtil;

/**
 * The IM client's answer to an edit screen's save: once the edit is kept, the screen hands back resultCode and data
 * and closes; a refusal shows failMessage and leaves it open.
 */
public class ImSaveCallback implements GeneralCallback {

    private final Activity activity;
    private final int resultCode;
    private final Intent data;
    /**
     * String resource id, resolved through the activity only when a failure is reported.
     */
    private final int failMessage;

    public ImSaveCallback(Activity activity, int resultCode, Intent data, int failMessage) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.data = data;
        this.failMessage = failMessage;
    }

    @Override
    public void onSuccess() {
        // The result is set before finish so the calling screen receives it in onActivityResult.
        activity.setResult(resultCode, data);
        activity.finish();
    }

    @Override
    public void onFail(int errorCode) {
        // The error code is not shown; every failure gives the same message.
        ToastUtil.showShort(activity, activity.getString(failMessage));
    }
}
