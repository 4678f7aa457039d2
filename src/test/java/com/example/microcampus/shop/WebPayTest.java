/*
 * Opens the in-app web page screen, finds its WebView and calls the pay method of the JavaScript
 * bridge registered on it, as a page script would. Each payment kind must end by loading a
 * javascript: URL that calls the page's callback with 'fail'. A toast comes first for the missing
 * WeChat app and for an unknown kind.
 */
package com.example.microcampus.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.microcampus.ui.activity.other.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Payment rules: a web page's payment through the app's JS bridge answers its callback; with no payment app it ends unpaid. */
public class WebPayTest extends ShopTestBase {

    /**
     * Depth-first search of the view tree for the first WebView; returns null when there is none.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void paymentsAskedByAPageAnswerItsCallback() throws Exception {
        // Granted before setup, so the screen starts with location and camera already allowed.
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", "https://pay.campus.example/");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = web(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("txj_jsNative");
        // The bridge's class is not named in the test, so pay(type, data, callback) is looked up
        // by reflection.
        Method pay = bridge.getClass().getMethod("pay", String.class, String.class, String.class);

        pay.invoke(bridge, "wechat", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"sign\":\"s1\"}", "wxDone");
        settle();
        assertToast("请先安装微信");
        assertEquals("javascript:wxDone('fail')", shadowOf(web).getLastLoadedUrl());

        pay.invoke(bridge, "alipay", "alipay_sdk=x&biz_content=y&sign=z", "aliDone");
        // Here the wait is on the callback URL itself rather than on settle().
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:aliDone"));
        assertEquals("javascript:aliDone('fail')", shadowOf(web).getLastLoadedUrl());

        pay.invoke(bridge, "unionpay", "", "otherDone");
        settle();
        assertToast("不支持的支付方式");
        assertEquals("javascript:otherDone('fail')", shadowOf(web).getLastLoadedUrl());
    }
}
