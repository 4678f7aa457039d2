/*
 * WebView subclass whose only addition is a reflective call into the WebView's internal core
 * object; the three constructors just pass through to WebView.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class KYWebView extends WebView {

    public KYWebView(Context context) {
        super(context);
    }

    public KYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KYWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Registers http and https as local URL schemes through reflection on the
     * internal WebView core, so that local pages may access them.
     */
    public void enablecrossdomain41() {
        // Walks a chain of hidden members: the WebView's mProvider object, that provider's
        // mWebViewCore and mNativeClass fields, then a method on the core's class taking an int
        // and a String.
        try {
            Field sField_mProvider = WebView.class
                    .getDeclaredField("mProvider");
            sField_mProvider.setAccessible(true);
            Object sObject_mProvider = sField_mProvider.get(this);

            Field sField_mWebViewCore = sObject_mProvider
                    .getClass().getDeclaredField("mWebViewCore");
            sField_mWebViewCore.setAccessible(true);
            Object sObject_mWebViewCore = sField_mWebViewCore
                    .get(sObject_mProvider);

            Field sField_mNativeClass = sObject_mProvider.getClass()
                    .getDeclaredField("mNativeClass");
            sField_mNativeClass.setAccessible(true);
            // Passed later as the int argument, so reflection must unbox it; a value of another
            // type makes invoke throw IllegalArgumentException.
            Object sObject_mNativeClass = sField_mNativeClass
                    .get(sObject_mProvider);

            Method sMethod_nativeRegisterURLSchemeAsLocal = sObject_mWebViewCore
                    .getClass().getDeclaredMethod(
                            "nativeRegisterURLSchemeAsLocal", int.class,
                            String.class);
            sMethod_nativeRegisterURLSchemeAsLocal.setAccessible(true);
            sMethod_nativeRegisterURLSchemeAsLocal.invoke(sObject_mWebViewCore,
                    sObject_mNativeClass, "http");
            sMethod_nativeRegisterURLSchemeAsLocal.invoke(sObject_mWebViewCore,
                    sObject_mNativeClass, "https");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
