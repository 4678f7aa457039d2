/*
 * A plain holder pairing a service name with its HttpParams. Both start null and are set and read
 * only through the accessors, without any checks.
 */
package com.example.microcampus.api;

import com.lzy.okgo.model.HttpParams;

/**
 * One request to the backend: the function (service) name, e.g. "Home.GetVersion", or a full
 * address ending in "service=" followed by the name, and the parameters sent with it.
 */
public class FunctionParams {
    private String funcationName;
    private HttpParams params;

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public HttpParams getParams() {
        return params;
    }

    public void setParams(HttpParams params) {
        this.params = params;
    }
}
