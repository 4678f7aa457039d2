/*
 * Runs a camera QR scanner and an album-image decoder, and both send the decoded text into
 * onScanQRCodeSuccess. When the "iscran" extra is true, that method returns the text to the
 * caller. Otherwise it routes the text by its content: to the PC login page, to a server check
 * that yields a web page, or to a group or dynamic page. The CaptureHelper is built once in
 * initQRConfig, and the lifecycle overrides forward to it afterwards. The album path first checks
 * the permission through HelpActivity, then picks an image, decodes it on a worker thread and
 * hands the result back on the UI thread.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.Params;
import com.example.microcampus.ui.activity.login.PCLoginActivity;
import com.example.microcampus.api.HomeApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.QRScanDataData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.im.ImGroupIntroduceActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 扫码和二维码扫一扫
 */

public class QrCodeScanActivity extends BaseActivity implements View.OnClickListener, OnCaptureCallback {

    @BindView(R.id.sv_preview)
    SurfaceView sv_preview;
    @BindView(R.id.vfv)
    ViewfinderView mQRCodeView;
    private QRScanDataData qrScanDataData;
    /**
     * Read from the "iscran" extra in getBundleExtras. It is false when the extra is absent, which
     * selects the routing branch in onScanQRCodeSuccess.
     */
    private boolean isScan; //扫描结果是否直接返回给调用方
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Request code for the image picker. It is matched in onActivityResult alongside the
     * permission request code 10001.
     */
    private int PICK_PHOTO = 1;
    /**
     * Set in onActivityResult before the worker thread starts, and read by that thread.
     */
    private String photoPath;
    private Bitmap scanBitmap;
    /**
     * Created in initQRConfig, which initViewsAndEvents calls. The onPause, onResume and onDestroy
     * overrides below assume it already exists.
     */
    CaptureHelper captureHelper;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.qrcode_scan);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.album));
        tvToolbarRight.setOnClickListener(this);
        // The capture helper is built here, after the toolbar setup, so the lifecycle callbacks
        // that forward to it have an instance.
        initQRConfig();
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Camera preview and decoding are paused before the base class pauses, and resumed before
        // the base class resumes.
        captureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        captureHelper.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        captureHelper.onDestroy();
        super.onDestroy();
    }

    private void initQRConfig() {
        // The helper drives the preview surface and the viewfinder overlay. Decoded results come
        // back through onResultCallback.
        captureHelper = new CaptureHelper(this, sv_preview,mQRCodeView,null);
        captureHelper.setOnCaptureCallback(this);
        captureHelper.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)//只识别二维码
                .supportAutoZoom(true)//支持自动缩放
                .fullScreenScan(true)//全屏扫描
                .supportLuminanceInvert(true)//支持识别颜色反转的图像
                .continuousScan(true)//连续扫描
                .autoRestartPreviewAndDecode(false)//识别成功后不自动重启预览和解码
                .playBeep(true)//播放音效
                .supportZoom(true)//支持缩放
                .frontLightMode(FrontLightMode.OFF) //关闭手电筒
                .setOnCaptureCallback(this) //设置自定义回调
                .onCreate(); //初始化
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // getBoolean gives false when the key is missing, so the activity routes results itself by
        // default.
        isScan = extras.getBoolean("iscran");
    }

    @Override
    protected void loadData() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 震动200毫秒
        vibrator.vibrate(200);
    }

    public void onScanQRCodeSuccess(String result) {
        if (isScan) {
            Intent intent = new Intent();
            intent.putExtra("scanResult", result);
            setResult(1, intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(result)) {
                if (result.contains(Params.ACCESSToken)) {
                    // 电脑端登录二维码：带 accessToken 的地址，交给确认登录页
                    Bundle bundle = new Bundle();
                    // The token is the text after the first marker, cut at the first "&". For
                    // example, marker + "XYZ&x=1" gives "XYZ". If there is no "&", the whole
                    // remainder is used.
                    bundle.putString(Params.AccessToken, result.substring(result.indexOf(Params.ACCESSToken) + Params.ACCESSToken.length()).split("&")[0]);
                    readyGoThenKill(PCLoginActivity.class, bundle);
                } else if (result.startsWith("supercampus://")) {
                    checkQRScan(result.substring(14));
                } else {
                    String parseStr = ImUtils.decodeImAdd(result);
                    if (!TextUtils.isEmpty(parseStr) && (parseStr.startsWith("aG") || parseStr.startsWith("aP"))) {
                        if (!(boolean) GetData.get(QrCodeScanActivity.this, Constants.IS_IM_SHOW, true)) {
                            ToastUtil.showShort(this, getString(R.string.code_not_im));
                        }
                        // For example, "aG,123" splits into ["aG","123"] and opens the group
                        // introduction with id "123". "aP,77" opens DynamicStateActivity with code
                        // "77". Any other field count, such as "aG" or "aG,1,2", opens the raw
                        // scanned text in WebViewActivity.
                        String[] busValue = parseStr.split(",");
                        if (busValue.length == 2) {
                            switch (busValue[0]) {
                                case "aG": {
                                    vibrate();
                                    Intent intent = new Intent(QrCodeScanActivity.this, ImGroupIntroduceActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("SQUARE_GROUP_ID", busValue[1]);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                                case "aP": {
                                    vibrate();
                                    Intent intent = new Intent(QrCodeScanActivity.this, DynamicStateActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("code", busValue[1]);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", result);
                            readyGo(WebViewActivity.class, bundle);
                        }
                    } else {
                        // Shown when decodeImAdd yields empty text or text without either prefix.
                        ToastUtil.showShort(this, getString(R.string.code_not_super));
                    }
                }
            }
        }
    }

    /**
     * 扫描校验
     */
    private void checkQRScan(String url) {
        // Sends the scheme payload to the server. An empty url in the parsed response shows an
        // error toast; a non-empty url opens that url in WebViewActivity. The before and fail
        // callbacks do nothing.
        HttpPost.getStringData(QrCodeScanActivity.this, HomeApiPresent.checkQRScan(url), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                qrScanDataData = FastJsonTo.StringToObject(QrCodeScanActivity.this, response, QRScanDataData.class);

                if (TextUtils.isEmpty(qrScanDataData.getUrl())) {
                    ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.code_error));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", qrScanDataData.getUrl());
                    readyGo(WebViewActivity.class, bundle);
                }
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used in onClick when the permission was missing. A granted
        // result goes straight on to the image picker.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_PHOTO);
        }
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            // The file path is read from the media DATA column. When that column gives null,
            // Utils.getPath resolves it from the returned Uri instead.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                photoPath = cursor.getString(column_index);
                if (photoPath == null) {
                    photoPath = Utils.getPath(getApplicationContext(), data.getData());
                }
            }
            cursor.close();
            // Image decoding runs off the main thread, and both outcomes return through
            // runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // scanningImage returns null for an empty path, and that case takes the same
                    // wrong-format toast as an image with no QR code.
                    String result = scanningImage(photoPath);
                    if (result == null) {
                        // The toast is shown on the UI thread, so this worker thread can end.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.mistake_picture_format));
                            }
                        });
                    } else {
                        // The text is re-decoded on the worker thread, and only the final string
                        // is passed to the UI thread.
                        final String recode = recode(result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onScanQRCodeSuccess(recode);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * If every character fits in ISO-8859-1, the string is turned back into those bytes and read
     * as GB2312. Otherwise it is returned unchanged. Plain ASCII such as "abc" comes out the same
     * either way. If the charset is unsupported, the result is an empty string, which
     * onScanQRCodeSuccess ignores.
     */
    private String recode(String str) {
        String formart = str;

        try {
            boolean isTrue = Charset.forName("ISO-8859-1").newEncoder().canEncode(str);
            if (isTrue) {
                formart = new String(str.getBytes("ISO-8859-1"), "GB2312");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            formart = "";
        }
        return formart;
    }

    /**
     * 扫描二维码图片的方法
     */
    protected String scanningImage(String path) {
        // Returning null for an empty path lets the caller show the format toast without calling
        // the parser.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return CodeUtils.parseQRCode(path);
    }

    /**
     * Registered only on the toolbar's album button in initViewsAndEvents. With the permission it
     * opens the picker directly; without it, HelpActivity is started with request code 10001, and
     * onActivityResult opens the picker once the permission is granted.
     */
    @Override
    public void onClick(View v) {
        if (PermissionsChecker.checkPermissions(QrCodeScanActivity.this, PermissonsConstant.QR_CODE_PICTURE)) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_PHOTO);
        } else {
            Intent in = new Intent(QrCodeScanActivity.this, HelpActivity.class);
            in.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_PICTURE);
            startActivityForResult(in, 10001);
        }
    }

    /**
     * Camera results go through the same routing as album results. It returns true, marking the
     * result as handled here.
     */
    @Override
    public boolean onResultCallback(String result) {
        onScanQRCodeSuccess(result);
        return true;
    }

    public interface AddGroupOrPeopleListener {

        void onAddFail(String error);

        void onAddFinish();

    }
}
