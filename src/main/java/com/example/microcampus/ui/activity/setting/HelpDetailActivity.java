/*
 * Shows one help page in an embedded web view. The page address arrives as the "url" extra, read
 * in getBundleExtras. It is loaded at the end of initWebViewSettings, which initViewsAndEvents
 * calls, so url must be set before initViewsAndEvents runs or a null address is loaded. A
 * page-load client keeps every link inside the view, and a chrome client drives the progress bar
 * and toolbar title. Both the back key and the toolbar back button step back through web history
 * before closing the activity.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.KYWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HelpDetailActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Page address taken from the "url" extra; it stays null if the extra is absent.
	 */
	private String url;
    @BindView(R.id.kyWebView)
    KYWebView kyWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

	@Override
	protected int getBaseContentViewLayout()
	{
		return R.layout.activity_help_detail;
	}

	@Override
	protected void getBundleExtras(Bundle extras)
	{
		// Dereferences extras directly, so the caller must pass a non-null bundle; a missing key
		// leaves url null.
		url = extras.getString("url");
	}

	@Override
	protected void initViewsAndEvents()
	{
		rlBaseTitle.setVisibility(View.VISIBLE);
		rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
		toolbarBack.setImageResource(R.mipmap.back_black);
		toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
		toolbarBack.setOnClickListener(this);
		initWebViewSettings();
	}

	@Override
	protected void loadData()
	{

	}

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key first walks back through web history and closes the activity only when no
		// earlier page remains. Both back branches consume the key; any other key returns false so
		// it is handled elsewhere.
		if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack())
		{
			kyWebView.goBack();
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK && !kyWebView.canGoBack())
		{
			finish();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		// The toolbar back button mirrors the back key: go back one page if possible, otherwise
		// finish.
		if (kyWebView.canGoBack())
		{
			kyWebView.goBack();
		}
		else
		{
			finish();
		}
	}

    /**
     * 设置WebView属性，能够执行Javascript脚本
     * */
    private void initWebViewSettings()
    {
        // File access is off and JavaScript is on, with scripts allowed to open windows on their
        // own.
        kyWebView.getSettings().setAllowFileAccess(false);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try
        {
            // The universal file-URL setting is turned off through reflection on API 16 and later;
            // any reflection failure is only printed, so setup continues with the remaining
            // settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                Method m = kyWebView.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", new Class[] {boolean.class});
                if (m != null)
                {
                    m.invoke(kyWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }

        // Pages are fetched from the network rather than the HTTP cache, while DOM storage and
        // database storage stay enabled for pages that use them.
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        kyWebView.getSettings().setAppCacheEnabled(true);
        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.getSettings().setDatabaseEnabled(true);
        kyWebView.getSettings().setBuiltInZoomControls(true);
        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        kyWebView.setWebViewClient(new HelloWebViewClient());
        kyWebView.loadUrl(url);// 载入页面
    }

    private class HelloWebViewClient extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every link loads in this same view; returning true tells WebView the navigation was
            // handled here.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onLoadResource(WebView view, String url)
        {
            super.onLoadResource(view, url);
        }
    }

    private class HelloWebChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // At 100 the bar is set to GONE. Only an INVISIBLE bar is made visible again, so once
            // a load completes the bar stays hidden during later loads even though its value keeps
            // updating.
            if (newProgress == 100)
            {
                progressBar.setVisibility(View.GONE);
            }
            else
            {
                if (View.INVISIBLE == progressBar.getVisibility())
                {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
            // A null or empty page title falls back to a fixed toolbar label.
            if(!TextUtils.isEmpty(title))
            {
                toolbarTitle.setText(title);
            }
            else
            {
                toolbarTitle.setText("帮助详情");
            }
        }
    }
}
