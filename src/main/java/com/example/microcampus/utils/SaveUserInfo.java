/*
 * Persists a logged-in user's session data. Each value is written to a static field on Constants
 * for reads within the process, and through GetData.save under a matching key so it survives
 * restarts. The first save overload runs on a login response and also installs the token as a
 * request header and as a cookie for the host from HostUtil. The second overload refreshes only
 * the profile fields from a UserInfo. Both write the same Constants fields and keys, so whichever
 * runs last wins.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.OkGoInit;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SaveUserInfo {

    /**
     * Writes the full session from a login response; PWD is the plain password and is stored only
     * in its Base64Demo-encoded form. Returns without touching anything when the response or its
     * user info is null.
     */
    public static void save(Context context, UserEntity loginData, String PWD) {
        if (loginData == null || loginData.getUser_info() == null)
            return;
        // Encoded once here and reused for both the fingerprint slot and Constants.PWD, so the two
        // stored values always match.
        String base64PWD = Base64Demo.encode(PWD);
        // 保存指纹解锁用的账号密码
        if (Constants.FINGERPRINT_ENABLED) {
            Constants.FINGERPRINT_ENABLED_USERNAME = loginData.getUser_info().getCode();
            GetData.save(context, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.FINGERPRINT_ENABLED_USERNAME);
            Constants.FINGERPRINT_ENABLED_PASSWORD = base64PWD;
            GetData.save(context, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.FINGERPRINT_ENABLED_PASSWORD);
        } else {
            // With fingerprint unlock off, the saved fingerprint username and password are
            // overwritten with empty strings rather than kept from an earlier login.
            Constants.FINGERPRINT_ENABLED_USERNAME = "";
            GetData.save(context, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.FINGERPRINT_ENABLED_USERNAME);
            Constants.FINGERPRINT_ENABLED_PASSWORD = "";
            GetData.save(context, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.FINGERPRINT_ENABLED_PASSWORD);
        }


        //token
        if (!TextUtils.isEmpty(loginData.getUser_info().getToken())) {
            // Skipped when the response has no token, which leaves the previous Constants.TOKEN
            // and XTOKEN header in place.
            Constants.TOKEN = loginData.getUser_info().getToken();
            GetData.save(context, Constants.TOKEN_KEY, Constants.TOKEN);
            OkGoInit.addHeaderValue("XTOKEN", loginData.getUser_info().getToken());//请求头中添加token
        }

        HttpUrl httpUrl = HttpUrl.parse(HostUtil.getHost());
        // The cookie is built from Constants.TOKEN, so when the response carried no token it
        // repeats the earlier stored token. The domain is the host parsed from HostUtil.getHost().
        Cookie cookie = new Cookie.Builder().name("token").value(Constants.TOKEN).domain(httpUrl.host()).build();
        CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        List<Cookie> cookies = new ArrayList<>();
        cookies.add(cookie);
        // Requests sent through OkGo's cookie jar to this host then carry the token as a cookie as
        // well as in the XTOKEN header.
        cookieStore.saveCookies(httpUrl, cookies);//cookie中添加token

        //identity
        Constants.IDENTITY = loginData.getLogin_type();
        GetData.save(context, Constants.IDENTITY_KEY, Constants.IDENTITY);
        //用户code
        Constants.USER_CODE = loginData.getUser_info().getCode();
        GetData.save(context, Constants.USER_CODE_KEY, Constants.USER_CODE);
        //用户对应apay_id，为空时使用用户code
        if (!TextUtils.isEmpty(loginData.getUser_info().getApay_id()))
            Constants.APAY_ID = loginData.getUser_info().getApay_id();
        else
            Constants.APAY_ID = loginData.getUser_info().getCode();
        GetData.save(context, Constants.APAY_ID_KEY, Constants.APAY_ID);

        //用户学校id
        Constants.SCHOOL_ID = loginData.getUser_info().getSchool_id();
        GetData.save(context, Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);
        //用户所在委员会id
        Constants.COMMITTEE_ID = loginData.getUser_info().getCommittee_id();
        GetData.save(context, Constants.COMMITTEE_ID_KEY, Constants.COMMITTEE_ID);
        //用户所在工号或学号
        Constants.SN = loginData.getUser_info().getSn();
        GetData.save(context, Constants.SN_KEY, Constants.SN);
        //用户所在班级id
        Constants.CLASS_ID = loginData.getUser_info().getClass_id();
        GetData.save(context, Constants.CLASS_ID_KEY, Constants.CLASS_ID);
        Constants.PWD = base64PWD;
        GetData.save(context, Constants.PWD_KEY, Constants.PWD);
        Constants.HEAD = loginData.getUser_info().getAvatar();
        GetData.save(context, Constants.HEAD_KEY, Constants.HEAD);
        Constants.SEX = loginData.getUser_info().getSex();
        GetData.save(context, Constants.SEX_KEY, Constants.SEX);
        Constants.NAME = loginData.getUser_info().getName();
        GetData.save(context, Constants.NAME_KEY, Constants.NAME);

        //用户ID
        Constants.USER_ID = loginData.getUser_info().getId();
        GetData.save(context, Constants.USER_ID_KEY, Constants.USER_ID);

        //设置全局登录状态标志
        Constants.IS_LOGIN = true;
        GetData.save(context, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);

        //昵称
        Constants.NICKNAME = loginData.getUser_info().getNickname();
        GetData.save(context, Constants.NICKNAME_KEY, Constants.NICKNAME);
        //个人标签
        Constants.LABEL = JSON.toJSONString(loginData.getUser_info().getLabel());
        GetData.save(context, Constants.LABEL_KEY, Constants.LABEL);
        //个人签名
        Constants.SIGNATURE = loginData.getUser_info().getSignature();
        GetData.save(context, Constants.SIGNATURE_KEY, Constants.SIGNATURE);
        //背景图片
        Constants.BGIMG = loginData.getUser_info().getBgImg();
        GetData.save(context, Constants.BGIMG_KEY, Constants.BGIMG);
        //手机号码
        Constants.PHONE = loginData.getUser_info().getMobile();
        GetData.save(context, Constants.PHONE_KEY, Constants.PHONE);
        //部门id
        Constants.DepartmentID = loginData.getUser_info().getDepartments_id();
        GetData.save(context, Constants.DepartmentID_Key, Constants.DepartmentID);
        //部门name
        Constants.DepartmentName = loginData.getUser_info().getDepartments_name();
        GetData.save(context, Constants.DepartmentName_Key, Constants.DepartmentName);
        //党支部id
        Constants.DepartmentID1 = loginData.getUser_info().getDepartments_id2();
        GetData.save(context, Constants.DepartmentID1_Key, Constants.DepartmentID1);
        //党支部name
        Constants.DepartmentName1 = loginData.getUser_info().getDepartments_name2();
        GetData.save(context, Constants.DepartmentName1_Key, Constants.DepartmentName1);
        //班级名称
        Constants.CLASS_NAME = loginData.getUser_info().getClass_name();
        GetData.save(context, Constants.CLASS_NAME_KEY, Constants.CLASS_NAME);
        // Group codes are written only when present; a null leaves any earlier value under
        // TEAM_GROUP_KEY.
        if (loginData.getUser_info().getGroup_codes() != null)
            GetData.save(context, Constants.TEAM_GROUP_KEY, loginData.getUser_info().getGroup_codes());

        //用户所在层级(班级，委员会，学校，部门，党支部)
        if (loginData.getLogin_type() == 0) {
            Constants.LEVEL_LOCATION = loginData.getUser_info().getClass_name();
            GetData.save(context, Constants.LEVEL_LOCATION_KEY, Constants.LEVEL_LOCATION);
        } else if (!TextUtils.isEmpty(loginData.getUser_info().getLevel())) {
            Constants.LEVEL = loginData.getUser_info().getLevel();
            GetData.save(context, Constants.LEVEL_KEY, Constants.LEVEL);
            // A level outside "1" to "4" leaves Constants.LEVEL_LOCATION at its previous value,
            // which is still saved below. A non-zero type with an empty level stores neither
            // field.
            switch (loginData.getUser_info().getLevel()) {
                case "1":
                    Constants.LEVEL_LOCATION = loginData.getUser_info().getCommittee_name();
                    break;
                case "2":
                    Constants.LEVEL_LOCATION = loginData.getUser_info().getSchool_name();
                    break;
                case "3":
                    Constants.LEVEL_LOCATION = loginData.getUser_info().getDepartments_name();
                    break;
                case "4":
                    Constants.LEVEL_LOCATION = loginData.getUser_info().getDepartments_name2();
                    break;
            }
            GetData.save(context, Constants.LEVEL_LOCATION_KEY, Constants.LEVEL_LOCATION);
        }

    }

    /**
     * Refreshes only the profile display fields from a UserInfo; the token, cookie, ids and login
     * flag stay as the login overload left them. Null input is ignored.
     */
    public static void save(Context context, UserInfo userInfo) {
        if (userInfo == null)
            return;

        //头像
        Constants.HEAD = userInfo.getAvatar();
        GetData.save(context, Constants.HEAD_KEY, Constants.HEAD);
        Constants.SEX = userInfo.getSex();
        GetData.save(context, Constants.SEX_KEY, Constants.SEX);
        Constants.NAME = userInfo.getName();
        GetData.save(context, Constants.NAME_KEY, Constants.NAME);


        //昵称
        Constants.NICKNAME = userInfo.getNickname();
        GetData.save(context, Constants.NICKNAME_KEY, Constants.NICKNAME);
        //个人标签
        Constants.LABEL = JSON.toJSONString(userInfo.getLabel());
        GetData.save(context, Constants.LABEL_KEY, Constants.LABEL);
        //个人签名
        Constants.SIGNATURE = userInfo.getSignature();
        GetData.save(context, Constants.SIGNATURE_KEY, Constants.SIGNATURE);
        //背景图片
        Constants.BGIMG = userInfo.getBgImg();
        GetData.save(context, Constants.BGIMG_KEY, Constants.BGIMG);


    }
}
