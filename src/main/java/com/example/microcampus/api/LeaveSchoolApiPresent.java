/*
 * Builds request descriptors for the "Graduate." actions, using bare names with no host prefix.
 * Each method creates a fresh HttpParams with the identity and token from Constants, adds its
 * arguments and returns the FunctionParams, with no shared state. Index alone treats page 0
 * specially by leaving the page key out; the other paged calls, SubmitFilter and SubmitSearch,
 * always send it.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * 离校管理Api
 */

public class LeaveSchoolApiPresent {

    /**
     * Page is optional here: a zero value means no page key at all, not page 0.
     */
    public static FunctionParams Index(int page) {

        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Worked example: Index(0) yields only identity and token, while Index(3) adds page=3; a
        // negative page is still sent because only zero is skipped.
        if (page!=0)
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取学生信息
     * @return
     */
    public static FunctionParams GetStuInfo(){
        // Credential-only request for the current student's information.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.GetStuInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * pid travels as a String and stuId as an int, each under its own key, with neither checked.
     */
    public static FunctionParams GetStuProcess(String pid,int stuId) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.GetStuProcess");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("pid", pid);
        httpParams.put("stuId", stuId);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 按班级和完成状态筛选学生
     * @return
     */
    public static FunctionParams SubmitFilter(int page,int is_finish,String getClassId) {
        // Page is always included here, even when 0, unlike Index.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.SubmitFilter");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("is_finish", is_finish);
        // The class id is sent under the key "getClassId" exactly as named, with no emptiness
        // check.
        httpParams.put("getClassId", getClassId);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 根据姓名或学号查询学生
     * @return
     */
    public static FunctionParams SubmitSearch(int page,String nameOrSn) {
        // nameOrSn is sent untrimmed, unlike the keyword in LevelApiPresent, so surrounding spaces
        // reach the receiver.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.SubmitSearch");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("nameOrSn", nameOrSn);
        params.setParams(httpParams);
        return params;
    }


    /**
     * Credential-only "Graduate.Check", distinct from Education.Check because this name has no
     * host or "Education." prefix.
     */
    public static FunctionParams Check() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.Check");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取通知详情
     * @return
     */
    public static FunctionParams GetNotice(String nid) {
        // The notice id is forwarded under "nid" unchanged.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.GetNotice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("nid", nid);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 创建PDF
     * @return
     */
    public static FunctionParams CreatePDF() {
        // Takes no arguments, so the request carries only identity and token.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Graduate.CreatePDF");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


}
