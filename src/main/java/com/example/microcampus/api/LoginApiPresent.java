/*
 * Builds the request descriptions for sign-in, two-step login, school lists, user activation,
 * verification codes, phone binding, password recovery and change, registration and the start-up
 * advert. Each static method creates a new FunctionParams, sets the remote function name (for
 * example "User.login"), fills an HttpParams with form fields and returns it without sending
 * anything. The methods share no state, so they can be called in any order. Every password
 * argument is passed through MD5Utils.string2MD5 before it is put, and the two login builders add
 * device fields read from ScreenUtil. No builder here reads a token from shared state:
 * getMobileVerifyCode is the only one that sends a token, and it takes that token as an argument.
 */
package com.example.microcampus.api;

import android.content.Context;

import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.utils.ScreenUtil;
import com.lzy.okgo.model.HttpParams;

/**
 * The class has no fields. Each builder returns a fresh object, so two calls never share an
 * HttpParams.
 */
public class LoginApiPresent {

    /**
     * 获取App配置文件 *
     */

    public static FunctionParams getAppConfig() {


        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.getAppConfig");
        // An empty HttpParams is attached rather than none, so the request carries a field set
        // with no entries.
        functionParams.setParams(new HttpParams());


        return functionParams;
    }


    /**
     * 获取当前主题 *
     */

    public static FunctionParams getCurrentTheme() {


        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.getCurrentTheme");
        // This has the same shape as getAppConfig. Only the function name differs, and the field
        // set is again empty.
        functionParams.setParams(new HttpParams());


        return functionParams;
    }



    /**
     * 登录 *
     */

    public static FunctionParams loginParams(Context context, String account, String password) {
        FunctionParams functionParams = new FunctionParams();
        // The HttpParams is local to this call, so the values put below belong to this request
        // only.
        HttpParams params = new HttpParams();


        functionParams.setFuncationName("User.login");

        params.put("account", account);
        // The raw password never enters the field set. Only the string returned by
        // MD5Utils.string2MD5 is sent under "password".
        params.put("password", MD5Utils.string2MD5(password));
        // mobile_flag, mobile_model and app_version are read from ScreenUtil at the moment the
        // request is built. Only app_version needs the Context, which is the sole use of that
        // argument.
        params.put("mobile_flag", ScreenUtil.getimei());
        params.put("mobile_model", ScreenUtil.getmtype());
        params.put("app_version", ScreenUtil.getAppVersionName(context));
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 二次验证登录 *
     */

    public static FunctionParams loginTwoParams(Context context, String account, String password,String code) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();


        // This is the second step of login. It sends the same fields as loginParams plus the code,
        // but to User.loginTwoPhase.
        functionParams.setFuncationName("User.loginTwoPhase");

        params.put("account", account);
        params.put("password", MD5Utils.string2MD5(password));
        // The code goes out exactly as given. Unlike the password, it is not passed through
        // string2MD5.
        params.put("code", code);
        params.put("mobile_flag", ScreenUtil.getimei());
        params.put("mobile_model", ScreenUtil.getmtype());
        params.put("app_version", ScreenUtil.getAppVersionName(context));
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 获取校园列表 *
     */

    public static FunctionParams getSchoolListParams() {
        FunctionParams functionParams = new FunctionParams();


        // Only the function name is set. No HttpParams is created or attached here, whereas
        // getAppConfig attaches an empty one.
        functionParams.setFuncationName("User.getSchoolData");


        return functionParams;
    }

    /**
     * 获取注册校园列表 *
     */

    public static FunctionParams getSchoolListParamsByReg() {
        FunctionParams functionParams = new FunctionParams();


        // This has the same shape as getSchoolListParams. The function name string is used exactly
        // as written.
        functionParams.setFuncationName("User.getRegiterSchoolList");


        return functionParams;
    }


    /**
     * 检测用户是否激活 *
     */

    public static FunctionParams checkUserActiveParams(String account, String name, String school_id, String is_school) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();

        functionParams.setFuncationName("User.checkUserActive");


        params.put("account", account);
        params.put("name", name);
        params.put("school_id", school_id);
        // All four values are sent unchanged. is_school stays a String here, not a boolean.
        params.put("is_school", is_school);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 发送手机验证码 *
     */

    public static FunctionParams getMobileVerifyCode(String mobile,
                                                     String check_type,
                                                     String account,
                                                     String school_id,
                                                     String is_school,
                                                     String token,
                                                     int permissions) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();


        functionParams.setFuncationName("User.GetMobileVerifyCode");

        params.put("mobile", mobile);
        params.put("check_type", check_type);
        params.put("account", account);
        params.put("school_id", school_id);
        params.put("is_school", is_school);
        // The token comes from the argument, not from any shared field.
        params.put("token", token);
        // The int permissions argument is sent under the key "identity". Renaming the argument
        // does not change the request, but the key must stay "identity".
        params.put("identity", permissions);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 注册 发送手机验证码 *
     */

    public static FunctionParams getMobileVerifyCodeByReg(String mobile) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();


        functionParams.setFuncationName("User.sendRegisterVerifyCode");

        // Only the phone number is sent. No account, school or token goes with this request.
        params.put("mobile", mobile);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 绑定手机号 *
     */

    public static FunctionParams userBindMobile(String account,
                                                String mobile,
                                                String school_id,
                                                String is_school,
                                                String code,
                                                String id_card) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();


        functionParams.setFuncationName("User.UserBindMobile");

        params.put("account", account);
        params.put("mobile", mobile);
        params.put("school_id", school_id);
        params.put("is_school", is_school);
        params.put("code", code);
        // All six values go out untransformed, including code and id_card.
        params.put("id_card", id_card);
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 找回密码 *
     */

    public static FunctionParams FindUserPassword(String account,
                                                String mobile,
                                                String code) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.FindUserPassword");
        HttpParams params = new HttpParams();
        params.put("code",code);
        // The account argument is sent under the key "sn", the same key that
        // changeUserPasswordFirst uses for its sn argument.
        params.put("sn",account);
        params.put("mobile",mobile);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 修改用户密码 *
     */

    public static FunctionParams changeUserPasswordFirst(String password,
                                                         String secPassword,
                                                         String sn,
                                                         String mobile) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.changeUserPassword");
        HttpParams params = new HttpParams();
        params.put("password", MD5Utils.string2MD5(password));
        // The new password and its confirmation are each passed through string2MD5, so both fields
        // carry the returned strings and never the raw text.
        params.put("secPassword",MD5Utils.string2MD5(secPassword));
        params.put("sn",sn);
        params.put("mobile",mobile);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 注册 *
     */

    public static FunctionParams userReg(String name,
                                         String school_id,
                                         String mobile,
                                         String code,
                                         String id_card,
                                         String password) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.register");
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("school_id",school_id);
        params.put("mobile",mobile);
        params.put("code",code);
        params.put("id_card",id_card);
        // As in loginParams, only the string2MD5 result of the password is sent. The other five
        // fields go out as given.
        params.put("password", MD5Utils.string2MD5(password));
        functionParams.setParams(params);
        return functionParams;
    }



    /**
     * 获取启动页广告 *
     */

    public static FunctionParams getWelAdParams(String school_id,String committee_id) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();


        functionParams.setFuncationName("Home.GetBootAd");
        // committee_id is put before school_id, the reverse of the argument order. Callers must
        // still pass school_id first.
        params.put("committee_id", committee_id);
        params.put("school_id", school_id);
        functionParams.setParams(params);


        return functionParams;

    }


}
