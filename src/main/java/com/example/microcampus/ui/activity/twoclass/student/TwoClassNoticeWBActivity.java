/*
 * Shows one notice as a web page. loadData fetches the notice for the id from the launching bundle
 * and stores it as JSON in mag, and only after that sets up the WebView and loads a local asset
 * page. The page reads the notice through the "android" JavaScript interface, whose callAndroid
 * returns mag. The back key and the toolbar back button both go back in WebView history first and
 * finish the activity when there is no history. HelloWebChromeClient moves the progress bar as the
 * page loads.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TwoClassNoticeWBActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.kyWebView)
    KYWebView kyWebView;

    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * Local page that is loaded into the WebView and reads the notice through callAndroid.
     */
    private String url = "file:///android_asset/meditor/index.html";
    private String id;
    /**
     * JSON text of the fetched NoticeEntity; it is set before initWebViewSettings runs, so the
     * page can read it as soon as it loads.
     */
    private String mag;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Defaults to an empty string when "id" is absent, and that value is still sent to
        // GetNotice.
        id = extras.getString("id", "");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setText("通知");
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));

        toolbarBack.setOnClickListener(this);
    }


    /**
     * Only the back key is consumed; other keys return false so their default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && kyWebView.canGoBack()) {
            kyWebView.goBack();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && !kyWebView.canGoBack()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Registered only on toolbarBack, and it behaves like the back key.
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();
        } else {
            finish();
        }
    }


    private class HelloWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; below 100 it is made visible if INVISIBLE and set to the
            // new value.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private class HelloWebViewClient extends WebViewClient {

        /**
         * Every link loads in this same WebView, and returning true stops the system from handling
         * it; these pages form the history that the back handling walks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * 这个事件在每次加载资源的时候都会被调用，这里不光是iframe还是img标签都会调用这个事件
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }


    /**
     * Called only from loadData's success path, after mag is set, so the page never loads before
     * its data exists.
     */
    private void initWebViewSettings() {
        kyWebView.enablecrossdomain41();
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        try {
            // The setter is found by reflection and called with false; any reflection failure is
            // printed and setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = kyWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(kyWebView.getSettings(), false);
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


        // Resources are loaded from the network every time instead of from the cache.
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        kyWebView.getSettings().setAppCacheEnabled(true);

        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.getSettings().setDatabaseEnabled(true);

        kyWebView.getSettings().setBuiltInZoomControls(true);

        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        kyWebView.setWebViewClient(new HelloWebViewClient());
        //js交互
        kyWebView.addJavascriptInterface(new JsInteration(), "android");
        // The page loads last, after the interface is added, so its scripts can find "android".
        kyWebView.loadUrl(url);
    }


    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mag;
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state; on success the content is shown and then either the
        // page is set up or, when parsing returns null, the not-data state is shown; on failure
        // the empty state is shown.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetNotice(id), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                showSuccess();
                NoticeEntity entity = FastJsonTo.StringToObject(TwoClassNoticeWBActivity.this, success, NoticeEntity.class);
                if (entity != null) {
                    mag = JSON.toJSONString(entity);
                    initWebViewSettings();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String fail) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
