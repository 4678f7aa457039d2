/*
 * Builds request descriptors for psychology service calls. Every method makes a new FunctionParams
 * whose function name is Constants.PSYCHOLOGY_HOST joined directly to a "Module.Action" string.
 * Its HttpParams hold identity and token from Constants plus the call's own fields. The
 * appointment calls take a did and aid pair, the chat calls take did, and the list calls take a
 * page.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * Holds only static factory methods and no state; each call returns an independent object.
 */
public class PsychologyAPIPresent {
    //心理咨询首页
    public static FunctionParams Index(String minDate, String maxDate){
        FunctionParams functionParams = new FunctionParams();
        // Plain concatenation adds no separator, so whatever divides the host prefix from
        // "Index.Index" must already be part of PSYCHOLOGY_HOST.
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Index.Index");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Both date bounds are forwarded as strings without parsing or ordering checks, so their
        // format, and minDate not exceeding maxDate, rest with the caller and server.
        params.put("minDate",minDate);
        params.put("maxDate",maxDate);

        functionParams.setParams(params);
        return functionParams;
    }

    //首页动态列表接口
    public static FunctionParams getNoticeList(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Notice.Lists");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);

        functionParams.setParams(params);
        return functionParams;
    }

    //加载日期所有预约接口
    public static FunctionParams getAppointIndex(String did, String aid){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Appoint.Index");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // The same did and aid pair is sent by Appoint.Index, Appoint.Confirm and Appoint.Cancel,
        // under the same keys each time.
        params.put("did", did);
        params.put("aid",aid);

        functionParams.setParams(params);
        return functionParams;
    }

    public static FunctionParams getUserIndex(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "User.Index");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // getUserIndex pages through "User.Index" with the same int page handling as
        // getNoticeList.
        params.put("page", page);

        functionParams.setParams(params);
        return functionParams;
    }

    //预约确认安排
    public static FunctionParams appointConfirm(String did, String aid){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Appoint.Confirm");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("did", did);
        params.put("aid", aid);

        functionParams.setParams(params);
        return functionParams;
    }

    //预约取消安排
    public static FunctionParams appointCancel(String did, String aid){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Appoint.Cancel");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("did", did);
        params.put("aid", aid);

        functionParams.setParams(params);
        return functionParams;
    }

    //删除预约记录
    public static FunctionParams appointDelete(String attend_id){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "User.DeleteDetail");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // The Java parameter attend_id goes out under the camel-case key "attendId"; the key
        // string, not the parameter name, is what the request carries.
        params.put("attendId", attend_id);

        functionParams.setParams(params);
        return functionParams;
    }

    //查询问题详情接口
    public static FunctionParams chartInfo(String did){
        FunctionParams functionParams = new FunctionParams();
        // The Java method is chartInfo but the remote name is "Chat.Info", and chartPush below
        // likewise sends "Chat.Push".
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Chat.Info");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("did", did);

        functionParams.setParams(params);
        return functionParams;
    }

    //上传问题条目
    public static FunctionParams chartPush(String did, String value){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "Chat.Push");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("did", did);
        // value is sent as one string; structuring several answers into it is left to the caller.
        params.put("value", value);

        functionParams.setParams(params);
        return functionParams;
    }


    //几个心理信息获取对话信息接口
    public static FunctionParams getChatCount(String dids){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName(Constants.PSYCHOLOGY_HOST +  "User.GetChatCount");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // dids is a single string under the plural key "dids", so any list of ids must be combined
        // into that one string before the call.
        params.put("dids", dids);

        functionParams.setParams(params);
        return functionParams;
    }



}
