/*
 * Displays ranking content for the id in the "t_id" argument inside a MyWebView. loadData first
 * configures the WebView and then requests the content. A non-empty HTML body is wrapped by
 * getHtmlData and rendered directly; otherwise the entity's URL is loaded, and with neither the
 * empty state is shown.
 */
package com.example.microcampus.ui.activity.help;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.HeroListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyWebView;

public class HeroWebViewFragment extends BaseFragment {
    @BindView(R.id.wb_hero_web_view_myWebView)
    MyWebView wb_myWebView;

    private String id;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_hero_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the id is read here; the WebView is configured later, in loadData.
        id = getArguments().getString("t_id");
    }

    @Override
    protected void loadData() {
        showWebView();
        HttpPost.getStringData(this, ApplyApiPresent.getOtherRankContent(id), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // The response's "content" field is parsed into a single HeroListEntity; when that
                // yields null, nothing is loaded and the page stays in the success state.
                HeroListEntity heroListEntity = FastJsonTo.StringToObject(getActivity(), json, HeroListEntity.class, "content");
                if (heroListEntity != null) {
                    if (!TextUtils.isEmpty(heroListEntity.getContent())) {
                        // A null base URL with explicit text/html and utf-8 renders the wrapped
                        // body as a standalone page.
                        wb_myWebView.loadDataWithBaseURL(null, getHtmlData(heroListEntity.getContent()), "text/html", "utf-8", null);
                    } else {
                        if (!TextUtils.isEmpty(heroListEntity.getUrl())) {
                            wb_myWebView.loadUrl(heroListEntity.getUrl());
                            // Loading the URL in the same view and returning true keeps followed
                            // links inside this WebView instead of handing them elsewhere.
                            wb_myWebView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    view.loadUrl(url);
                                    return true;
                                }
                            });
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                    }
                }
            }

            @Override
            public void fail(String json) {
                // A failure leaves the success state shown and only reports the message as a short
                // toast.
                showSuccess();
                ToastUtil.showShort(getActivity(), json);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 设置WebView的属性
     */
    private void showWebView() {
        wb_myWebView.getSettings().setAppCacheEnabled(true);
        wb_myWebView.getSettings().setJavaScriptEnabled(true);
        wb_myWebView.getSettings().setDisplayZoomControls(false);//隐藏缩放按钮
        wb_myWebView.getSettings().setSupportZoom(true);//可以缩放，设置为false时，页面上的缩放手势就是没用的了
        wb_myWebView.getSettings().setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        // Cached copies are used whenever present, even if stale, and the network is used only
        // when nothing is cached.
        wb_myWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        wb_myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wb_myWebView.requestFocus();//触摸焦点起作用
        wb_myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条覆盖在内容区外侧
    }

    /**
     * Wraps a body fragment in a full page whose viewport matches the device width and blocks user
     * scaling, and whose images shrink to fit the page width. For example "<p>a</p>" becomes head
     * + "<p>a</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

}
