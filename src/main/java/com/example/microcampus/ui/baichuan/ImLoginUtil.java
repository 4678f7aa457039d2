/*
 * Holds one shared helper that signs the user in to the chat service in two steps.
 * AppService.namePwdLogin runs first, and only when it succeeds is this object added as a
 * connection listener and ChatManager.connect called with the user id and token it returned. After
 * that, connection status changes are only logged.
 */
package com.example.microcampus.ui.baichuan;

import android.util.Log;

import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnConnectionStatusChangeListener;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.im.AppService;
import com.example.microcampus.im.LoginResult;
import com.example.microcampus.utils.LogUtil;

/**
 * @Description: IM登录工具
 */
public class ImLoginUtil implements OnConnectionStatusChangeListener {
    private final String TAG = "ImLoginUtil";
    private static ImLoginUtil mImLoginUtil;

    private ImLoginUtil() {

    }

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public static synchronized ImLoginUtil getInstance() {
        if (mImLoginUtil == null) {
            mImLoginUtil = new ImLoginUtil();
        }
        return mImLoginUtil;
    }

    public void imLogin() {
        String name = (String) GetData.get(App.getContext(), Constants.PHONE_KEY, "");
        String pwd = (String) GetData.get(App.getContext(), Constants.PWD_KEY, "");
        String token = (String) GetData.get(App.getContext(), Constants.TOKEN, "");   // IM token

        AppService.Instance().namePwdLogin(App.getContext(), new AppService.LoginCallback() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                // The listener is added before connect so that the first status changes of this
                // connection already reach onConnectionStatusChange.
                Log.i(TAG, "Im login success uid " + loginResult.getUserId());
                // IM监听连接状态
                ChatManager.Instance().addConnectionChangeListener(ImLoginUtil.this);
                // IM 登录
                ChatManager.Instance().connect(loginResult.getUserId(), loginResult.getToken());
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.i(TAG, "Im login error code " + code);
            }
        });
    }

    /**
     * 退出后重置实例
     */
    public void afterLogout() {
        // Only the static reference is cleared, so the next getInstance call builds a new object.
        mImLoginUtil = null;
    }

    @Override
    public void onConnectionStatusChange(int status) {
        LogUtil.e(TAG, "YH Connection status: " + status);
    }

    public boolean isLoginStateOnline() {
        return false;
    }

}
