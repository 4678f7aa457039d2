/*
 * Sets up the application process at startup. It keeps a static context, always prepares shared
 * preferences, and runs the network, chat, map, crash-report and fingerprint setup only when
 * Constants.PRIVACY_POLICY_OK is true. MultiDex is installed in attachBaseContext, before onCreate
 * runs.
 */
package com.example.microcampus;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.OkGoInit;
import com.example.microcampus.im.AppService;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Runs whether or not the privacy flag is set, unlike the initialisers below.
        GetData.initShp(this);


        if (Constants.PRIVACY_POLICY_OK) {
            //初始化shared Preference
            GetData.init(this);
            //初始化网络请求
            OkGoInit.ininOkGo(this);
            //初始化聊天配置
            AppService.Instance().init(this);
            //初始化百度地图
            SDKInitializer.initialize(this);
            //bug 收集初始化
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            //检查是否有指纹登录接口
            haveFingerClass();
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here makes classes from secondary dex files loadable before onCreate starts.
        MultiDex.install(this);
    }

    public static Context getContext() {
        return context;
    }

    //判断指纹可用
    private void haveFingerClass() {
        try {
            // The lookup only succeeds if the platform provides this class, and otherwise it
            // throws ClassNotFoundException.
            Class.forName("android.hardware.fingerprint.FingerprintManager");
            Constants.HAS_FINGERPRINT_API = true;
        } catch (ClassNotFoundException e) {
            //否则没有该API
            Constants.HAS_FINGERPRINT_API = false;
            e.printStackTrace();
        }
        // The flag is saved in both cases, so later reads of the key always find a value.
        GetData.save(getApplicationContext(), Constants.HAS_FINGERPRINT_API_KEY, Constants.HAS_FINGERPRINT_API);
    }

    private void baiduLocation() {
    }

}
