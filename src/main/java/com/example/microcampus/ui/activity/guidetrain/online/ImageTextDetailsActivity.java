/*
 * Shows one lecture article fetched from the server and, while the lecture is in the in-study
 * state, counts down the required reading time before the user may submit it for study hours.
 * loadData requests the lecture by lid and type from the extras, fills the header views, hands the
 * article body to a bundled HTML page through a JavaScript bridge, and sets up the button and
 * timer according to the lecture status. curSecond holds the remaining time shared by every part:
 * countdown ticks update it through setTitle, stopCount and startCount pause and resume from it,
 * and the quit dialog reads it to choose between submitting and leaving. A timer exists only after
 * setSecond has built one, so earlier startCount calls from onResume or the dialog do nothing.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 图文详情页
 */

public class ImageTextDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_image_text_details_img)
    RoundedImageView ivImageTextDetailsImg;
    @BindView(R.id.tv_image_text_details_title)
    TextView tvImageTextDetailsTitle;
    @BindView(R.id.tv_image_text_details_house)
    TextView tvImageTextDetailsHouse;
    @BindView(R.id.tv_image_text_details_view)
    TextView tvImageTextDetailsView;
    @BindView(R.id.wv_image_text_details_content)
    KYWebView wvImageTextDetailsContent;
    @BindView(R.id.tv_image_text_details_quit)
    TextView tvImageTextDetailsQuit;
    @BindView(R.id.iv_image_text_details_complete)
    ImageView ivImageTextDetailsComplete;

    /**
     * Null until loadData parses a reply; the quit button and the status checks read it.
     */
    private LectureEntity lectureEntity;
    /**
     * type and lid come from the extras and are both sent with GetLecture; only lid is sent with
     * the submit request.
     */
    private int type = 0;
    private String lid = "";
    /**
     * Required reading seconds, copied from the lecture schedule for status 0 and 1.
     */
    private int time = 0;
    //报名状态
    private int is_enroll = 0;
    /**
     * Null until setSecond runs for a status 1 lecture; startCount replaces it with a new timer on
     * each resume.
     */
    private CountDownTimer mTimer;
    /**
     * Serialized NoticeEntity holding the article body, returned to the web page by
     * JsInteration.callAndroid.
     */
    private String getJson = "";

    //计时
    private int curSecond;
    /**
     * One dialog serves both quit messages; its confirm and cancel actions are attached once in
     * initViewsAndEvents.
     */
    private ReminderDialog dialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // An absent is_enroll extra reads as 0, which makes the quit button simply close the page.
        lid = extras.getString("id");
        type = extras.getInt("type");
        is_enroll = extras.getInt("is_enroll");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_image_text_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        toolbarBack.setOnClickListener(this);
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        // Placeholder until loadData shows the schedule or starts the countdown.
        toolbarTitle.setText("00:00:00");

        //封面图按屏幕宽度 23:10 显示
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) ivImageTextDetailsImg.getLayoutParams();
        imageParams.width = ScreenUtil.getScreenWidth();
        // Height is width times 10/23 in integer math, so a 1080 px wide screen gives a 469 px
        // tall cover.
        imageParams.height = imageParams.width * 10 / 23;
        ivImageTextDetailsImg.setLayoutParams(imageParams);
        tvImageTextDetailsQuit.setOnClickListener(this);
        dialog = new ReminderDialog(this);
        dialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                // curSecond 0 means the countdown has ended, so confirming submits; any seconds
                // left mean confirming just closes without recording time.
                if (curSecond == 0) {
                    setSubmit();
                } else {
                    finish();
                }
            }
        });
        dialog.setCancelClickListener(new ReminderDialog.OnCancelListener() {
            @Override
            public void onClick() {
                // Cancelling resumes the countdown that onClick paused, from the seconds still
                // left.
                startCount();
            }
        });
    }


    /**
     * 退出
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view == tvImageTextDetailsQuit) {
            //已报名且在学习中：根据剩余时间提示提交或退出
            if (is_enroll > 0 &&
                    1 == lectureEntity.getStatues()) {
                // Paused before the dialog opens so time spent on the prompt is not counted;
                // cancel resumes it.
                stopCount();
                if (curSecond == 0) {
                    dialog.showDialog("文章已看完，提交以后可获得学时！");
                } else {
                    // getSchedule is the full required time, not the seconds remaining.
                    dialog.showDialog("学习时间不足" + lectureEntity.getSchedule() + "秒，不予以时间记录，不计算学时");
                }
            } else {
                // Not enrolled, or not in the in-study state: nothing is submitted and the page
                // closes.
                finish();
            }

        }
        // Toolbar back steps back through pages opened inside the WebView before closing, as the
        // hardware back key does.
        if (view == toolbarBack) {
            if (wvImageTextDetailsContent.canGoBack()) {
                wvImageTextDetailsContent.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                finish();
            }
        }
    }

    /**
     * 倒计时 满足条件  文章退出提交
     */
    private void setSubmit() {
        // Disabled while the request is in flight so repeated taps send no extra submits; both
        // callbacks enable it again.
        tvImageTextDetailsQuit.setClickable(false);
        HttpPost.getDataDialog(ImageTextDetailsActivity.this, EducationApiPresent.SubmitArticleLecture(lid),
                new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        tvImageTextDetailsQuit.setClickable(true);
                        String submitRequest = FastJsonTo.StringToObject(ImageTextDetailsActivity.this,
                                data, String.class);
                        // Only the literal reply "true" counts as accepted; any other reply leaves
                        // the page open with no message.
                        if (!TextUtils.isEmpty(submitRequest) && "true".equals(submitRequest)) {
                            ToastUtil.showShort(ImageTextDetailsActivity.this, "提交成功");
                            // Result code 34 is passed back to the starting activity before this
                            // one closes.
                            setResult(34);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String responseString) {
                        tvImageTextDetailsQuit.setClickable(true);
                        ToastUtil.showShort(ImageTextDetailsActivity.this, responseString);
                    }
                });

    }

    /**
     * 图文详情基本数据
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(ImageTextDetailsActivity.this, EducationApiPresent.
                GetLecture(lid, type), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // A null parse result shows the empty view instead of the article.
                lectureEntity = FastJsonTo.StringToObject(ImageTextDetailsActivity.this,
                        data, LectureEntity.class);
                if (lectureEntity != null) {
                    //标题
                    if (!TextUtils.isEmpty(lectureEntity.getTitle())) {
                        tvImageTextDetailsTitle.setText(lectureEntity.getTitle());
                    } else {
                        tvImageTextDetailsTitle.setText("");
                    }
                    //内容
                    if (!TextUtils.isEmpty(lectureEntity.getContent())) {
                        wvImageTextDetailsContent.setVisibility(View.VISIBLE);
                        NoticeEntity noticeEntity = new NoticeEntity();
                        noticeEntity.setContent(lectureEntity.getContent());
                        // Serialized before initWebViewSettings loads the page, so getJson is
                        // already set by the time the bundled page can read it through
                        // callAndroid.
                        getJson = JSON.toJSONString(noticeEntity);
                        initWebViewSettings();
                    } else {
                        wvImageTextDetailsContent.setVisibility(View.GONE);
                    }
                    //学时
                    tvImageTextDetailsHouse.setText(lectureEntity.getArticle_score() + "学时");
                    //阅读
                    tvImageTextDetailsView.setText(lectureEntity.getScan_num() + "次");
                    //封面图
                    ILFactory.getLoader().loadNet(ivImageTextDetailsImg, lectureEntity.getBanner_pic(), null);

                    //状态检测
                    if (lectureEntity.getStatues() == 0) {
                        // Status 0: the button is greyed out and disabled, and the required
                        // seconds are shown, but no timer is built, so startCount stays inert.
                        ivImageTextDetailsComplete.setVisibility(View.GONE);
                        tvImageTextDetailsQuit.setText(getString(R.string.quit));
                        tvImageTextDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                        tvImageTextDetailsQuit.setClickable(false);
                        time = lectureEntity.getSchedule();
                        setTitle(time);
                    } else if (1 == lectureEntity.getStatues()) {
                        // Status 1: setSecond builds a timer from the schedule, then startCount
                        // discards it and starts an equal one from curSecond; onResume, onStop and
                        // the dialog later pause and resume it.
                        ivImageTextDetailsComplete.setVisibility(View.GONE);
                        tvImageTextDetailsQuit.setText(getString(R.string.quit));
                        tvImageTextDetailsQuit.setBackgroundResource(R.drawable.bg_train_title_ellipse);
                        tvImageTextDetailsQuit.setClickable(true);
                        time = lectureEntity.getSchedule();
                        //开始计时
                        setSecond(time);
                        startCount();
                    } else if (9 == lectureEntity.getStatues()) {
                        // Status 9: already completed, so the completed badge shows and the button
                        // stays disabled.
                        tvImageTextDetailsQuit.setText(getString(R.string.quit));
                        tvImageTextDetailsQuit.setBackgroundResource(R.drawable.tran_20_circle);
                        tvImageTextDetailsQuit.setClickable(false);
                        ivImageTextDetailsComplete.setVisibility(View.VISIBLE);
                        toolbarTitle.setText("00:00:00");
                    }

                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void before() {
                // Runs before the request is sent, showing the loading state until success or fail
                // replaces it.
                showLoading();
            }

            @Override
            public void fail(String responseString) {
                // A failed request shows the empty view; the article views stay unfilled.
                showEmpty();
            }
        });
    }

    /*
     * 图文详情
     * 设置Webview 基本属性
     *
     * */
    private void initWebViewSettings() {
        //开启跨域设置
        wvImageTextDetailsContent.enablecrossdomain41();
        //允许访问文件
        wvImageTextDetailsContent.getSettings().setAllowFileAccess(true);
        //启用JavaScript
        wvImageTextDetailsContent.getSettings().setJavaScriptEnabled(true);
        // 使用js打开新窗口  是否应该支持使用JS JavaScript window.open()打开一个窗口
        wvImageTextDetailsContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止file协议下的JS访问其他来源及本地文件（通过反射调用）
        try {
            // Reflection turns off JavaScript access from file URLs on API 16 and later; any
            // exception here is only printed, and the remaining settings are still applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wvImageTextDetailsContent.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wvImageTextDetailsContent.getSettings(), false);
                }
                Method fileMethod = clazz.getMethod("setAllowFileAccessFromFileURLs", boolean.class);
                if (fileMethod != null) {
                    fileMethod.invoke(wvImageTextDetailsContent.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        //不使用缓存,只从网络获取数据
        wvImageTextDetailsContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用应用缓存
        wvImageTextDetailsContent.getSettings().setAppCacheEnabled(true);
        //启用或禁用本地数据存储（默认）false
        wvImageTextDetailsContent.getSettings().setDomStorageEnabled(true);
        //启用或禁用数据库存储API。默认值为false
        wvImageTextDetailsContent.getSettings().setDatabaseEnabled(true);
        //使用内置的变焦机制
        wvImageTextDetailsContent.getSettings().setBuiltInZoomControls(true);

        //WebView中的所有链接应该在同一个页面中打开，则要设置，否则不会
        wvImageTextDetailsContent.setWebViewClient(new HelloWebViewClient());
        //注入
        wvImageTextDetailsContent.addJavascriptInterface(new JsInteration(), "android");
        //加载
        wvImageTextDetailsContent.loadUrl("file:///android_asset/meditor/index.html");
    }

    //开始计时
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes from curSecond on returning to the screen; before loadData has built a timer,
        // mTimer is null and this does nothing.
        startCount();
    }

    //停止记时
    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here keeps time spent away from the screen out of the reading time.
        stopCount();
    }

    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return getJson;
        }
    }


    //在当前WebView中打开链接
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this view and returning true keeps followed links inside this
            // WebView instead of passing them to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * Only forwards to the default WebViewClient behaviour.
         */
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    //--------------------------------------
    public void setTitle(int time) {
        // Also stores the value as curSecond, so each tick updates the shared remaining time along
        // with the label.
        curSecond = time;
        if (time == 0) {
            toolbarTitle.setText("00:00:00");
        } else {
            // Example: 3725 s gives h = 1, m = (3725 - 3600) / 60 = 2, s = 125 % 60 = 5, shown as
            // 01:02:05; each part is zero-padded to two digits, and hours above 99 just print
            // wider.
            int h = time / 3600;
            int m = (time - h * 3600) / 60;
            int s = (time - h * 3600) % 60;
            String timeText = "";
            if (h < 10) {
                timeText += "0" + h + ":";
            } else {
                timeText += h + ":";
            }

            if (m < 10) {
                timeText += "0" + m + ":";
            } else {
                timeText += m + ":";
            }
            if (s < 10) {
                timeText += "0" + s;
            } else {
                timeText += s;
            }
            toolbarTitle.setText(timeText);
        }
    }

    public void setSecond(int second) {
        curSecond = second;
        setTitle(curSecond);
        // Built but not started: a timer of second * 1000 ms ticking every 500 ms; the caller
        // starts it through startCount.
        mTimer = new CountDownTimer(curSecond * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, so a tick with 29,600 ms left shows 29.
                float time1 = millisUntilFinished / (float) 1000;
                setTitle((int) time1);
            }

            @Override
            public void onFinish() {
                // Ending sets curSecond to 0, which makes the quit dialog offer submission, and
                // the button label changes to the submit text.
                setTitle(0);
                tvImageTextDetailsQuit.setText(getString(R.string.setting_modify_submit));
            }
        };

    }

    /**
     * 暂停计时
     *
     * @return
     */
    public int stopCount() {
        // Cancels without clearing mTimer, so a later startCount can still rebuild it; returns the
        // seconds left.
        if (mTimer != null) {
            mTimer.cancel();
        }
        return curSecond;
    }

    //从剩余时间重新计时（仅在已设置过计时器时）
    public void startCount() {
        // A new timer is needed because a cancelled CountDownTimer restarts from its full original
        // length; building it from curSecond resumes where the last tick stopped. With curSecond
        // at 0, the timer finishes at once and relabels the button.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimer = new CountDownTimer(curSecond * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    float time1 = millisUntilFinished / (float) 1000;
                    setTitle((int) time1);
                }

                @Override
                public void onFinish() {
                    setTitle(0);
                    tvImageTextDetailsQuit.setText(getString(R.string.setting_modify_submit));
                }
            };
            mTimer.start();
        }

    }

    // 拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back in the WebView history when possible and otherwise closes the
        // activity; both cases consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && wvImageTextDetailsContent.canGoBack()) {
            wvImageTextDetailsContent.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && !wvImageTextDetailsContent.canGoBack()) {
            finish();
            return true;
        }
        // Every other key returns false here without reaching the superclass handler.
        return false;
    }

}
