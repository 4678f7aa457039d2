/*
 * Shows a competition description page: a header image sized from the screen width above an HTML
 * body rendered in a WebView. The class overrides hooks from BaseActivity. initViewsAndEvents sets
 * up the title bar and the image height. loadData posts a request; its success callback parses an
 * EventEntity, wraps the description in a full HTML page through getHtmlData, passes it to
 * showWebView, and then loads the header image. The before and fail callbacks switch the base
 * activity's loading and error states.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.EventEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

/**
 * <pre>
 *     desc   : 赛事说明
 * </pre>
 */

public class EventDescriptionActivity extends BaseActivity {
    /**
     * Assigned by EventDescriptionActivity_ViewBinding from the layout id.
     */
    @BindView(R.id.iv_event_description_top)
    ImageView ivEventDescriptionTop;
    @BindView(R.id.wb_event_description_webView)
    WebView wbEventDescriptionWebView;

    /**
     * The page reads no extras and loads the same description every time.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText(getString(R.string.event_description));
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivEventDescriptionTop.getLayoutParams();
        // The integer division runs before the multiply, so the height is about 7/15 of the width.
        // For example, 1080 / 15 = 72 and 72 * 7 = 504; 1000 / 15 truncates to 66, giving 462.
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        ivEventDescriptionTop.setLayoutParams(linearParams);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, NewMusicApiPresent.getDesc(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Called before parsing, so a null entity below still replaces the content with
                // the empty view.
                showSuccess();
                EventEntity entity = FastJsonTo.StringToObject(EventDescriptionActivity.this, data, EventEntity.class);
                if (entity != null) {
                    // An empty description leaves the WebView unloaded, but the header image below
                    // still loads.
                    if (!TextUtils.isEmpty(entity.getDesc())) {
                        showWebView(entity.getDesc());
                    }
                    ILFactory.getLoader().loadNet(ivEventDescriptionTop, entity.getImg(), null);
                } else {
                    showEmpty(getString(R.string.common_empty_msg), 0);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 显示webView
     */
    private void showWebView(String bodyHTML) {
        // The HTML string is loaded as UTF-8 text/html with no base URL and no history URL.
        wbEventDescriptionWebView.loadDataWithBaseURL(null, getHtmlData(bodyHTML), "text/html", "utf-8", null);
        wbEventDescriptionWebView.getSettings().setAppCacheEnabled(true);
        wbEventDescriptionWebView.getSettings().setJavaScriptEnabled(true);
        wbEventDescriptionWebView.getSettings().setDisplayZoomControls(false);
        wbEventDescriptionWebView.getSettings().setSupportZoom(true);
        wbEventDescriptionWebView.getSettings().setBuiltInZoomControls(true);
        // SINGLE_COLUMN reflows the content to fit the view width.
        wbEventDescriptionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbEventDescriptionWebView.requestFocus();

        wbEventDescriptionWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * 给body内容加上html头和css
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the width to the device and turns off user scaling. The img rule
        // keeps images inside the page width and preserves their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        // The server text is placed into the body as raw HTML, with no escaping.
        return head + bodyHTML + "</body></html>";
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_event_description;
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Uses the same colour as the title bar set in initViewsAndEvents, so the status bar and
        // the title bar match.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }
}
