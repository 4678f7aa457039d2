/*
 * Previews a remote file in a WebView, using the URL from the "SCHOOLPASS_PREVIEW_URL" extra.
 * Files that TextUtil marks as Office documents load through an online document viewer, and text
 * files load directly. Any other type hides the WebView and shows a not-supported message. A
 * progress bar follows loading and disappears at 100%. The WebView is torn down in onDestroy.
 */
package com.example.microcampus.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.TextUtil;

public class PreviewWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_preview)
    WebView wvPreview;
    @BindView(R.id.tv_preview_not_support)
    TextView tvNotSupport;
    @BindView(R.id.pb_preview)
    ProgressBar mBar;

    /**
     * Viewer prefix; the file URL is appended as is as the src query value.
     */
    private final String MicroSoft_BaseUrl = "https://view.officeapps.live.com/op/view.aspx?src=";

    private String fileUrl;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Assumes extras are present; the value may still be null, which the isEmpty check below
        // handles.
        fileUrl = extras.getString("SCHOOLPASS_PREVIEW_URL");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_preview_webview;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.preview_webview_title);
        mBar.setVisibility(View.VISIBLE);
        // With an empty URL nothing loads and the progress bar stays visible.
        if (!TextUtils.isEmpty(fileUrl)) {
            if (TextUtil.isOffice(fileUrl)) {
                wvPreview.loadUrl(MicroSoft_BaseUrl + fileUrl);
                wvPreview.getSettings().setJavaScriptEnabled(true);
                wvPreview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return true;
                    }
                });
                wvPreview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        LogUtil.e(TAG, "progress: " + newProgress);
                        mBar.setProgress(newProgress);
                        // Progress reaches 100 when loading ends, so the bar is hidden only then.
                        if (newProgress == 100) {
                            mBar.setVisibility(View.GONE);
                        }
                    }
                });
            } else if (TextUtil.isTxt(fileUrl)) {
                wvPreview.loadUrl(fileUrl);
                wvPreview.getSettings().setJavaScriptEnabled(true);
                wvPreview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return true;
                    }
                });
                wvPreview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        LogUtil.e(TAG, "progress: " + newProgress);
                        mBar.setProgress(newProgress);
                        if (newProgress == 100) {
                            mBar.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Unsupported types never load anything; only the message is shown.
                wvPreview.setVisibility(View.GONE);
                tvNotSupport.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case the field is already null by the time super.onDestroy returns.
        // removeAllViews runs before destroy.
        if (wvPreview != null) {
            wvPreview.removeAllViews();
            wvPreview.destroy();
        }
    }
}
