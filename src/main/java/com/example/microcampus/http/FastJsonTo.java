/*
 * Turns a server reply string into typed results by first parsing it as an EntityPojo envelope
 * whose ret picks the path. A ret of "200" converts data to the caller's class with fastjson. Any
 * other ret shows the envelope's msg in a toast, and "501" runs doLogout before that toast.
 * doLogout is the shared exit for every parser: it cancels the caller's tagged OkGo requests,
 * clears the login fields in Constants, writes them through GetData, closes all activities and
 * opens the login screen. Any exception while parsing becomes a generic parse-error toast and a
 * null or false result.
 */
package com.example.microcampus.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.utils.ToastUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FastJsonTo {

    /**
     * With an empty key, data must itself be a JSON array. With a key, data is read as a JSON
     * object and the array comes from that member, so data {"rows":[...],"total":2} with key
     * "rows" parses only the rows. Returns an empty list when ret is not "200" and null when
     * anything throws, so callers can tell a refused request from a broken reply.
     */
    public static <T> List<T> StringToList(Context activity, String resultStr, Class<T> data, String key) {

        List<T> list = new ArrayList<>();
        try {
           EntityPojo result = JSON.parseObject(resultStr, EntityPojo.class);

           if (result.ret.equals("200")) {
               // org.json's getString throws when the key is absent, which lands in the catch and
               // yields null plus the parse-error toast.
               list = TextUtils.isEmpty(key) ? JSON.parseArray(result.data.toString(), data) : JSON.parseArray(new JSONObject(result.data.toString()).getString(key), data);
            }else {
                if(result.ret.equals("501")){
                    doLogout(activity);
                }
                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        return list;

    }

    /**
     * Returns null both for a non-"200" ret and for a failed parse. When data arrived as a JSON
     * string it is returned unconverted and key is ignored; otherwise a non-empty key selects one
     * member of the data object before parsing.
     */
    public static <T> T StringToObject(Context activity, String resultStr, Class<T> data, String key) {

        T result = null;
        try {
            EntityPojo pojo = JSON.parseObject(resultStr, EntityPojo.class);

            if (pojo.ret.equals("200")) {
                if (TextUtils.isEmpty(key)) {
                    // The cast is unchecked under erasure, so a String data value passes through
                    // here whatever T is; its type is checked only where the caller stores it.
                    result = pojo.data instanceof String ? (T) pojo.data : JSON.parseObject(pojo.data.toString(), data);
                } else {
                    result = pojo.data instanceof String ? (T) pojo.data : JSON.parseObject(new JSONObject(pojo.data.toString()).getString(key), data);

                }
            }else {
                if(pojo.ret.equals("501")){
                    doLogout(activity);
                }
                Toast.makeText(activity, pojo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }

            return null;
        }
        return result;

    }

    /**
     * Behaves as the keyed StringToList with an empty key: data itself is parsed as the array.
     */
    public static <T> List<T> StringToList(Context activity, String resultStr, Class<T> data) {

        List<T> list = new ArrayList<>();
        try {
            EntityPojo result = JSON.parseObject(resultStr, EntityPojo.class);

            if (result.ret.equals("200")) {
                list = JSON.parseArray(result.data.toString(), data);
            } else{
                if(result.ret.equals("501")){
                    doLogout(activity);
                }
                Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        return list;

    }

    public static <T> T StringToObject(Context activity, String resultStr, Class<T> data) {

        T result = null;
        try {
            EntityPojo pojo = JSON.parseObject(resultStr, EntityPojo.class);

            if (pojo.ret.equals("200")) {
                result = pojo.data instanceof String ? (T) pojo.data : JSON.parseObject(pojo.data.toString(), data);
            } else{
                if(pojo.ret.equals("501")){
                    doLogout(activity);
                }
                Toast.makeText(activity, pojo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        return result;

    }
    /**
     * Differs from StringToObject only in showing the server message through ToastUtil.showCenter
     * instead of a plain Toast.
     */
    public static <T> T StringToObject1(Context activity, String resultStr, Class<T> data) {

        T result = null;
        try {
            EntityPojo pojo = JSON.parseObject(resultStr, EntityPojo.class);

            if (pojo.ret.equals("200")) {
                result = pojo.data instanceof String ? (T) pojo.data : JSON.parseObject(pojo.data.toString(), data);
            } else{
                if(pojo.ret.equals("501")){
                    doLogout(activity);
                }
                ToastUtil.showCenter(activity, pojo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        return result;

    }

    /**
     * Reports only whether ret is "200". Every other outcome returns false, after a toast, and
     * "501" also logs the user out.
     */
    public static boolean StringToTrue(Context activity, String resultStr) {
        try {
            EntityPojo pojo = JSON.parseObject(resultStr, EntityPojo.class);

            if (pojo != null && pojo.ret.equals("200")) {
                return true;
            } else if (pojo != null && pojo.ret.equals("501")) {
                doLogout(activity);
            }
            Toast.makeText(activity, pojo.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }


        return false;
    }

    /**
     * Returns the whole envelope without any toast, leaving ret and msg to the caller; its only
     * side effect is the logout on "501". Returns null when the string cannot be parsed.
     */
    public static EntityPojo StringToEntityPojo(Context activity, String resultStr) {
        EntityPojo pojo = null;
        try {
            pojo = JSON.parseObject(resultStr, EntityPojo.class);
            if(pojo.ret.equals("501")){
                doLogout(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pojo;
    }
    /**
     * Cancelling requests tagged with this context first keeps its other pending calls from
     * delivering results after the session is gone. Requests tagged with another object, such as a
     * fragment, are not matched.
     */
    public static void doLogout(final Context activity) {(OkGo.getInstance()).cancelTag(activity);
        // The IS_LOGIN guard, cleared on the next line, makes the teardown run once even when
        // several "501" replies arrive; later calls only cancel requests.
        if (Constants.IS_LOGIN) {
            Constants.IS_LOGIN = false;
            Constants.TOKEN = "";
            Constants.PWD = "";
            Constants.USER_ID = "";
            Constants.IDENTITY = 0;
            Constants.MALL_HISTORY = "";
            Constants.NEWMUSIC_HISTORY = "";
            Constants.LEAVE_SCHOOL_HISTORY = "";
            Constants.PHONE = "";

            // The cleared values are written to storage as well, so a restart does not bring back
            // the old session.
            GetData.save(activity, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
            GetData.save(activity, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
            GetData.save(activity, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
            GetData.save(activity, Constants.TOKEN_KEY, Constants.TOKEN);
            GetData.save(activity, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
            GetData.save(activity, Constants.PWD_KEY, Constants.PWD);
            GetData.save(activity, Constants.USER_ID_KEY, Constants.USER_ID);
            GetData.save(activity, Constants.IDENTITY_KEY, Constants.IDENTITY);
            GetData.save(activity, Constants.PHONE_KEY, Constants.PHONE);
            // All activities are finished first. NEW_TASK with CLEAR_TASK lets a non-activity
            // context start the login screen and leaves it alone in its task.
            BaseAppManager.getAppManager().finishAllActivity();
            ImLoginUtil.getInstance().afterLogout();
            Intent intent = new Intent(activity, LoginActivityNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }


}
