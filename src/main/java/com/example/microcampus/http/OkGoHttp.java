package com.example.microcampus.http;

import android.widget.Toast;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * <p>描述：网络请求管理类<br>
 * </p>
 */

public class OkGoHttp {

    /**
     * Name of the parameter that carries the function name into the signature only; it is removed
     * before sending.
     */
    private final static String Service_Key = "service";

    /**
     * Same steps as the StringCallback overload below.
     */
    public static void requestString(Object object, String function, HttpParams params, StringDialogCallback stringDialogCallback) {

        String url = "";
        if (params == null) {
            params = new HttpParams();
        }
        if (function.startsWith("http://")) {
            url = function;
        } else {
            url = HostUtil.getHost() + function;
        }
        // Runs before the request is built, so the params given to OkGo already hold sign and the
        // time cookie is stored for the host.
        setMd5Params(url, params, function);
        ((PostRequest) OkGo.<String>post(url).tag(object).params(params)).execute(stringDialogCallback);
    }

    public static void requestString(Object object, String function, HttpParams params, StringCallback statusDialogJsonCallback) {
        String url = "";
        if (params == null) {
            params = new HttpParams();
        }
        if (function.startsWith("http://")) {
            url = function;
        } else {
            url = HostUtil.getHost() + function;
        }
        setMd5Params(url, params, function);
        ((PostRequest) OkGo.<String>post(url).tag(object).params(params)).execute(statusDialogJsonCallback);
    }

    public static void uploadFileList(Object object, String function, HttpParams params, StringCallback callback) {
        String url = "";
        if (params == null) {
            params = new HttpParams();
        }
        if (function.startsWith("http://")) {
            url = function;
        } else {
            url = HostUtil.getHost() + function;
        }
        ((PostRequest) OkGo.<String>post(url).tag(object).params(params)).execute(callback);
    }


    public static void uploadFileList(Object object, String function, HttpParams params, String name, List<File> list, StringCallback callback) {
        String url = "";
        if (params == null) {
            params = new HttpParams();
        }
        if (function.startsWith("http://")) {
            url = function;
        } else {
            url = HostUtil.getHost() + function;
        }
        ((PostRequest) ((PostRequest) OkGo.<String>post(url).tag(object).params(params)).addFileParams(name, list)).execute(callback);
    }

    public static void downloadFileList(DownloadManager downloadManager, String url, HttpParams params, String fileName) {
        if (params == null) {
            params = new HttpParams();
        }
        // One task per URL: a repeat request only shows a toast and adds nothing.
        if (downloadManager.getDownloadInfo(url) != null) {
            Toast.makeText(App.getContext(), "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
        } else {
            GetRequest getRequest = OkGo.get(url).params(params);
            downloadManager.setTargetFolder(Constants.PATH_DOWNLOAD);
            downloadManager.addTask(fileName, url, getRequest, null);
        }
    }

    /**
     * Changes params in place: afterwards they hold an added sign entry and no service entry.
     */
    private static void setMd5Params(String url, HttpParams params, String function) {
        String functionRep = function;
        if (function.startsWith("http://")) {
            String[] taskSplits = function.split("=");
            if (taskSplits.length > 0) {
                functionRep = taskSplits[taskSplits.length - 1];
            }
        }
        HttpUrl u = HttpUrl.parse(url);

        // Seconds, not milliseconds: 12345678 ms becomes 12345. The cookie is saved for this host
        // on every call, even when there are no params to sign.
        Cookie c = new Cookie.Builder()
                .name("time")
                .value(String.valueOf(System.currentTimeMillis() / 1000)).domain(u.host())
                .build();
        OkGo.getInstance().getCookieJar().getCookieStore().saveCookies(u,
                new ArrayList<Cookie>() {{
                    add(c);
                }});

        if (null == params || null == params.urlParamsMap)
            return;

        // Only urlParamsMap is read, so file params take no part in the signature.
        LinkedHashMap<String, List<String>> finalParams = params.urlParamsMap;
        //新增一个参数，service
        List<String> serviceValue = new ArrayList<>();
        serviceValue.add(functionRep);
        finalParams.put(Service_Key, serviceValue);

        //把参数按照参数名排序
        Set<String> removeKeys = finalParams.keySet();
        List<String> mKeyList = new ArrayList<>(removeKeys);
        Collections.sort(mKeyList);

        LogUtil.e("setMd5Params", "mKeyList: " + mKeyList.toString());

        //参数的值进行拼加
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append("SC");

        StringBuilder stringBuilder = new StringBuilder();
        // The builder is cleared for each key so a key adds only its own values, joined in list
        // order without separators. With a=1 and service=x.y, the signed string is the prefix
        // followed by "1x.y".
        for (String currentKey : mKeyList) {
            stringBuilder.delete(0, stringBuilder.length());
            List<String> mulVal = finalParams.get(currentKey);
            for (String value : mulVal) {
                stringBuilder.append(value.toString());
            }
            signBuilder.append(stringBuilder.toString());
        }

        //生成sign
        String sign = MD5Utils.encode(signBuilder.toString());
        List<String> signValue = new ArrayList<>();
        signValue.add(sign);
        finalParams.put("sign", signValue);
        //移除service
        finalParams.remove(Service_Key);
        LogUtil.e("setMd5Params", "finalParams: " + finalParams.keySet().toString());
    }

}
