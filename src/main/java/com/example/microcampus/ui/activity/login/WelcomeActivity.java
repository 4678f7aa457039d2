/*
 * Runs the launch screen: it resolves the gateway host, caches theme and app settings, shows an
 * optional welcome ad, and then routes the user to automatic login or to the login screen.
 * loadData fetches the gate address and, once it is saved, starts the theme, config and ad
 * requests. Only the ad request's callbacks start the three-second TimeCounts timer. The timer
 * finishing, the skip button and the return from the in-app ad page all call goTo, whose is_http
 * flag lets only the first caller navigate. login then picks the main or the new-student home from
 * the returned user.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.addialog.AdInfo;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.MainActivity;
import com.example.microcampus.NewStuMainActivity;
import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.entity.AppConfigEntity;
import com.example.microcampus.entity.CurrentThemeEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.UploadUtils;
import com.example.microcampus.widget.ResizableImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalsaren.customize.siv.util.UIUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 程序启动界面
 */

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.iv_wel_ad_pic)
    ResizableImageView ivWelAdPic;
    @BindView(R.id.tv_wel_ad_bt)
    TextView tvWelAdBt;
    @BindView(R.id.tv_wel_skip_bt)
    TextView tvWelSkipBt;
    /**
     * Parsed welcome ad. It stays null until the ad request returns a readable ad_info object, so
     * goTo and onClick check it before use.
     */
    AdInfo adInfo;
    AppConfigEntity appConfigEntity;
    CurrentThemeEntity currentThemeEntity;
    /**
     * Created by SkipTo and null until an ad request callback runs, which is why both cancel calls
     * check it first.
     */
    private TimeCounts timeCounts;
    /**
     * Counts calls to loadData and is never reset, so the gate lookup is tried at most three times
     * per activity instance.
     */
    private int repeatCount = 0;
    /**
     * Ad display start in epoch milliseconds. It is set at construction, reset when an ad is
     * parsed, and used by goTo to log how long the ad was shown.
     */
    private long adStartime = System.currentTimeMillis();
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both buttons stay hidden unless getWelAd receives an ad with a non-empty image URL.
        tvWelAdBt.setVisibility(View.GONE);
        tvWelSkipBt.setVisibility(View.GONE);
    }

    /**
     * Logs in with stored credentials: the password decoded from Constants.PWD is sent with
     * Constants.LOGIN_INFO, and on success it is saved together with the returned user.
     */
    private void login() {
        String pwd = Base64Demo.decode(Constants.PWD);
        HttpPost.getStringData(WelcomeActivity.this, LoginApiPresent.loginParams(WelcomeActivity.this, Constants.LOGIN_INFO,pwd),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        // A null result means the response could not be read as a user, which
                        // falls back to the login screen below.
                        final UserEntity entity = FastJsonTo.StringToObject(WelcomeActivity.this, data, UserEntity.class);
                        if (entity != null) {
                            SaveUserInfo.save(WelcomeActivity.this, entity, pwd);
                            ImLoginUtil.getInstance().imLogin();

                            UploadUtils.uploadClickAdNumData(WelcomeActivity.this);//登录后点击广告数据上传

                            // Only the exact string "0" selects the regular home; any other value
                            // opens the new-student home.
                            if (entity.getUser_info().getNew_student().equals("0")) {
                                readyGoThenKill(MainActivity.class);
                            } else {
                                readyGoThenKill(NewStuMainActivity.class);
                            }
                        } else {
                            readyGoThenKill(LoginActivityNewActivity.class);
                        }
                    }

                    @Override
                    public void fail(String fail) {
                        // Any failure shows the message and sends the user to manual login, with
                        // no retry.
                        ToastUtil.showShort(WelcomeActivity.this,fail);
                        readyGoThenKill(LoginActivityNewActivity.class);
                    }

                    @Override
                    public void before() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A granted request 10001 retries automatic login. Request 111 is the in-app ad page,
        // and coming back from it leaves the welcome screen.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED){
            login();
        }
        if (requestCode == 111) {
            goTo();
        }
    }

    @Override
    protected void loadData() {
        // repeatCount is incremented first, so calls one to three go ahead and the fourth only
        // shows the failure toast. For example, three failed lookups end with the toast and no
        // timer or navigation started.
        repeatCount ++;
        if (repeatCount > 3){
            ToastUtil.showShort(this, getString(R.string.wait_dialog_fail));
            return;
        }

        HostUtil.setHeaderHost();
        // The gate address is read from GetData under "GATE_URL_KEY", with the built-in default
        // used when nothing is stored. The request is tagged with this activity.
        OkGo.get((String) GetData.get(this, "GATE_URL_KEY", "https://gate.campus.example/")).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e(TAG,"checkHost: " + s);
                OneStringEntity jumpUrl = FastJsonTo.StringToObject(WelcomeActivity.this, s, OneStringEntity.class);   // 解析初步数据 data
                // A response that cannot be parsed, or has an empty gate field, counts as a
                // failure and retries through loadData, the same as a network error.
                if (jumpUrl != null && !TextUtils.isEmpty(jumpUrl.getGate())) {
                    String gateWay = jumpUrl.getGate();
                    // A gate given with the http scheme is saved with https instead; gates with
                    // other schemes pass through unchanged.
                    if (gateWay.startsWith("http://")){
                        gateWay = gateWay.replace("http://", "https://");
                    }
                    // The three follow-up requests start only after the gateway is saved. None of
                    // them waits for another, and only getWelAd leads on to navigation.
                    HostUtil.saveHost(gateWay);
                    getCurrentTheme();
                    getAppConfig();
                    getWelAd();
                } else {
                    loadData(); //失败重新拉取
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadData();//失败重新拉取
            }
        });
    }

    /**
     * Fetches the welcome ad for the configured school and committee. On success or failure it
     * ends by starting the countdown, so navigation goes ahead even without an ad.
     */
    private void getWelAd() {
        HttpPost.getStringData(WelcomeActivity.this,
                LoginApiPresent.getWelAdParams(Constants.SCHOOL_ID, Constants.COMMITTEE_ID),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        adInfo = FastJsonTo.StringToObject(WelcomeActivity.this, data, AdInfo.class, "ad_info");
                        if (adInfo != null) {
                            // An ad without an image URL still counts: adInfo stays set and its
                            // display time is logged, but no image or buttons appear.
                            if (!TextUtils.isEmpty(adInfo.getUrl())) {
                                tvWelAdBt.setVisibility(View.VISIBLE);
                                tvWelSkipBt.setVisibility(View.VISIBLE);
                                ILFactory.getLoader().loadNet(ivWelAdPic, adInfo.getUrl(), null);
                            }
                            // Restarting the clock here makes the logged display time run from
                            // when the ad arrived, not from when the activity was created.
                            adStartime = System.currentTimeMillis();
                        }
                        SkipTo();
                    }

                    @Override
                    public void fail(String fail) {
                        SkipTo();
                    }

                    @Override
                    public void before() {
                    }
                });
    }

    /**
     * Caches three server values in GetData: whether registration is shown, the new-student home
     * URL, and gray mode. On failure or an unreadable response nothing is saved.
     */
    private void getAppConfig() {
        HttpPost.getStringData(WelcomeActivity.this,
                LoginApiPresent.getAppConfig(),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void fail(String fail) {

                    }

                    @Override
                    public void success(String data) {
                        appConfigEntity = FastJsonTo.StringToObject(WelcomeActivity.this, data, AppConfigEntity.class);
                        if (appConfigEntity != null) {
                            GetData.save(WelcomeActivity.this , Constants.REGIST_SHOW, appConfigEntity.getShow_register());
                            GetData.save(WelcomeActivity.this , Constants.NEWSTU_HOMEURL, appConfigEntity.getNew_student_home_url());
                            GetData.save(WelcomeActivity.this, Constants.GRAY_MODE, appConfigEntity.getGray_mode());
                        }
                    }
                });
    }

    /**
     * Copies each field of the current theme into GetData under its own key. This covers the text
     * and the normal and active icons for the home, calendar, message, score and my tabs, plus the
     * new-student home and my tabs. On failure or an unreadable response nothing is saved.
     */
    private void getCurrentTheme() {
        HttpPost.getStringData(WelcomeActivity.this,
                LoginApiPresent.getCurrentTheme(),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void fail(String fail) {

                    }

                    @Override
                    public void success(String data) {
                        currentThemeEntity = FastJsonTo.StringToObject(WelcomeActivity.this, data, CurrentThemeEntity.class);
                        if (currentThemeEntity != null) {
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_COLOR_KEY, currentThemeEntity.getColor());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_HOME_TEXT_KEY, currentThemeEntity.getHome_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_HOME_ICON_KEY, currentThemeEntity.getHome_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_HOME_ICON_ACTIVE_KEY, currentThemeEntity.getHome_icon_active());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_CALENDER_TEXT_KEY, currentThemeEntity.getCalender_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_CALENDER_ICON_KEY, currentThemeEntity.getCalender_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_CALENDER_ICON_ACTIVE_KEY, currentThemeEntity.getCalender_icon_active());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_MESSAGE_TEXT_KEY, currentThemeEntity.getIm_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_MESSAGE_ICON_KEY, currentThemeEntity.getIm_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_MESSAGE_ICON_ACTIVE_KEY, currentThemeEntity.getIm_icon_active());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_SCORE_TEXT_KEY, currentThemeEntity.getScore_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_SCORE_ICON_KEY, currentThemeEntity.getScore_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_SCORE_ICON_ACTIVE_KEY, currentThemeEntity.getScore_icon_active());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_MY_TEXT_KEY, currentThemeEntity.getMy_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_MY_ICON_KEY, currentThemeEntity.getMy_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_MY_ICON_ACTIVE_KEY, currentThemeEntity.getMy_icon_active());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_HOME_KEY, currentThemeEntity.getNew_student_home_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_HOME_ICON_KEY, currentThemeEntity.getNew_student_home_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY, currentThemeEntity.getNew_student_home_icon_active());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_MY_KEY, currentThemeEntity.getNew_student_my_text());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_MY_ICON_KEY, currentThemeEntity.getNew_student_my_icon());
                            GetData.save(WelcomeActivity.this, Constants.APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY, currentThemeEntity.getNew_student_my_icon_active());
                        }
                    }
                });
    }

    /**
     * Starts a three-second countdown with one-second ticks. onTick does nothing, so only onFinish
     * matters, and it calls goTo. Each call replaces timeCounts, and each ad response calls this
     * once.
     */
    private void SkipTo() {
        timeCounts = new TimeCounts(3000, 1000);
        timeCounts.start();
    }

    @OnClick({R.id.iv_wel_ad_pic, R.id.tv_wel_skip_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wel_ad_pic:
                // 处理跳转逻辑

                if (adInfo != null && !TextUtils.isEmpty(adInfo.getId()))
                    ClickAdsDB.getClickAdsDB(this).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", adInfo.getId(), String.valueOf(System.currentTimeMillis() / 1000));
                // Without a link, the tap does nothing else and the countdown keeps running.
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getAd_link())) {
                    if (timeCounts != null)
                        timeCounts.cancel();

                    // An open type of "app" loads the link in WebViewActivity with request code
                    // 111, and returning from it reaches goTo through onActivityResult. Any other
                    // type hands the URI to an external viewer through ACTION_VIEW.
                    if (!TextUtils.isEmpty(adInfo.getOpen_type()) && adInfo.getOpen_type().equals("app")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", adInfo.getAd_link());
                        readyGoForResult(WebViewActivity.class, 111, bundle);
                    }else {
                        Uri uri = Uri.parse(adInfo.getAd_link());
                        startActivity(new Intent(Intent.ACTION_VIEW,uri));
                    }
                }
                break;
            case R.id.tv_wel_skip_bt:
                // Cancelling first stops the timer from calling goTo later. The is_http guard
                // would also ignore that second call.
                if (timeCounts != null)
                    timeCounts.cancel();
                goTo();
        }
    }

    /**
     * Countdown whose end triggers goTo; the ticks in between are ignored.
     */
    class TimeCounts extends CountDownTimer {

        //构造方法，分别是从count，间隔为interval，比如（10000,1000）
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时完成
            goTo();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

    }

    /**
     * Set by the first goTo call, so later calls from the timer, the skip button or the ad page do
     * nothing. It is never cleared.
     */
    boolean   is_http = false;

    private void goTo() {
        if (!is_http){
            is_http = true;
            if (adInfo != null) {
                // Logs the ad impression with its formatted start time and the seconds shown,
                // computed by integer division. For example, 3,750 ms elapsed gives "3".
                ShowAdsDB.getShowAdsDB(this).addShowAdData( Constants.USER_ID, Constants.IDENTITY+"", adInfo.getId(), UIUtils.setDataSimple2(adStartime), (System.currentTimeMillis()-adStartime)/1000+"");
            }
            // The login screen opens when the user is not logged in, when fingerprint login is
            // enabled with a stored username and password, or when the user code or password is
            // empty. Only the remaining case runs automatic login.
            if (Constants.IS_LOGIN) {
                if (Constants.FINGERPRINT_ENABLED
                        && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME)
                        && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
                    readyGoThenKill(LoginActivityNewActivity.class);
                } else {
                    if (TextUtils.isEmpty(Constants.USER_CODE) || TextUtils.isEmpty(Constants.PWD)) {//账号密码为空
                        readyGoThenKill(LoginActivityNewActivity.class);
                    } else {
                        login();
                    }
                }
            } else {

                readyGoThenKill(LoginActivityNewActivity.class);
            }
        }
    }
}
