package com.example.microcampus.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

/**
 * 应用内打开活动、新闻、广告的 H5 页面：标题取网页标题，返回键先在网页内后退
 */
public class WebH5ViewActivity extends BaseActivity implements View.OnClickListener {

    KYWebView kyWebView;
    ProgressBar progressBar;

    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        kyWebView = ButterKnife.findById(this, R.id.kyWebView);
        progressBar = ButterKnife.findById(this, R.id.myProgressBar);
        setGrayTitleShow();
        toolbarBack.setOnClickListener(this);

        WebSettings settings = kyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        kyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 页面内的链接仍在本页打开
                view.loadUrl(url);
                return true;
            }
        });
        kyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbarTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            }
        });
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(url)) {
            kyWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack()) {
            kyWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (kyWebView != null) {
            kyWebView.removeAllViews();
            kyWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
