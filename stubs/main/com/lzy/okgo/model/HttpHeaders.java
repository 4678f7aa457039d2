// Stand-in for com.lzy.okgo 2.x (not served by any registry): request headers and the client's User-Agent.
package com.lzy.okgo.model;

import android.os.Build;

import java.util.LinkedHashMap;

public class HttpHeaders {

    private static String userAgent;

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        headersMap.put(key, value);
    }

    /** The User-Agent sent with every request: the system's own unless set. */
    public static synchronized String getUserAgent() {
        // OkGo builds a browser-style agent from locale and device, not the system's http.agent.
        if (userAgent == null) {
            String agent = System.getProperty("http.agent");
            userAgent = agent != null ? agent : "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + ")";
        }
        return userAgent;
    }

    public static synchronized void setUserAgent(String agent) {
        userAgent = agent;
    }
}
