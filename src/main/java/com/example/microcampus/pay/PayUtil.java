/*
 * Carries out one web page's payment request. toPay picks Alipay or WeChat by type, ignoring case,
 * and results go back to the page by running its named JavaScript callback on the main thread.
 * Alipay runs on a worker thread and always answers once. WeChat answers only when the order
 * cannot be handed to the WeChat app. Each getInstance call builds a new object bound to the given
 * activity and web view.
 */
package com.example.microcampus.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Payments asked for by a web page through the JS bridge of WebViewActivity: pay(payType,
 * payConfig, callback).
 * <ul>
 * <li>"alipay": payConfig is the signed order string; the result is sent back to the page as
 * callback('success'), callback('cancel') or callback('fail').</li>
 * <li>"wechat": payConfig is the JSON of the signed WeChat order (appid, partnerid, prepayid,
 * noncestr, timestamp, package, sign); the order is handed to the WeChat app, which reports the
 * result to its own result page.</li>
 * </ul>
 * Any other type is answered with callback('fail').
 */
public class PayUtil {
    private static final String TAG = "PayUtil";

    public static final String PAY_TYPE_ALIPAY = "alipay";
    public static final String PAY_TYPE_WECHAT = "wechat";

    /**
     * Used for the Alipay task, the WeChat API and the main thread; once it is finishing, runOnUi
     * drops toasts and answers.
     */
    private final Activity activity;
    private final WebView webView;

    private PayUtil(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public static PayUtil getInstance(Activity activity, WebView webView) {
        return new PayUtil(activity, webView);
    }

    public void toPay(String payType, String payConfig, String callback) {
        if (PAY_TYPE_ALIPAY.equalsIgnoreCase(payType)) {
            aliPay(payConfig, callback);
        } else if (PAY_TYPE_WECHAT.equalsIgnoreCase(payType)) {
            weChatPay(payConfig, callback);
        } else {
            LogUtil.e(TAG, "unknown payType " + payType);
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(activity, "不支持的支付方式");
                }
            });
            // The page is still told "fail", so it is not left waiting.
            answer(callback, "fail");
        }
    }

    private void aliPay(final String orderInfo, final String callback) {
        // An empty order string fails at once, without starting a thread.
        if (TextUtils.isEmpty(orderInfo)) {
            answer(callback, "fail");
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    Map<String, String> map = new PayTask(activity).payV2(orderInfo, true);
                    // resultStatus 9000 maps to "success" and 6001 to "cancel". Any other status,
                    // a missing map or an exception maps to "fail".
                    String status = map == null ? null : map.get("resultStatus");
                    if ("9000".equals(status)) {
                        result = "success";
                    } else if ("6001".equals(status)) {
                        result = "cancel";
                    } else {
                        result = "fail";
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "alipay: " + e.getMessage());
                    result = "fail";
                }
                // answer switches back to the main thread before it touches the web view.
                answer(callback, result);
            }
        }).start();
    }

    private void weChatPay(String payConfig, String callback) {
        JSONObject config;
        try {
            // Text that is not a JSON object, or a config without appid, fails the payment before
            // the WeChat API is created.
            config = JSON.parseObject(payConfig);
        } catch (Exception e) {
            config = null;
        }
        if (config == null || TextUtils.isEmpty(config.getString("appid"))) {
            answer(callback, "fail");
            return;
        }
        String appId = config.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        // Without the WeChat app installed, the user is told so and the page gets "fail".
        if (!api.isWXAppInstalled()) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(activity, "请先安装微信");
                }
            });
            answer(callback, "fail");
            return;
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = config.getString("partnerid");
        request.prepayId = config.getString("prepayid");
        request.nonceStr = config.getString("noncestr");
        request.timeStamp = config.getString("timestamp");
        request.packageValue = config.getString("package");
        request.sign = config.getString("sign");
        // sendReq only reports whether the order was handed over; when it was, no answer is sent
        // from here.
        if (!api.sendReq(request)) {
            answer(callback, "fail");
        }
    }

    /**
     * Calls the page's callback with the result, on the main thread.
     */
    private void answer(final String callback, final String result) {
        // Without a callback name or a web view, the result is dropped.
        if (TextUtils.isEmpty(callback) || webView == null) return;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Builds a call such as javascript:onPay('success'), so the callback must be a
                // function name the page can reach from the top level.
                webView.loadUrl("javascript:" + callback + "('" + result + "')");
            }
        });
    }

    private void runOnUi(Runnable runnable) {
        // Runnables are dropped when there is no activity or it is finishing, so late results are
        // lost.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
}
