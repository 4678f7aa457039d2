// Stand-in for com.lzy.okgo 2.x (not served by any registry): where the client keeps its cookies.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** Stores the cookies, replacing any with the same name, domain and path. */
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that go with a request to url. */
    List<Cookie> loadCookies(HttpUrl url);
}
