/*
 * Shows one notice or education message inside a WebView page bundled in the app's assets. The
 * intent extras id and type pick which of two server calls loadData makes. On a successful parse
 * the entity is turned back into JSON in noticeJson, and only then is the WebView set up and the
 * asset page loaded. The page pulls that JSON through the JsInteration object exposed as
 * "android". The hardware back key and the toolbar back button both step back through the WebView
 * history first, and close the activity once there is none.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 显示具体通知的webView
 */
public class NoticeWebViewActivity extends BaseActivity implements View.OnClickListener {

    private String id;
    private String type;
    /**
     * JSON handed to the page by callAndroid. It stays null until a request succeeds, and the page
     * is only loaded after it is set.
     */
    private String noticeJson;
    @BindView(R.id.kyWebView)
    KYWebView kyWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * Local asset page that renders the notice. It gets its content only by calling back into
     * JsInteration.
     */
    private String url = "file:///android_asset/meditor/index.html";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras default to an empty string when absent, and an empty type selects the notice
        // request in loadData.
        id=extras.getString("id","");
        type=extras.getString("type","");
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

    //按手机返回徽标返回到上一个网页,不退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches: with history the WebView steps back, otherwise the
        // activity finishes. Any other key returns false and is not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack()) {
            kyWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !kyWebView.canGoBack()){
            this.finish();
            return true;
        }
        return false;
    }

    /**
     * toorbar左边的点击返回事件活动
     * @param v
     */
    @Override
    public void onClick(View v) {
        // 点击返回
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    /**
     * 初始化webView
     */
    private void initWebViewSettings() {
        kyWebView.enablecrossdomain41();
        WebSettings web = kyWebView.getSettings();
        //允许文件访问和js代码
        web.setAllowFileAccess(true);
        web.setJavaScriptEnabled(true);
        //允许js弹出窗口
        web.setJavaScriptCanOpenWindowsAutomatically(true);
        //不允许本地文件页面中的js跨源访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Applied by reflection on API 16 and up. Any lookup or invoke failure is only
            // printed, so the rest of the setup still runs.
            Method mtd;
            try {
                mtd = web.getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs",
                        new Class[] { boolean.class });
                if (mtd != null) {
                    mtd.invoke(kyWebView.getSettings(), false);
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
        }
        //高速缓存设置，这里没有缓存
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        kyWebView.getSettings().setAppCacheEnabled(true);
        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.getSettings().setDatabaseEnabled(true);
        //是否可以进行缩放
        web.setBuiltInZoomControls(true);
        //加载进去。
        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        // Links open in this same WebView, so each one adds to the history that the back handling
        // walks.
        kyWebView.setWebViewClient(new HelloWebViewClient());
        //添加js监听 这样html就能调用客户端
        kyWebView.addJavascriptInterface(new JsInteration(), "android");
        // The interface is registered before loadUrl so the page can reach it as soon as its
        // scripts run.
        kyWebView.loadUrl(url);
    }

    /**
     * Runs the request once. before shows the loading state, and success always switches to the
     * success view before parsing. A null parse result or a failed request leaves an empty view,
     * and the WebView is never loaded.
     */
    @Override
    protected void loadData() {
        //没有type取通知,有type取教育消息
        HttpPost.getStringData(this, TextUtils.isEmpty(type)?LeaveSchoolApiPresent.GetNotice(id)
                :EducationApiPresent.GetMessage(id,type),new SuccessLoadingListenter() {

            @Override
            public void success(String result) {
                showSuccess();
                NoticeEntity notice=FastJsonTo.StringToObject(NoticeWebViewActivity.this,result,NoticeEntity.class);
                if (notice!=null){
                    // Set before initWebViewSettings so that the page's callAndroid call finds the
                    // data once the page loads.
                    noticeJson = JSON.toJSONString(notice);
                    initWebViewSettings();
                }else {
                    showEmpty(getString(R.string.not_data),0);
                }
            }

            @Override
            public void fail(String error) {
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
        // The layout must contain kyWebView and myProgressBar, because the binding class requires
        // both ids.
        return R.layout.activity_web_view;
    }

    /**
     * Js交互接口类
     */

    public class JsInteration {

        /**
         * Called from page script on a WebView thread rather than the UI thread. It returns
         * whatever noticeJson holds at that moment, which is null before a successful load.
         */
        @JavascriptInterface
        public String callAndroid() {
            return noticeJson;
        }
    }

    /**
     * 覆盖shouldOverrideUrlLoading 方法使点击链接后不使用其他的浏览器打开。
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every followed link becomes a history entry, which is what lets canGoBack succeed in
            // onKeyDown and onClick.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }


    private class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is set to GONE. Below 100 it is shown again only if it is INVISIBLE,
            // so after one full load it stays hidden while its progress value keeps updating.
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

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
