// Stand-in for com.lzy.okgo 2.x (not served by any registry): the HTTP client entry point, over okhttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared client. Its settings (timeouts, cookie store, certificates, common headers) apply to
 * every request sent after they are made. Every request runs on okhttp's threads and its callback
 * is delivered on the main thread.
 */
public class OkGo {

    private static Application context;
    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** Shared by every client built, so cancelTag finds all calls. */
    private final Dispatcher dispatcher = new Dispatcher();
    private final LinkedHashMap<String, String> commonHeaders = new LinkedHashMap<>();
    private long connectTimeout = 60000;
    private long readTimeout = 60000;
    private long writeTimeout = 60000;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private CookieJarImpl cookieJar;
    private X509TrustManager trustAllManager;
    private SSLContext trustAllContext;
    private volatile String debugTag;
    private OkHttpClient client;

    private OkGo() {
    }

    public static void init(Application app) {
        context = app;
    }

    /**
     * Gives null if init was never called, unlike OkGo, which throws IllegalStateException there.
     */
    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs every request and its reply under the tag. */
    public OkGo debug(String tag) {
        debugTag = tag;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long milliseconds) {
        connectTimeout = milliseconds;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long milliseconds) {
        readTimeout = milliseconds;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long milliseconds) {
        writeTimeout = milliseconds;
        client = null;
        return this;
    }

    /**
     * Kept as a setting only: no reply is cached, since no caller of this app reads a cached
     * reply (it has no cache callback).
     */
    public synchronized OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /**
     * The time is only stored: no request reads it, while OkGo uses it as the default lifetime of
     * cached replies.
     */
    public synchronized OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public synchronized OkGo setCookieStore(CookieStore cookieStore) {
        cookieJar = new CookieJarImpl(cookieStore);
        client = null;
        return this;
    }

    /** With no certificates given, every server certificate and host name is accepted. */
    public synchronized OkGo setCertificates() {
        try {
            X509TrustManager manager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{manager}, null);
            trustAllManager = manager;
            trustAllContext = sslContext;
            client = null;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public synchronized OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            commonHeaders.putAll(headers.headersMap);
        }
        return this;
    }

    /** The headers sent with every request. */
    public synchronized LinkedHashMap<String, String> getCommonHeaders() {
        return new LinkedHashMap<>(commonHeaders);
    }

    public synchronized CookieJarImpl getCookieJar() {
        if (cookieJar == null) {
            cookieJar = new CookieJarImpl(new PersistentCookieStore());
        }
        return cookieJar;
    }

    /** Cancels every queued or running request tagged with tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Runs r on the main thread. */
    public void deliver(Runnable r) {
        delivery.post(r);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .cookieJar(getCookieJar())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String tag = debugTag;
                            if (tag == null) {
                                return chain.proceed(request);
                            }
                            Log.d(tag, "--> " + request.method() + " " + request.url());
                            try {
                                Response response = chain.proceed(request);
                                Log.d(tag, "<-- " + response.code() + " " + request.url());
                                return response;
                            } catch (IOException e) {
                                Log.d(tag, "<-- failed " + request.url() + ": " + e);
                                throw e;
                            }
                        }
                    });
            if (trustAllContext != null) {
                builder.sslSocketFactory(trustAllContext.getSocketFactory(), trustAllManager);
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
            client = builder.build();
        }
        return client;
    }
}
