/*
 * Hosts the welcome-season web page in a KYWebView and bridges it to native screens.
 * initViewsAndEvents reads the home URL from GetData, then initWebViewSettings configures the
 * view, installs the clients and loads that URL. The page calls the methods annotated
 * @JavascriptInterface through the "txj_jsNative" object. getToken answers only while the current
 * page, tracked in mPageUrl by onPageStarted, shares the home URL's scheme, host and port. A file
 * input parks a WebView callback in uploadMessage or uploadMessageAboveL and shows
 * WebPhotoDialogWindow, and fileChoose, cameraChoose, cleanData or a cancel in the dialog must
 * later answer and clear that callback.
 */
package com.example.microcampus.ui.activity.login;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.WebPhotoDialogWindow;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassActivity;
import com.example.microcampus.ui.activity.style.StyleActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.KYWebView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 类描述：开学季web
 */
public class NewStuHomeFragment extends BaseFragment {

    @BindView(R.id.kyWebView)
    KYWebView kyWebView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //title
    @BindView(R.id.rl_newstu_title)
    RelativeLayout rl_newstu_title;
    //title
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Home page URL, read once in initViewsAndEvents. It is the reference both for the back-arrow
     * visibility in HelloWebViewClient and for the origin check in isHomeOrigin.
     */
    private String mUrl;
    /**
     * URL of the page now loading. onPageStarted writes it on the UI thread, and getToken reads it
     * on the WebView's JavaScript bridge thread, so volatile makes the latest write visible there.
     */
    private volatile String mPageUrl;

    /**
     * Pending callback for the single-Uri openFileChooser path. It is null when no chooser is
     * open, and it is cleared after each delivery so a result is never sent twice.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for the onShowFileChooser path, which expects an array of Uris. It follows
     * the same null-after-delivery rule as uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private WebPhotoDialogWindow photoDialogWindow;
    /**
     * File path where takeCamera asked the camera to save its picture. cameraChoose falls back to
     * this file when the result intent carries no Uri.
     */
    private String cameraFielPath;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_web_h5_view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {

        Utils.setBgTheme(getContext(), rl_newstu_title);
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rl_title);
        tv_title.setText("开学季");

        // Falls back to an empty string when no home URL was saved. This must run before
        // initWebViewSettings, because that method loads mUrl.
        mUrl = (String) GetData.get(getContext(), Constants.NEWSTU_HOMEURL, "");
        initWebViewSettings();
        // Each tap goes one step back in history, then hides the arrow once there is nothing left
        // to go back to.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kyWebView.canGoBack()) {
                    kyWebView.goBack();
                }
                if (!kyWebView.canGoBack()) {
                    iv_back.setVisibility(View.GONE);
                }
            }
        });

        //图片选择弹框
        photoDialogWindow = new WebPhotoDialogWindow(getActivity());
        // Dialog choices: 0 takes a photo, 1 picks from the gallery, and 2 or 3 cancel.
        photoDialogWindow.setOnClickListener(new WebPhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int index) {
                if (index == 0) {
                    //拍照，无相机权限时先申请
                    if (PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.QR_CODE_CAMERA)) {
                        takeCamera();

                    } else {
                        // Without camera permission the request is routed through HelpActivity
                        // with request code 10001, and the camera is not opened on this path.
                        Intent intent = new Intent(getActivity(), HelpActivity.class);
                        intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                        startActivityForResult(intent, 10001);
                    }
                }
                if (index == 1) {
                    //从相册中选择
                    takePhoto();
                }
                // Cancelling must still answer the pending callback with null, or the page's file
                // input keeps waiting for a result.
                if (index == 2 || index == 3) {
                    //取消
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            }
        });
    }

    /**
     * Hands any download to whatever app handles ACTION_VIEW for the URL, instead of downloading
     * inside the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }
    }

    private void initWebViewSettings() {
        kyWebView.enablecrossdomain41();
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes every @JavascriptInterface method of this fragment to page scripts as the object
        // txj_jsNative.
        kyWebView.addJavascriptInterface(this, "txj_jsNative");
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // On API 16 and above, turns universal access from file URLs off by reflection. Any
        // reflection failure is only printed, which leaves the WebView default in place.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                Method m = kyWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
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
        //不使用缓存，只从网络获取数据
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启 Application H5 Caches 功能
        kyWebView.getSettings().setAppCacheEnabled(true);
        //开启 Domstorage（本地存储） 功能
        kyWebView.getSettings().setDomStorageEnabled(true);
        //开启 database storage API 功能
        kyWebView.getSettings().setDatabaseEnabled(true);
        kyWebView.getSettings().setBuiltInZoomControls(false);//关闭缩放控件
        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        kyWebView.setWebViewClient(new HelloWebViewClient());

        // The hardware back key walks WebView history first. Returning false for key-up events,
        // for other keys, or when there is no history lets the activity handle the event.
        kyWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (kyWebView.canGoBack()) {
                            kyWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        kyWebView.loadUrl(mUrl);
        // Geolocation data goes in the app-private "database" directory, which getDir creates if
        // it is absent.
        String dir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();//设置定位的数据库路径
        Log.e("地址", dir);
        kyWebView.getSettings().setGeolocationDatabasePath(dir);
        kyWebView.getSettings().setGeolocationEnabled(true);
        kyWebView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @JavascriptInterface
    public void openMienHome() {
        readyGo(StyleActivity.class);
    }

    /**
     * Opens the page-supplied URL in an external app through ACTION_VIEW, passing the string
     * through as given.
     */
    @JavascriptInterface
    public void showInBrowser(String url) {//打开浏览器
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    /**
     * Opens StyleDetailActivity with the page-supplied string as "mien_id" and with "from_in" set
     * to "model".
     */
    @JavascriptInterface
    public void openMienDetail(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("from_in", "model");
        bundle.putString("mien_id", data);
        readyGo(StyleDetailActivity.class, bundle);
    }

    /**
     * 打开通知公告列表
     */
    @JavascriptInterface
    public void openNoticeHome() {//公告
        readyGo(SchoolPassActivity.class);//进入校通列表
    }

    @JavascriptInterface
    public String getToken() {
        if (!isHomeOrigin(mPageUrl)) {
            return "";
        }
        return Constants.TOKEN;//返回token
    }

    /**
     * Same-origin test: the scheme and host are compared case-insensitively, then the port. A null
     * url or a null mUrl is never treated as same-origin.
     */
    private boolean isHomeOrigin(String url) {
        if (url == null || mUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(mUrl);
        String pageScheme = page.getScheme();
        String homeScheme = home.getScheme();
        // A page URL with no scheme, such as a relative string, fails here.
        if (pageScheme == null || !pageScheme.equalsIgnoreCase(homeScheme)) {
            return false;
        }
        String pageHost = page.getHost();
        String homeHost = home.getHost();
        if (pageHost == null ? homeHost != null : !pageHost.equalsIgnoreCase(homeHost)) {
            return false;
        }
        return page.getPort() == home.getPort();
    }

    /**
     * 点击选择图片
     */
    private void openImageChooserActivity() {
        // Shows the picker anchored under the WebView. The stored callback stays pending until a
        // choice or a cancel comes back.
        photoDialogWindow.showAsDropDown(kyWebView);
    }

    private class HelloWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any navigation to a URL other than the exact home URL string shows the back arrow,
            // and returning to it hides the arrow. Returning false keeps the load inside this
            // WebView.
            if (!url.equals(mUrl)) {
                iv_back.setVisibility(View.VISIBLE);
            } else {
                iv_back.setVisibility(View.GONE);
            }
            return false;// 返回false
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String view_url, boolean isReload) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        /**
         * Records the page being loaded, so getToken checks the origin of the page now in front.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mPageUrl = url;
        }
    }


    private class HelloWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        /**
         * Taking the callback and returning true means this client must answer it later, through
         * fileChoose, cameraChoose, cleanData or a cancel in the dialog.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        /**
         * Asks the user on every request. Passing false as the retain flag means the answer is not
         * remembered for that origin.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            //询问用户是否授予网页定位权限
            new AlertDialog.Builder(getActivity())
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    //从相册中选择图片
    public void takePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Started on the activity, so the result with request code 128 reaches the hosting
        // activity's onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 128);
    }

    //权限申请成功
    private void takeCamera() {
        // A millisecond timestamp keeps each capture's file name distinct.
        cameraFielPath = Constants.PATH_DOWNLOAD + "upload" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // EXTRA_OUTPUT asks the camera app to write the full picture to that file. The result
        // arrives at the hosting activity under request code 129.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFielPath)));
        getActivity().startActivityForResult(intent, 129);
    }

    //清除数据
    public void cleanData() {
        // Answers any pending callback with null, so the page sees a cancelled choice. It does
        // nothing when no callback is pending.
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Completes a camera request, preferring a Uri in the result intent and otherwise the saved
     * file if it exists. Only one callback is answered, the array callback first. If neither
     * source exists, the array callback gets a one-element array holding null.
     */
    public void cameraChoose(Intent data) {
        Uri cameraResult = null;
        if (data != null && data.getData() != null) {
            cameraResult = data.getData();
        }
        if (cameraResult == null && FileUtil.fileExists(cameraFielPath)) {
            cameraResult = Uri.fromFile(new File(cameraFielPath));
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[]{cameraResult});
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(cameraResult);
            uploadMessage = null;
        }
    }

    /**
     * Completes a gallery request. A null intent passes null on to the single-Uri callback.
     */
    public void fileChoose(Intent data) {
        Uri result = data == null ? null : data.getData();
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(data);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * Builds the Uri array from the picker result, taking every ClipData item for a multiple
     * selection. When getDataString is set, that single Uri replaces the list. For example, three
     * clip items with no data give three Uris, and a null intent gives null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        // The caller must already have checked that uploadMessageAboveL is non-null, as fileChoose
        // does.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
