/*
 * Shows the detail of one collection item: the id from the extras is posted to the server, and the
 * reply fills an image banner, a title, a view count and a web view for the rich-text content. The
 * content is wrapped as JSON in mags. The web view then loads a bundled HTML page, which reads
 * mags back through the JavaScript bridge method callAndroid. Both the title-bar back button and
 * the system back key step back through the web view's history first, and close the screen only
 * when there is none.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.TwoClassVoiceAndVideoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZBannerViewHolder;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 馆藏详情
 */
public class HistoryMuseumDetailActivity extends BaseActivity {


    @BindView(R.id.banner_history_museum_detail)
    MZBannerView bannerHistoryMuseumDetailImg;//轮播图
    @BindView(R.id.tv_histoty_museum_detail_title)
    TextView tvHistoryMuseumDetailTitle;//标题
    @BindView(R.id.tv_histoty_museum_detail_browse)
    TextView tvHistoryMuseumDetailBrowse;//浏览
    @BindView(R.id.wb_histoty_museum_detail)
    KYWebView wbHistoryMuseumDetail;//详情
    /**
     * Request key for loadData; it stays empty when no extras arrive, and becomes null when the
     * extras have no "id" entry.
     */
    private String id="";
    /**
     * Banner image URLs gathered from the response; onDestroy checks its size to tell whether the
     * banner was started.
     */
    private List<String> imgList= new ArrayList<>();
    /**
     * JSON form of a NoticeEntity carrying the content; the web page fetches it through
     * JsInteration.callAndroid, so it must be set before the page loads.
     */
    private String mags="";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_history_museum_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("详情");
        // The banner is full screen width, with height at width*10/23 in integer math; for
        // example, a width of 1080 gives 10800/23 = 469 pixels.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth()*10/23);
        bannerHistoryMuseumDetailImg.setLayoutParams(layoutParams);

        // Same back handling as onBackPressed, so the title-bar arrow and the system back key
        // behave alike.
        ivTwoClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wbHistoryMuseumDetail.canGoBack()){
                    wbHistoryMuseumDetail.goBack();
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, and both success and fail end it with showSuccess.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomCourse(id), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                TwoClassVoiceAndVideoEntity twoClassVoiceAndVideoEntity= FastJsonTo.StringToObject(HistoryMuseumDetailActivity.this,str,TwoClassVoiceAndVideoEntity.class);
                // A null parse result leaves every view as laid out.
                if (twoClassVoiceAndVideoEntity!=null){
                    //判断轮播图片
                    if (twoClassVoiceAndVideoEntity.getFile()!=null&&twoClassVoiceAndVideoEntity.getFile().size()>0){
                        bannerHistoryMuseumDetailImg.setVisibility(View.VISIBLE);
                        // Copies the url of each returned file, in order, into the banner list.
                        for (int i = 0; i < twoClassVoiceAndVideoEntity.getFile().size(); i++) {
                            imgList.add(twoClassVoiceAndVideoEntity.getFile().get(i).getUrl());
                        }
                        // Looping only makes sense with two or more images; a single image stays
                        // still.
                        if (imgList.size()>1){
                            bannerHistoryMuseumDetailImg.setIsCanLoop(true);
                        }else {
                            bannerHistoryMuseumDetailImg.setIsCanLoop(false);
                        }
                        bannerHistoryMuseumDetailImg.setPages(imgList, new MZHolderCreator<MZBannerViewHolder>() {
                            @Override
                            public MZBannerViewHolder createViewHolder() {
                                return new MZBannerViewHolder();
                            }
                        });
                        //判断是否显示指示器
                        if (imgList.size()>1){
                            bannerHistoryMuseumDetailImg.setIndicatorVisible(true);
                            //开始轮播
                            bannerHistoryMuseumDetailImg.start();
                        }else {
                            bannerHistoryMuseumDetailImg.setIndicatorVisible(false);
                        }
                    }else {
                        bannerHistoryMuseumDetailImg.setVisibility(View.GONE);
                    }

                    //判断并设置标题
                    if (!TextUtils.isEmpty(twoClassVoiceAndVideoEntity.getTitle())){
                        tvHistoryMuseumDetailTitle.setText(twoClassVoiceAndVideoEntity.getTitle());
                    }else {
                        tvHistoryMuseumDetailTitle.setText("");
                    }

                    //设置浏览量
                    tvHistoryMuseumDetailBrowse.setText(TextUtil.getNumToK(twoClassVoiceAndVideoEntity.getScan_num()));

                    //判断内容富文本
                    if (!TextUtils.isEmpty(twoClassVoiceAndVideoEntity.getContent())){
                        NoticeEntity noticeEntity=new NoticeEntity();
                        noticeEntity.setContent(twoClassVoiceAndVideoEntity.getContent());
                        mags=JSON.toJSONString(noticeEntity);
                        initWebViewSettings();
                    }else {
                        wbHistoryMuseumDetail.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // A failure still ends the loading state, then shows the error text as a toast.
                showSuccess();
                ToastUtil.showShort(HistoryMuseumDetailActivity.this,error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    @Override
    public void onBackPressed() {
        if (wbHistoryMuseumDetail.canGoBack()){
            wbHistoryMuseumDetail.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            id=extras.getString("id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses only when the banner was started, that is with more than one image.
        if (imgList!=null&&imgList.size()>1){
            bannerHistoryMuseumDetailImg.pause();
        }
    }

    /**
     * Keeps link navigation inside the same web view: it loads the URL itself and returns true, so
     * no outside app is opened and canGoBack gains history.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }
    /**
     * Registered under the name "android", so page script calls android.callAndroid() to get the
     * content JSON; the annotation is what exposes the method to script.
     */
    public class JsInteration {
        @JavascriptInterface
        public String callAndroid(){
            return mags;
        }
    }
    private void initWebViewSettings() {
        wbHistoryMuseumDetail.enablecrossdomain41();
        wbHistoryMuseumDetail.getSettings().setAllowFileAccess(true);
        wbHistoryMuseumDetail.getSettings().setJavaScriptEnabled(true);
        wbHistoryMuseumDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // Reflection calls setAllowUniversalAccessFromFileURLs(false) on API 16 and up; any
            // reflection failure is only printed, and setup goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = wbHistoryMuseumDetail.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[] { boolean.class });
                if (m != null) {
                    m.invoke(wbHistoryMuseumDetail.getSettings(), false);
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
        wbHistoryMuseumDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbHistoryMuseumDetail.getSettings().setAppCacheEnabled(true);
        wbHistoryMuseumDetail.getSettings().setDomStorageEnabled(true);
        wbHistoryMuseumDetail.getSettings().setDatabaseEnabled(true);
        wbHistoryMuseumDetail.getSettings().setBuiltInZoomControls(true);
        wbHistoryMuseumDetail.setWebViewClient(new HelloWebViewClient());
        // The bridge is added before loadUrl, so it already exists when the page's script runs.
        wbHistoryMuseumDetail.addJavascriptInterface(new JsInteration(), "android");
        // The bundled editor page renders the content it gets from callAndroid, not content passed
        // in the URL.
        wbHistoryMuseumDetail.loadUrl("file:///android_asset/meditor/index.html");


    }

}
