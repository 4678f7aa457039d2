/*
 * Shows shipment tracking for an order, using the carrier name, tracking code and logo passed as
 * intent extras. A WebView placed in a container shows the page at the carrier URL with the code
 * appended. getBundleExtras must run before initViewsAndEvents, because the latter reads the
 * strings it sets. onDestroy tears down the WebView if one was made.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

/**
 * 功能描述：物流信息页面
 */

public class OrderLogisticsActivity extends BaseActivity {
    @BindView(R.id.iv_order_logistics_pic)
    ImageView ivOrderLogisticsPic;
    @BindView(R.id.tv_order_logistics_company)
    TextView tvOrderLogisticsCompany;
    @BindView(R.id.tv_order_logistics_code)
    TextView tvOrderLogisticsCode;
    @BindView(R.id.rl_order_logistics_web_parent)
    RelativeLayout rlWebParent;

    private String name;
    private String code;
    private String url;
    private String img;
    private WebView mWebView;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each extra defaults to an empty string, so these fields are never null.
        name = extras.getString("shipping_name", "");
        code = extras.getString("shipping_code", "");
        // The tracking code is appended to the base URL, so a base of "abc/" with code "123" gives
        // "abc/123"; the result is empty only when both extras are empty.
        url = extras.getString("shipping_url", "") + code;
        img = extras.getString("shipping_img", "");
        LogUtil.e(TAG, "name: " + name + ",code: " + code + ",url: " + url + ",img: " + img);
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.logistics_title);
        // The logo is loaded only when an image address was given.
        if (!TextUtils.isEmpty(img)) {
            ILFactory.getLoader().loadNet(ivOrderLogisticsPic, img, null);
        }
        tvOrderLogisticsCompany.setText(name);
        tvOrderLogisticsCode.setText(code);
        // Following the URL rule above, the WebView is skipped only when both the base URL and the
        // code are missing; mWebView then stays null.
        if (!TextUtils.isEmpty(url)) {
            // Created in code and added to the container rather than taken from the layout, so
            // onDestroy can detach it from that container before destroying it.
            mWebView = new WebView(this);
            rlWebParent.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setDomStorageEnabled(true);
            mWebView.loadUrl(url);
            // Loading the link in this same WebView and returning true keeps navigation inside the
            // page instead of handing links to another app.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    webView.loadUrl(s);
                    return true;
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        // Null when no WebView was created.
        if (mWebView != null) {
            try {
                // Removed from its parent before destroy, since a WebView should be detached
                // first; any exception is only logged so super.onDestroy still runs.
                rlWebParent.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
        super.onDestroy();
    }
}
