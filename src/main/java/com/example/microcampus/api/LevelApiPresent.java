/*
 * Builds request descriptors for the "SelLevel." selection actions, using bare names. Each method
 * starts from identity and token taken from Constants. The user-data builders normalise empty
 * inputs to fixed defaults, so the label, range and keyword keys are always present. getLevelData
 * instead adds its optional keys only when the matching fields are non-empty.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.lzy.okgo.model.HttpParams;

/**
 * 层级选择Api
 */

public class LevelApiPresent {

    /**
     * 获取层级选择的初始数据
     * @return
     */
    public static FunctionParams GetInitData() {
        // Credential-only request for the initial selection data.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetInitData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * A null or empty Hierarchy is allowed and simply yields fewer keys.
     */
    public static FunctionParams getLevelData(Hierarchy hierarchys) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.getLevelData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // With hierarchys null, only identity and token are sent.
        if (hierarchys!=null){
            // TextUtils.isEmpty is true for both null and "", so sel_level is added only when it
            // has text.
            if (!TextUtils.isEmpty(hierarchys.getSel_level())) {
                httpParams.put("sel_level", hierarchys.getSel_level());
            }
            // The id check gates three keys at once: a Hierarchy with sel_level "" and a non-empty
            // id sends id, t_kbn and s_kbn but no sel_level.
            if (!TextUtils.isEmpty(hierarchys.getId())) {
                httpParams.put("id", hierarchys.getId());
                // t_kbn and s_kbn have no emptiness check of their own and are included whenever
                // id is non-empty.
                httpParams.put("t_kbn", hierarchys.getT_kbn());
                httpParams.put("s_kbn", hierarchys.getS_kbn());
            }
        }
        params.setParams(httpParams);
        return params;
    }


    /**
     * Credential-only request for the label data.
     */
    public static FunctionParams getLabelData() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.getLabelData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }



    public static FunctionParams GetUserData(String label,String range,String keyword,int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetUserData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Page is always sent, with no check on its value.
        httpParams.put("page", page);
        // A null or empty label is replaced by "", so the key is always present.
        if (!TextUtils.isEmpty(label)){
            httpParams.put("label", label);
        }else{
            httpParams.put("label", "");
        }
        if (!TextUtils.isEmpty(range)) {
            httpParams.put("range", range);
        }else{
            // A missing range becomes the literal "{}" rather than "", so the range value is never
            // empty.
            httpParams.put("range", "{}");
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Only non-empty keywords are trimmed: "  ab " becomes "ab", and a whitespace-only
            // keyword passes the check and is trimmed to "".
            httpParams.put("keyword", keyword.trim());
        }else{
            httpParams.put("keyword", "");
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * Uses the same label, range and keyword defaults as GetUserData but sends no page and adds
     * selData and an is_all flag.
     */
    public static FunctionParams GetOkUserData(String label,String range,String keyword,int is_all,String selData) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetOkUserData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // selData is forwarded with no emptiness check, unlike the three fields below.
        httpParams.put("selData", selData);
        // is_all 为 2 时请求全部，否则不请求全部
        if (is_all==2){
            // Only the value 2 maps to 1; for example, passing 1 or 0 both send is_all=0.
            httpParams.put("is_all", 1);
        }else{
            httpParams.put("is_all", 0);
        }
        if (!TextUtils.isEmpty(label)){
            httpParams.put("label", label);
        }else{
            httpParams.put("label", "");
        }
        if (!TextUtils.isEmpty(range)) {
            httpParams.put("range", range);
        }else{
            httpParams.put("range", "{}");
        }
        // The same defaulting as GetUserData applies, so an empty keyword is sent as "" rather
        // than left out.
        if (!TextUtils.isEmpty(keyword)) {
            httpParams.put("keyword", keyword.trim());
        }else{
            httpParams.put("keyword", "");
        }
        params.setParams(httpParams);
        return params;
    }
}
