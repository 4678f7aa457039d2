/*
 * Builds request descriptors for the sign-in service. Each static method creates a new
 * FunctionParams, sets a dotted remote function name, and attaches a fresh HttpParams holding
 * identity and token followed by that call's own fields. Nothing is sent here; callers pass the
 * returned object on to whatever performs the request. The methods share no state apart from the
 * Constants values, which are read each time a method runs, so a builder must run after those
 * values are set. Methods that take a SignEntity dereference it without a check and need it
 * non-null.
 */
package com.example.microcampus.api;

import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.utils.WifiUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class SignApiPresent {

    /**
     * With no location, both coordinates are sent as empty strings, so the server sees both keys
     * either way. The bluetooth key is sent only when a list is given: "a1", "b2", "c3" becomes
     * "a1,b2,c3", and an empty list yields an empty string.
     */
    public static FunctionParams GetSignInData(int page, LatLng latLng, List<String> blueTooth) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.GetSignInData");
        HttpParams params = new HttpParams();
        // Each key is put once into a new HttpParams, so the false no-replace flag never meets an
        // earlier value for the same key.
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("page", page,false);
        if (latLng != null) {
            params.put("longitude", latLng.longitude,false);
            params.put("latitude", latLng.latitude,false);
        } else {
            params.put("longitude", "",false);
            params.put("latitude", "",false);
        }
        String blueToothList = "";
        if (blueTooth != null) {
            for (int i = 0; i < blueTooth.size(); i++) {
                // The first element starts the string, so no leading comma is produced.
                if(i == 0) {
                    blueToothList = blueTooth.get(i);
                }else {
                    blueToothList += ","+blueTooth.get(i);
                }
            }
            params.put("bluetooth", blueToothList,false);
        }
        functionParams.setParams(params);
        return functionParams;
    }		//获取签到数据

    /**
     * Besides the entity's own fields, crc and wl come from WifiUtil. They are computed when this
     * builder runs, not when the request is sent, so the request carries whatever WifiUtil
     * returned at build time.
     */
    public static FunctionParams addSignInData(SignEntity signEntity) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.addSignInData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("sign_in_type", signEntity.getSign_in_type(),false);
        params.put("activity_type", signEntity.getActivity_type(),false);
        params.put("id", signEntity.getId(),false);
        params.put("course_id", signEntity.getCourse_id(),false);
        params.put("sign_in_start", signEntity.getSign_in_start(),false);
        params.put("sign_in_end", signEntity.getSign_in_end(),false);
        params.put("longitude", signEntity.getLongitude(),false);
        params.put("latitude", signEntity.getLatitude(),false);
        params.put("is_my", signEntity.getIs_my(),false);
        params.put("crc", WifiUtil.getBSSIDWithAES(),false);
        params.put("wl", WifiUtil.getPowerListBSSIDWithAES(),false);
        functionParams.setParams(params);
        return functionParams;
    }		//签到签退

    /**
     * search_type and page are forwarded as given; only the entity's sign_in_type and id are read
     * from it.
     */
    public static FunctionParams getSignInUser(SignEntity signEntity, int search_type, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.getSignInUser");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("sign_in_type", signEntity.getSign_in_type(),false);
        params.put("id", signEntity.getId(),false);
        params.put("search_type", search_type,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }		//已签到用户列表

    public static FunctionParams addActivitySignIn(SignEntity signEntity, String start_date, int is_message, String userArrayStr) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.addActivitySignIn");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("activity_type", signEntity.getActivity_type(),false);
        // Server keys differ from entity fields here: sign_in_type travels as check_type, and
        // further down sign_radius travels as range.
        params.put("check_type", signEntity.getSign_in_type(),false);
        params.put("name", signEntity.getName(),false);
        params.put("start_date", start_date,false);
        params.put("sign_in_start", signEntity.getSign_in_start(),false);
        params.put("sign_in_end", signEntity.getSign_in_end(),false);
        params.put("longitude", signEntity.getLongitude(),false);
        params.put("latitude", signEntity.getLatitude(),false);
        params.put("address", signEntity.getAddress(),false);
        params.put("is_message", is_message,false);
        params.put("userArrayStr", userArrayStr,false);
        params.put("range", signEntity.getSign_radius(),false);
        functionParams.setParams(params);
        return functionParams;
    }		//发布签到

    public static FunctionParams getDefaultSearchClass() {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.getDefaultSearchClass");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        functionParams.setParams(params);
        return functionParams;
    }		//获取默认查询班级

    /**
     * Only the entity's id is sent, alongside the credentials.
     */
    public static FunctionParams closeSignIn(SignEntity signEntity) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.closeSignIn");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("id", signEntity.getId(),false);
        functionParams.setParams(params);
        return functionParams;
    }		//关闭签到

    /**
     * The id sent comes from search_id, not from the entity, and jsonStr goes unchanged under
     * userArrayStr. From the entity only the two types and the start and end times are used, with
     * the times renamed to startTime and endTime.
     */
    public static FunctionParams searchSignInData(SignEntity signEntity, int page, String jsonStr, String search_id, int type) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.searchSignInData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("sign_in_type", signEntity.getSign_in_type(),false);
        params.put("activity_type", signEntity.getActivity_type(),false);
        params.put("startTime", signEntity.getSign_in_start(),false);
        params.put("endTime", signEntity.getSign_in_end(),false);
        params.put("userArrayStr", jsonStr,false);
        params.put("id", search_id,false);
        params.put("search_type", type,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }		//搜索匹配信息

    /**
     * As in searchSignInData, sign_in_start and sign_in_end are sent as startTime and endTime, and
     * keyword is forwarded without checks.
     */
    public static FunctionParams getCourseActivityList(SignEntity signEntity, String keyword, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.getCourseActivityList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("sign_in_type", signEntity.getSign_in_type(),false);
        params.put("startTime", signEntity.getSign_in_start(),false);
        params.put("endTime", signEntity.getSign_in_end(),false);
        params.put("keyword", keyword,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }		//获取课程活动列表

    public static FunctionParams getSignQRCodeContent() {
        FunctionParams functionParams = new FunctionParams();
        // The remote name is SignIn.getQRCode rather than a name matching this method, so trace
        // server calls by that remote name.
        functionParams.setFuncationName("SignIn.getQRCode");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        functionParams.setParams(params);
        return functionParams;
    }		//获取二维码内容
}
