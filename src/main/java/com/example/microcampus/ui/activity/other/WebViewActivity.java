/*
 * Hosts one web page in KYWebView and links it to native features. getBundleExtras supplies the
 * url, title and beacon flag. initViewsAndEvents either configures and loads the page at once or
 * waits for the 10001 permission result in onActivityResult. Page script calls the AndroidJS
 * methods, exposed as txj_jsNative, to scan codes, pay, search beacons, switch Bluetooth, read the
 * token or hide the toolbar; scan and pay results come back through onActivityResult, which runs
 * the stored callback name as a javascript: URL. HelloWebChromeClient handles progress, titles,
 * fullscreen video and file inputs, and HelloWebViewClient decides where each link opens.
 */
package com.example.microcampus.ui.activity.other;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.a1anwang.okble.beacon.OKBLEBeacon;
import com.a1anwang.okble.beacon.OKBLEBeaconManager;
import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.dialog.WebPhotoDialogWindow;
import com.example.microcampus.entity.SortOKBLEBeacon;
import com.example.microcampus.pay.PayUtil;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.MyLinkedHashMap;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.KYWebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, WebPhotoDialogWindow.OnClickListener {
    @BindView(R.id.kyWebView)
    KYWebView kyWebView;

    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * Start address from the extras. initWebViewSettings loads it once, and
     * shouldOverrideUrlLoading compares link hosts against it to decide which links stay in this
     * WebView.
     */
    private String url;
    private String title;
    /**
     * When true, onResume checks beacon permissions and tries to switch Bluetooth on each time the
     * activity comes back to the foreground.
     */
    private boolean isBeacon;

    /**
     * Target file of the latest camera capture, set in takeCamera and read back in
     * onActivityResult when the camera returns no data Uri.
     */
    private String cameraFielPath;

    /**
     * Request codes for the gallery picker, camera and scanner. They must differ from each other
     * and from 10001 and 102, because onActivityResult tells results apart only by code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private static final int SCAN_RESULT_CODE = 130;
    /**
     * Pending file-input callback from the older openFileChooser overloads; each path that answers
     * it sets it back to null, so it is answered at most once.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris; wherever both
     * callbacks are checked, this one is handled first.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private WebPhotoDialogWindow photoDialogWindow;

    /**
     * Name of the page's JS function that receives the scan result in onActivityResult.
     */
    private String scanCallback;

    /**
     * Name of the page's JS function that gets 'success', 'fail' or 'cancel' when a pay_result
     * extra arrives.
     */
    private String payCallback;

    // -------------------------------------蓝牙
    private OKBLEBeaconManager scanManager;
    /**
     * Beacons seen since the last start or clear, keyed by identifier and device address;
     * startSearchBeacons creates it on first use.
     */
    private MyLinkedHashMap<String, OKBLEBeacon> scanedResults;
    OKBLEBeaconManager.OKBLEBeaconScanCallback scanCallBack = new OKBLEBeaconManager.OKBLEBeaconScanCallback() {

        @Override
        public void onScanBeacon(OKBLEBeacon bleBeacon) {
            // The key joins the beacon identifier and the MAC address. Repeat sightings of one
            // device therefore reuse one key, while two devices advertising the same identifier
            // get separate keys.
            scanedResults.put(bleBeacon.getIdentifier() + "_" + bleBeacon.getDevice().getAddress(), bleBeacon);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("title");
        // Defaults to false when the extra is absent, which skips the Bluetooth checks in
        // onResume.
        isBeacon = extras.getBoolean("isBeacon", false);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // 开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The base title bar starts hidden, and the page can show it with navbarHidden(false). The
        // title set below is replaced whenever onReceivedTitle gets a non-empty page title.
        rlBaseTitle.setVisibility(View.GONE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setOnClickListener(this);
        photoDialogWindow = new WebPhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(this);

        // Without both location and camera permission the page is not loaded here. The dialog uses
        // request code 10001, and onActivityResult calls initWebViewSettings only when that code
        // returns HelpActivity.PERMISSIONS_GRANTED.
        if (!PermissionsChecker.checkPermissions(WebViewActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)) {
            try {
                PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(WebViewActivity.this);
                permissionInfoDialog.showDialog(
                        10001,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            initWebViewSettings();
        }
    }

    /**
     * 返回键：WebView 能后退则后退，否则关闭页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the WebView history first and closes the activity only when there is
        // no earlier page. Other keys return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK && kyWebView.canGoBack()) {
            kyWebView.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !kyWebView.canGoBack()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The toolbar back arrow is the only view that registers this listener, and it follows the
        // same rule as the hardware back key.
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();   //goBack()表示返回WebView的上一页面
        } else
            finish();
    }

    /**
     * WebView 设置
     */
    private void initWebViewSettings() {
        kyWebView.enablecrossdomain41();
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes every @JavascriptInterface method of AndroidJS to page script under the global
        // name txj_jsNative. Those methods run on a WebView background thread, not on the UI
        // thread.
        kyWebView.addJavascriptInterface(new AndroidJS(), "txj_jsNative");
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        kyWebView.getSettings().
                setUseWideViewPort(true);//将图片调整到适合webview的大小


        // Replaces the whole user agent with this fixed string instead of appending it to the
        // default.
        kyWebView.getSettings().setUserAgentString("cjxy");


        // Sets setAllowUniversalAccessFromFileURLs(false) through reflection. Any reflection
        // failure is only printed, and the WebView default stays in place.
        try {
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


        //缓存设置,不使用缓存
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用h5的app缓存机制
        kyWebView.getSettings().setAppCacheEnabled(true);
        //设置可以使用localStorage
        kyWebView.getSettings().setDomStorageEnabled(true);
        //应用可以有数据库
        kyWebView.getSettings().setDatabaseEnabled(true);
        // 设置可以缩放
        kyWebView.getSettings().setBuiltInZoomControls(true);
        kyWebView.loadUrl(url);
        kyWebView.setWebChromeClient(mWebChromeClient);
        kyWebView.setWebViewClient(new HelloWebViewClient());
        kyWebView.getSettings().setDatabaseEnabled(true);
        // Private app directory named database, used as the geolocation database path; getDir
        // creates it if it is missing.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        Log.e("地址",dir);
        kyWebView.getSettings().setGeolocationDatabasePath(dir);

//开启 DOM storage API 功能
        kyWebView.getSettings().setDomStorageEnabled(true);

//开启地理定位
        kyWebView.getSettings().setGeolocationEnabled(true);

        kyWebView.setDownloadListener(new MyWebViewDownLoadListener());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the permission screen repeats the check. A
        // missing beacon permission starts HelpActivity with code 102, and onActivityResult
        // finishes this activity when that code comes back with result 1.
        if (isBeacon) {
            if (!PermissionsChecker.checkPermissions(this, PermissonsConstant.IBEACON_PERMISSION)) {
                HelpActivity.startActivityForResult(this, 102, PermissonsConstant.IBEACON_PERMISSION);
            } else {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    ToastUtil.showShort(this, "手机没有蓝牙模块");
                    return;
                }
                // enable() is tried only when Bluetooth is off. A false return means the request
                // could not be started, and a toast reports it.
                if (!bluetoothAdapter.isEnabled() && !bluetoothAdapter.enable()) {
                    ToastUtil.showShort(this, "蓝牙打开失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any beacon scan the page started and empties the collected results.
        if (scanManager != null) {
            scanManager.stopScan();
        }
        if (scanedResults != null) {
            scanedResults.clear();
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // Downloads are not saved here. The URL goes to whichever app handles ACTION_VIEW for
            // it, and the other arguments are unused.
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
    }

    /**
     * 注入到网页中的 JS 接口（txj_jsNative）
     */
    public class AndroidJS {
        public AndroidJS() {
        }
        /**
         * 打开扫码界面，扫描二维码或条形码，并将结果以字符串的形式回调给网页
         */
        @JavascriptInterface
        public void scan(final String callback) {
            // Stores the callback name before the scanner starts; onActivityResult with
            // SCAN_RESULT_CODE reads the scanResult extra and calls it. A second scan started
            // before the first returns replaces the name.
            scanCallback = callback;
            Bundle bundle = new Bundle();
            bundle.putBoolean("iscran", true);
            readyGoForResult(QrCodeScanActivity.class, SCAN_RESULT_CODE, bundle);
        }

        /**
         * 支付
         * @param payType 支付类型
         * @param payConfig 传递的参数
         * @param callback 回调函数
         */
        @JavascriptInterface
        public void pay(String payType,String payConfig,String callback) {
            Log.e("aaa","payType = " + payType);
            Log.e("aaa","payConfig = " + payConfig);
            Log.e("aaa","callback = " + callback);
            // Kept for onActivityResult, which answers a pay_result extra through this name;
            // PayUtil also gets the callback and the WebView.
            payCallback = callback;
            PayUtil.getInstance(WebViewActivity.this,kyWebView).toPay(payType,payConfig,callback);
        }


        // -------------------------------------蓝牙---start

        /**
         * 开始扫描beacons
         */
        @JavascriptInterface
        public void startSearchBeacons() {
            // The map and the manager are created on the first call and reused after that. Each
            // start clears earlier sightings, so onSearchBeacons reports only beacons seen since
            // this call.
            if (scanedResults == null) {
                scanedResults = new MyLinkedHashMap<>();
            }
            if (scanManager == null) {
                scanManager = new OKBLEBeaconManager(WebViewActivity.this);
                scanManager.setBeaconScanCallback(scanCallBack);
            }

            if (scanedResults.size() > 0) {
                scanedResults.clear();
            }
            scanManager.startScanBeacon();
        }

        /**
         * 打开微信小程序
         */
        @JavascriptInterface
        public void toMiniapp(String userName,String path,int type) {

            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebViewActivity.this, "WECHAT_APP_ID");  // 填应用AppId
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // type 1 opens the test build and 2 the preview build; any other value, including 0,
            // opens the release build.
            if (type == 1) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
            } else if (type == 2) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            }
            iwxapi.sendReq(req);
        }

        /**
         * 停止扫描beacons
         */
        @JavascriptInterface
        public void stopSearchBeacons() {
            // Does nothing if no scan was ever started. Results are cleared before the scan stops,
            // so onSearchBeacons returns an empty array afterwards.
            if (scanManager != null) {
                if (scanedResults == null)
                    return;
                if (scanedResults.size() > 0) {
                    scanedResults.clear();
                }
                scanManager.stopScan();
            }
        }

        /**
         * 返回周围的ibeacons数组
         *
         * @return
         */
        @JavascriptInterface
        public String onSearchBeacons() {
            // Always returns a JSON array string; before any scan it is the literal [].
            if (scanedResults == null)
                return "[]";
            int count = scanedResults.size();
            List<SortOKBLEBeacon> list = new ArrayList<>();
            // Reads entries by position 0 to count-1 and wraps each one in SortOKBLEBeacon.
            // Collections.sort then applies that class's natural ordering before fastjson
            // serialises the list.
            for (int i = 0; i < count; i++) {
                OKBLEBeacon bleBeacon = scanedResults.get(i);
                SortOKBLEBeacon sortOKBLEBeacon = new SortOKBLEBeacon(bleBeacon);
                list.add(sortOKBLEBeacon);
            }

            Collections.sort(list);

            String jsonStr = JSON.toJSONString(list);

            return jsonStr;
        }

        /**
         * 清除周围的ibeacons
         */
        @JavascriptInterface
        public void clearBeacons() {
            // The scan keeps running; only the collected sightings are dropped, so later
            // onSearchBeacons calls see only beacons reported after this call.
            if (scanedResults == null)
                return;
            if (scanedResults.size() > 0) {
                scanedResults.clear();
            }
        }

        // -------------------------------------蓝牙---end


        /**
         * 获取token
         *
         * @return
         */
        @JavascriptInterface
        public String getToken() {
            return Constants.TOKEN;
        }


        /**
         * 返回前一个页面(关闭这个页面)
         */
        @JavascriptInterface
        public void goBackPage() {
            // Closes the activity at once, whatever the WebView history holds, unlike the back
            // key.
            finish();
        }


        /**
         * 是否隐藏导航
         *
         * @param isHidden true隐藏，false显示
         */
        @JavascriptInterface
        public void navbarHidden(final boolean isHidden) {
            // JS interface calls arrive off the UI thread, so the visibility change is posted to
            // it. GONE takes the bar out of the layout instead of leaving blank space.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlBaseTitle.setVisibility(isHidden ? View.GONE : View.VISIBLE);
                }
            });
        }

        /**
         * 切换手机蓝牙状态
         *
         * @param isEnabled true打开蓝牙，false关闭蓝牙
         */
        @JavascriptInterface
        public void enableBluetoothAdapter(boolean isEnabled) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                ToastUtil.showShort(WebViewActivity.this, "手机没有蓝牙模块");
                return;
            }
            // Acts only when the requested state differs from the current one. A false return from
            // enable() or disable() shows a toast, and the state change itself completes
            // asynchronously.
            if (isEnabled != bluetoothAdapter.isEnabled()) {
                if (isEnabled) {
                    if (!bluetoothAdapter.enable()) {
                        ToastUtil.showShort(WebViewActivity.this, "蓝牙打开失败");
                    }
                } else {
                    if (!bluetoothAdapter.disable()) {
                        ToastUtil.showShort(WebViewActivity.this, "蓝牙关闭失败");
                    }
                }
            }
        }


    }


    /**
     * 全屏视频播放
     */
    private FullscreenHolder fullscreenContainer;
    /**
     * mCustomView and mCustomViewCallback are non-null only between onShowCustomView and
     * onHideCustomView, while a video fills the screen.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private HelloWebChromeClient mWebChromeClient = new HelloWebChromeClient();

    private class HelloWebChromeClient extends WebChromeClient {

        //播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // If a fullscreen view is already showing, its callback is told to hide and is
            // cleared, and the new view is not shown. The next request then takes the normal path.
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
                return;
            }

            // The video view is wrapped in a black FullscreenHolder over the whole decor view. The
            // status bar is then hidden and the screen is forced to landscape.
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            fullscreenContainer = new FullscreenHolder(WebViewActivity.this);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;

            setStatusBarVisibility(false);// 这里把状态栏隐藏
            mCustomViewCallback = callback;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置成横向模式
        }

        //视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Ignored when nothing is fullscreen. Otherwise the callback is released, the holder
            // is removed from the decor view, and the status bar and portrait orientation are
            // restored.
            if (mCustomView == null)
                return;
            if (null != mCustomViewCallback) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }

            setStatusBarVisibility(true); // 这里把状态栏显示
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(fullscreenContainer);
            fullscreenContainer = null;
            mCustomView = null;

            kyWebView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置成竖向模式
        }

        // For Android  > 4.1.1    Android5.0以下 - 网页中的文件上传
        public void openFileChooser(ValueCallback<Uri> uploadFile,
                                    String acceptType, String capture) {
            // These overloads carry no @Override. They match older WebView file-chooser callbacks
            // by signature, and each one stores its callback in uploadMessage and opens the same
            // photo dialog.
            uploadMessage = uploadFile;
            openImageChooserActivity();
        }


        // Android 3.0 +  Android5.0以下  - 网页中的文件上传
        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            uploadMessage = uploadFile;
            openImageChooserActivity();
        }

        //Android 3.0 以下  - 网页中的文件上传
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        // Android5.0 以上    - 网页中的文件上传
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true commits this client to answering filePathCallback. onClose or
            // onActivityResult calls onReceiveValue, with null on cancel, as the WebView API
            // requires.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Grants all resources the page requests, such as camera or microphone for media
                // capture. This runs only on Lollipop and later, where PermissionRequest exists.
                request.grant(request.getResources());
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // 设置地理位置权限
            new AlertDialog.Builder(WebViewActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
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
                    .show();
            // 返回参数：String origin, boolean allow, boolean remember
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is set to GONE. Below 100 it is made visible only if it is INVISIBLE,
            // so once it is GONE it stays hidden on later loads while its progress value still
            // updates.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressBar.setProgress(newProgress);//设置进度值
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String tit) {
            super.onReceivedTitle(view, tit);
            // An empty page title keeps the text the toolbar already shows, such as the title
            // extra.
            if (!TextUtils.isEmpty(tit)) {
                toolbarTitle.setText(tit);
            }
        }

    }

    /**
     * Black full-screen container for fullscreen video. It consumes every touch, so taps do not
     * reach the WebView beneath it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * Used by both addView calls in onShowCustomView so the holder and the video fill the decor
     * view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, setFlags changes only that flag: 0 clears it and shows
        // the status bar, while the flag value sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onClose(int taskType) {
        // taskType comes from the photo dialog. 0 opens the camera and 1 the gallery; 2 or 3
        // answer any pending file input with null so the page's chooser is released, and other
        // values leave it pending.
        switch (taskType) {
            // 调用摄像头
            case 0:
                takeCamera();
                break;
            // 从相册选择图片
            case 1:
                takePhoto();
                break;
            case 2:
            case 3:
                // 选择照片效果给空
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开  照片选择对话框
     */
    private void openImageChooserActivity() {
        // Shows the photo dialog anchored below the WebView; the upload continues in onClose.
        photoDialogWindow.showAsDropDown(kyWebView);
    }

    //************************************* 文件上传开始**************************** start ********

    /**
     * 从相册选择图片
     */
    private void takePhoto() {
        // Asks any app that can return an openable image; the result comes back with
        // FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i,
                "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 拍照
     */
    private void takeCamera() {
        // The name includes the current time in milliseconds, so each capture gets a new path
        // under Constants.PATH_DOWNLOAD; the camera writes there through EXTRA_OUTPUT.
        cameraFielPath = Constants.PATH_DOWNLOAD + "upload" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 根据文件地址创建文件
        File file = new File(cameraFielPath);
        Uri fileUri = Uri.fromFile(file);
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Steps run in order, and more than one can apply to a single result. The 10001 permission
        // grant loads the page and stops; a pay_result extra is answered for any request code; 102
        // with result 1 finishes; a scan result is forwarded; pending file callbacks come last.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            initWebViewSettings();
            return;
        }
        if (data != null && data.hasExtra("pay_result")){
            String result = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(result)) {
                // Matching ignores case. Any other non-empty value produces no JS call.
                if (result.equalsIgnoreCase("success")) {
                    Log.e("aaa","云闪付支付成功");
                    kyWebView.loadUrl("javascript:" + payCallback + "('success')");
                } else if (result.equalsIgnoreCase("fail")) {
                    Log.e("aaa","云闪付支付失败！");
                    kyWebView.loadUrl("javascript:" + payCallback + "('fail')");
                } else if (result.equalsIgnoreCase("cancel")) {
                    Log.e("aaa","用户取消了云闪付支付");
                    kyWebView.loadUrl("javascript:" + payCallback + "('cancel')");
                }
            }
        }
        if (requestCode == 102 && resultCode == 1) {
            finish();
        }
        // A scan that returns no Intent is skipped. A scanned text abc becomes the JSON literal
        // "abc", so the page runs its callback as name("abc").
        if (requestCode == SCAN_RESULT_CODE && data != null) {
            String result = data.getStringExtra("scanResult");
            // 扫码内容转成 JS 字符串字面量，避免注入
            String jsArgument = JSON.toJSONString(result);
            Log.e("aaa","javascript:" + scanCallback + "(" + jsArgument + ")");
            kyWebView.loadUrl("javascript:" + scanCallback + "(" + jsArgument + ")");
        }
        // Nothing is left to do unless a file input is waiting.
        if (null == uploadMessage && null == uploadMessageAboveL) {
            return;
        }
        // Any non-OK result that arrives while a file input waits, including one from the scanner
        // or pay screens, cancels that input with null.
        if (resultCode != RESULT_OK) {
            // 选择照片效果给空
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        //相机
        if (requestCode == FILE_CAMERA_RESULT_CODE) {

            // A camera app given EXTRA_OUTPUT may return no data Uri, so the code falls back to
            // cameraFielPath when that file exists. If neither is available, the callback receives
            // null, inside the array or as the value.
            Uri localUri = null;
            if (data != null) {
                if (data.getData() != null) {
                    localUri = data.getData();
                }
            }
            if (localUri == null) {
                boolean isFile = FileUtil.fileExists(cameraFielPath);
                if (isFile) {
                    localUri = Uri.fromFile(new File(cameraFielPath));
                }
            }
            // 安卓5.0 以上版本
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{localUri});
                uploadMessageAboveL = null;
            } else
                // 安卓5.0 以下版本
                if (null != uploadMessage) {
                    uploadMessage.onReceiveValue(localUri);
                    uploadMessage = null;
                }
        } else
            //图片
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                // 安卓5.0 以上版本
                if (uploadMessageAboveL != null) {
                    // The Lollipop-and-later callback gets the full result set through
                    // onActivityResultAboveL; the older callback gets only the single data Uri.
                    onActivityResultAboveL(data);
                } else   // 安卓5.0 以下版本
                    if (null != uploadMessage) {
                        uploadMessage.onReceiveValue(uri);
                        uploadMessage = null;

                    }
            }

    }

    /**
     * 安卓5.0 以上版本
     *
     * @param data
     */
    private void onActivityResultAboveL(Intent data) {
        // Stays null when data is null, which cancels the input. ClipData gives one Uri per
        // selected item, but a non-null data string then replaces them with a single-element
        // array; for example, three clip items plus a data string yield one Uri.
        Uri[] results = null;
        if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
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
        // Needs uploadMessageAboveL to be non-null; onActivityResult checks this before calling.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
//************************************* 文件上传结束**************************** end ********


    private class HelloWebViewClient extends WebViewClient {

        public String getParamByUrl(String url, String parmName) {
            String key = parmName + "=";
            if (url.indexOf(key) == -1) {
                return "";
            }
            String value = url.substring(url.indexOf(key) + key.length());
            if (value.indexOf('&') != -1) {
                value = value.substring(0, value.indexOf("&"));
            }
            try {
                value = URLDecoder.decode(value, "UTF-8");
                URL mUrl = new URL(value);
                return mUrl.getProtocol() + "://" + mUrl.getHost();
            } catch (Exception e) {
                return "";
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 微信、支付宝支付链接交给外部应用打开
            try {
                // Links in these payment app schemes open the matching app. If starting it throws,
                // for example when no app handles the scheme, false lets the WebView try the URL
                // itself.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            //判断是否是微信支付，如果是的话加上  referer
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                String referer = getParamByUrl(url, "redirect_url");
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                return true;
            }
            // 离开本页所在站点的链接交给外部浏览器打开，不在带有 txj_jsNative 的页面中加载
            if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Anything not handled above, including http links to the start host and other
            // schemes, loads in this WebView; for example, starting on host a, a link to host b
            // opens externally while one to host a stays here.
            return false;
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 如果https发现证书错误，取消加载
            handler.cancel();
        }
    }
}
