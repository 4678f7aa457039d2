/*
 * Builds request descriptors for the home-screen actions. Function names are bare "Home." strings
 * with no host prefix, unlike the education builders. Each method starts a fresh HttpParams
 * holding the identity and token from Constants, adds its own arguments and returns the
 * FunctionParams, with no state shared between calls.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * 首页接口数据类
 */

public class HomeApiPresent {

    /**
     * 获取首页广告
     * @return
     */
    public static FunctionParams getHomeAdList() {

        // Credential-only request for the slide ads; the method is named getHomeAdList but sends
        // "Home.getSlideAd".
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.getSlideAd");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 二维码扫描
     * @return
     */
    public static FunctionParams checkQRScan(String data) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.checkQRScan");
        HttpParams httpParams = new HttpParams();
        // The scanned content is forwarded as one unparsed string and is put before the credential
        // keys.
        httpParams.put("data", data);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取HomeList
     * @return
     */
    public static FunctionParams getHomeList(int page ) {

        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.getHomeList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Page is always sent, even as 0, unlike Graduate.Index, which drops a zero page.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * Credential-only request for the "Home.getSchoolLogo" action.
     */
    public static FunctionParams getSchoolLogo() {

        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.getSchoolLogo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 保存用户标签
     * @param label_ids
     * @return
     */
    public static FunctionParams saveLabel(String label_ids) {
        FunctionParams params = new FunctionParams();
        // The function name begins with lowercase "home." and is sent exactly as written.
        params.setFuncationName("home.saveLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // label_ids is a single String, so several ids must already be joined by the caller.
        httpParams.put("label_ids",label_ids);
        params.setParams(httpParams);
        return params;
    }


    /**
     * Takes no arguments; every version request carries the same fixed marker besides the
     * credentials.
     */
    public static FunctionParams updateParams() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.GetVersion");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // is_android is always the literal string "1" and never depends on any input.
        httpParams.put("is_android","1");
        params.setParams(httpParams);
        return params;
    }

    /**
     * Credential-only request for the "Home.getAnnouncement" action.
     */
    public static FunctionParams getAnnouncement() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.getAnnouncement");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
}
