// Stand-in for com.lzy.okgo 2.x (not served by any registry): cookie store kept in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies are held in memory and written to the preferences of the context given to
 * {@link OkGo#init(android.app.Application)}, so they outlive the process. Without that context
 * they are kept in memory only.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "okgo_cookie_store";

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        prefs = context != null ? context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                Cookie cookie = decode(String.valueOf(entry.getValue()));
                if (cookie != null && !expired(cookie)) {
                    cookies.put(entry.getKey(), cookie);
                } else {
                    editor.remove(entry.getKey());
                }
            }
            editor.apply();
        }
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> list) {
        if (list == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        for (Cookie cookie : list) {
            String key = key(cookie);
            if (expired(cookie)) {
                cookies.remove(key);
                if (editor != null) {
                    editor.remove(key);
                }
            } else {
                cookies.put(key, cookie);
                if (editor != null) {
                    editor.putString(key, encode(cookie));
                }
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            if (expired(cookie)) {
                it.remove();
                if (prefs != null) {
                    prefs.edit().remove(entry.getKey()).apply();
                }
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static boolean expired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    /** The cookie's own address, a tab, then the cookie in Set-Cookie form. */
    private static String encode(Cookie cookie) {
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "\t" + cookie;
    }

    private static Cookie decode(String value) {
        int tab = value.indexOf('\t');
        if (tab < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(value.substring(0, tab));
        return url == null ? null : Cookie.parse(url, value.substring(tab + 1));
    }
}
