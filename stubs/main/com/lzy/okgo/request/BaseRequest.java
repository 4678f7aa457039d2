// Stand-in for com.lzy.okgo 2.x (not served by any registry): a request being built and sent.
package com.lzy.okgo.request;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Holds the url, tag and parameters; R is the concrete request, returned by the builder methods. */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The tag cancelTag finds the request by. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds the parameters; a key already set is replaced. */
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
                params.urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : httpParams.fileParamsMap.entrySet()) {
                params.fileParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        return (R) this;
    }

    /** The method, url and body of the okhttp request. */
    protected abstract Request.Builder requestBuilder();

    /** A ready-to-send call with the common headers, the User-Agent and the tag. */
    public Call getCall() {
        Request.Builder builder = requestBuilder();
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        String userAgent = HttpHeaders.getUserAgent();
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        builder.tag(tag);
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /**
     * Sends the request. onBefore runs at once when called on the main thread (else it is posted
     * there); the outcome is posted to the main thread. A reply with a failed HTTP status is an
     * error. A call cancelled by tag reports nothing.
     */
    public void execute(final StringCallback callback) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                send(callback);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            OkGo.getInstance().deliver(start);
        }
    }

    private void send(final StringCallback callback) {
        callback.onBefore(this);
        final Call call;
        try {
            call = getCall();
        } catch (RuntimeException e) {
            callback.onError(null, null, e);
            callback.onAfter(null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call c, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response,
                            new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final String body;
                try {
                    body = callback.convertSuccess(response);
                } catch (Exception e) {
                    response.close();
                    deliverError(callback, call, response, e);
                    return;
                }
                OkGo.getInstance().deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            return;
                        }
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    }
                });
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Response response, final Exception e) {
        OkGo.getInstance().deliver(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
