/*
 * Configures the shared OkGo HTTP client once at startup and lets callers add global headers
 * afterwards. ininOkGo must run before any request is built. It binds OkGo to the Application,
 * extends the User-Agent, and sets timeouts, cache mode and a persistent cookie store on the
 * singleton that every later OkGo.post or OkGo.get reads. addHeaderValue changes that same
 * singleton, so a header added there goes on every request issued after the call.
 */
package com.example.microcampus.http;

import android.app.Application;

import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.MatchUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;

public class OkGoInit
{
    public static final String Host_Key = "XWXY";
    public static final String Token_Key = "XTOKEN";

    /**
     * 初始化网路请求框架okhttp
     *
     * @param application
     */
    public static void ininOkGo(Application application)
    {
        OkGo.init(application);
        //User-Agent 末尾附加屏幕适配编号
        HttpHeaders.setUserAgent(HttpHeaders.getUserAgent() + ";" + MatchUtil.getScreenMatchNumber());
        // Any exception during configuration is only printed, so the app starts anyway with
        // whatever settings were applied before the failure.
        try
        {
            // Both branches use 60 s timeouts (60000 ms) and -1 as cache time, which OkGo treats
            // as never expiring. Debug builds differ in three ways: they log under the tag
            // OkGoHttp, fall back to cached responses when a request fails, and call
            // setCertificates. Release builds disable caching.
            if (Constants.DEBUG)
            {
                OkGo.getInstance().debug("OkGoHttp")//
                        .setConnectTimeout(60000)                                                                               //全局的连接超时时间
                        .setReadTimeOut(60000)                                                                                  //全局的读取超时时间
                        .setWriteTimeOut(60000)                                                                                 //全局的写入超时时间
                        .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)                                                      //设置缓存模式
                        .setCacheTime(-1L)                                                                                      //缓存时间
                        .setCookieStore(new PersistentCookieStore())                                                            //cookie持久化存储
                        .setCertificates();
            } else
            {
                OkGo.getInstance()//
                        .setConnectTimeout(60000)                                                                               //全局的连接超时时间
                        .setReadTimeOut(60000)                                                                                  //全局的读取超时时间
                        .setWriteTimeOut(60000)                                                                                 //全局的写入超时时间
                        .setCacheMode(CacheMode.NO_CACHE)                                                                       //设置缓存模式
                        .setCacheTime(-1L)                                                                                      //缓存时间
                        .setCookieStore(new PersistentCookieStore());                                                           //cookie持久化存储
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 添加请求头
     *
     * @param key
     * @param values
     */
    public static void addHeaderValue(String key, String values)
    {
        // The pair is registered on the shared OkGo instance rather than on one request, so it
        // reaches later requests from every caller.
        HttpHeaders headers = new HttpHeaders(key, values);
        OkGo.getInstance().addCommonHeaders(headers);        //添加全局公共头
    }
}
