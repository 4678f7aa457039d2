/*
 * Builds and dispatches OkGo requests to the TWO_CLASS_HOST base URL, with the function name
 * appended as the path. requestString signs the parameters with setMd5Params before posting. The
 * uploadFileList overloads post unsigned, optionally with files, and downloadFileList queues a GET
 * with a DownloadManager. Signing writes a timestamp cookie into the global cookie store and adds
 * a sign parameter in place, so the call changes the HttpParams passed in.
 */
package com.example.microcampus.http;

import android.widget.Toast;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.CookieStore;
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

public class TwoClassOkGoHttp
{

    /**
     * Temporary key under which the function name takes part in the signature. It is removed again
     * before the request is sent.
     */
    private static final String Service_Key = "service";

    /**
     * 键值对的方式，自带加载dialog
     *
     * @param activity
     * @param funcationName
     * @param params
     * @param stringDialogCallback
     */
    public static void requestString(Object activity, String funcationName, HttpParams params, StringDialogCallback stringDialogCallback)
    {
        // A null params becomes an empty set, so the signature still covers the function name.
        if (params == null)
        {
            params = new HttpParams();
        }
        // Signing runs before the request is built, so sign is among the posted parameters. The
        // casts are needed because tag and params return OkGo's generic request type.
        setMd5Params(params, funcationName);
        ((PostRequest) OkGo.post(Constants.TWO_CLASS_HOST + funcationName).tag(activity).params(params)).execute(stringDialogCallback);
    }

    /**
     * 键值对的方式，自定义callback对象
     *
     * @param activity
     * @param funcationName
     * @param params
     * @param stringCallback
     */
    public static void requestString(Object activity, String funcationName, HttpParams params, StringCallback stringCallback)
    {
        if (params == null)
        {
            params = new HttpParams();
        }
        setMd5Params(params, funcationName);
        ((PostRequest) OkGo.post(Constants.TWO_CLASS_HOST + funcationName).tag(activity).params(params)).execute(stringCallback);
    }

    /**
     * 上传参数，不加签名
     *
     * @param activity
     * @param funcationName
     * @param params
     * @param stringCallback
     */
    public static void uploadFileList(Object activity, String funcationName, HttpParams params, StringCallback stringCallback)
    {
        // Unlike requestString, this adds no timestamp cookie and no sign.
        if (params == null)
        {
            params = new HttpParams();
        }
        ((PostRequest) OkGo.post(Constants.TWO_CLASS_HOST + funcationName).tag(activity).params(params)).execute(stringCallback);
    }

    /**
     * 键值对方式上传文件
     *
     * @param activity
     * @param funcationName
     * @param params
     * @param fileKey
     * @param files
     * @param stringCallback
     */
    public static void uploadFileList(Object activity, String funcationName, HttpParams params, String fileKey, List<File> files, StringCallback stringCallback)
    {
        // All files go under the single key fileKey, alongside the unsigned params.
        if (params == null)
        {
            params = new HttpParams();
        }
        ((PostRequest) ((PostRequest) OkGo.post(Constants.TWO_CLASS_HOST + funcationName).tag(activity).params(params)).addFileParams(fileKey, files)).execute(stringCallback);
    }

    /**
     * 下载文件/文件列表
     */
    public static void downloadFileList(DownloadManager downloadManager, String Url, HttpParams headers, String fileName)
    {
        if (headers == null)
        {
            headers = new HttpParams();
        }
        // A URL the download manager already knows is rejected with a toast, so this method queues
        // each URL at most once.
        if (downloadManager.getDownloadInfo(Url) != null)
        {
            Toast.makeText(App.getContext(), "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            return;
        }
        // The headers argument is sent as parameters of the GET request, not as HTTP headers.
        GetRequest request = OkGo.get(Url).params(headers);
        // 设置文件的保存的文件夹
        downloadManager.setTargetFolder(Constants.PATH_DOWNLOAD);
        // The target folder is set on the shared manager on every call. The URL is passed as the
        // task tag, which getDownloadInfo looked up above, and no listener is attached.
        downloadManager.addTask(fileName, Url, request, null);
    }

    /**
     * 写入时间戳cookie，并为请求参数添加签名
     *
     * @param params
     */
    private static void setMd5Params(HttpParams params, String functionName)
    {
        //请求的host
        HttpUrl httpUrl = HttpUrl.parse(Constants.TWO_CLASS_HOST);
        // TWO_CLASS_HOST must parse as an HTTP URL, since its host scopes the cookie built next.
        LogUtil.e("httpUrl", "httpUrl: " + httpUrl.toString());
        LogUtil.e("httpUrl", "httpUrl.host(): " + httpUrl.host());
        //当前时间戳
        Cookie cookie = new Cookie.Builder().name("time").value(String.valueOf(System.currentTimeMillis() / 1000)).domain(httpUrl.host()).build();
        //okgo获取cookieStore
        CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        // The time cookie carries whole seconds (12345678 ms becomes 12345) and is saved for the
        // host, so it travels with requests there. It is not part of the sign.
        List<Cookie> cookies = new ArrayList<>();
        cookies.add(cookie);
        cookieStore.saveCookies(httpUrl, cookies);
        // Only the key/value map is signed, so file parameters are not covered. When urlParamsMap
        // is null, no sign is added.
        if (params != null && params.urlParamsMap != null)
        {
            LinkedHashMap<String, List<String>> finalParams = params.urlParamsMap;
            List<String> serviceList = new ArrayList<>();
            serviceList.add(functionName);
            // put replaces any caller value under service, so the function name is always the
            // value signed for that key.
            finalParams.put(Service_Key, serviceList);
            //获取所有keySet
            Set<String> keySet = finalParams.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            //对所有key进行字典排序
            Collections.sort(keyList);
            LogUtil.e("setMd5Params", "mKeyList: " + keyList.toString());
            //拼加签名字符串
            StringBuilder signBuilder = new StringBuilder();
            //先添加前缀
            signBuilder.append("SC");
            //每个值删除字符串，重复用同样的
            StringBuilder valueBuilder = new StringBuilder();
            // Only values are concatenated, without separators or keys. For {b:[2], a:[1,3]} and
            // function login, the sorted keys a, b, service give SC132login, which is then hashed.
            for (String key : keyList)
            {
                //删除
                valueBuilder.delete(0, valueBuilder.length());
                List<String> keyValues = finalParams.get(key);
                for (String value : keyValues)
                {
                    valueBuilder.append(value);
                }
                signBuilder.append(valueBuilder.toString());
            }
            //md5一层获取sign
            String sign = MD5Utils.encode(signBuilder.toString());
            //添加到final参数中
            List<String> signList = new ArrayList<>();
            signList.add(sign);
            // Adding sign after hashing keeps it out of its own input. Removing service afterwards
            // means the function name is sent only in the URL path.
            finalParams.put("sign", signList);
            //移除
            finalParams.remove(Service_Key);
        }
    }
}
