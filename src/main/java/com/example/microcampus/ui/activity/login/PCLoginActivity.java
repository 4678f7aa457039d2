/*
 * Screen that confirms a desktop login for an access token passed in the launch extras.
 * getBundleExtras stores the token, and initViewsAndEvents wires the two buttons and arms a
 * one-shot expiry timer. A confirm tap sends the token in a GET, and the JSON code in the reply
 * picks the toast and whether the screen closes. The timer fires on its own thread and hands off
 * to the handler created with the activity, which shows an expiry toast and finishes. onDestroy
 * cancels both timer and task so nothing fires for a screen that is gone.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PCLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts empty and stays empty when no extras arrive. An extras bundle without the key sets it
     * to null, and that value is then sent as-is.
     */
    private String accessToken = "";
    @BindView(R.id.iv_pc_login_logo)
    RoundedImageView ivPCLoginLogo;
    @BindView(R.id.tv_pc_login_name)
    TextView tvPCLoginName;
    @BindView(R.id.tv_pc_login_confirmInfo)
    TextView tvPCLoginConfirmInfo;
    @BindView(R.id.tv_pc_login)
    TextView tvPCLogin;
    @BindView(R.id.tv_pc_login_cancle)
    TextView tvPCLoginCancle;
    /**
     * Created on the thread that constructs the activity, so handleMessage may touch the UI even
     * though the timer thread sends the message.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                //定时任务
                ToastUtil.showShort(PCLoginActivity.this, getString(R.string.code_has_expired_get_again));
                finish();
            }
            super.handleMessage(msg);
        }
    };
    Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread and only posts what=1; the toast and finish are left
     * to the handler.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            accessToken = extras.getString("accessToken");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops its thread and discards the pending run. Cancelling the task
        // as well keeps it from ever being scheduled again.
        if (timer!=null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.LoginDetail);
        tvPCLogin.setOnClickListener(this);
        tvPCLoginCancle.setOnClickListener(this);
        // No period is given, so the task runs once, 180000 ms after the views are set up, unless
        // onDestroy cancels it first.
        timer.schedule(task, 180 * 1000);//180秒后提示过期并关闭页面
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Two independent checks; a view can match at most one of them, so each click triggers
        // only one action.
        if (v == tvPCLogin) {
            loginPC();
        }
        if (v == tvPCLoginCancle) {
            finish();
        }
    }

    private void loginPC() {
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        // The token goes as a query parameter of a GET; the request is tagged with this activity
        // so it can be cancelled by that tag.
        // The confirm address is a stored setting (PC_LOGIN_URL_KEY) with the service's address as default.
        GetRequest getRequest = OkGo.get((String) GetData.get(this, "PC_LOGIN_URL_KEY", "https://login.campus-app.example/oauth/base/loginConfirm?"));
        getRequest.tag(this).params(params).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Loading is dismissed before parsing, so it closes even when the body is
                        // empty. An empty body then shows no toast at all.
                        showSuccess();
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jO = new JSONObject(s);
                                String code = jO.optString("code");
                                // code is compared as a string. 200 shows success and closes the
                                // screen, while 201 and 203 show their own messages and leave it
                                // open. Any other value, including the empty string from a missing
                                // key, gives the generic failure toast, as does a body that is not
                                // JSON.
                                if ("200".equals(code)) {
                                    ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_success));
                                    finish();
                                } else if ("201".equals(code)) {
                                    ToastUtil.showShort(PCLoginActivity.this, getString(R.string.check_do_not_have_this_user));
                                } else if ("203".equals(code)) {
                                    ToastUtil.showShort(PCLoginActivity.this, getString(R.string.code_has_expired_scan_again));
                                } else {
                                    ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_fail));
                                }
                            } catch (Exception e) {
                                ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_fail));
                            }
                        }
                    }

                    @Override
                    public void onError(final Call call, final Response response, final Exception e) {
                        super.onError(call, response, e);
                        // Network or HTTP failures also end the loading state before showing the
                        // failure toast.
                        showSuccess();
                        ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_fail));
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // onBefore runs before the request is sent, so the loading indicator
                        // covers the whole call until onSuccess or onError dismisses it.
                        PCLoginActivity.this.showLoading();
                    }
                }
        );
    }
}
