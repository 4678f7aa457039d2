// Stand-in for com.lzy.okgo 2.x (not served by any registry): request callback that hands over the reply body as text.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All methods run on the main thread, in this order: {@link #onBefore(BaseRequest)}, then either
 * {@link #onSuccess(String, Call, Response)} or {@link #onError(Call, Response, Exception)}, then
 * {@link #onAfter(String, Exception)}. A reply with a failed HTTP status goes to onError with that
 * response; a failure before any reply goes to onError with a null response. Nothing is called
 * for a request cancelled by tag.
 */
public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(String s, Exception e) {
    }

    /** Reads the body as text; runs on the network thread. */
    public String convertSuccess(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
