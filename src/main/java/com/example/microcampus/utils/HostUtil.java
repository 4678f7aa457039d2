/*
 * Holds the API base address and the version header sent with requests. saveHost updates both the
 * in-memory copy and stored preferences. getHost fills the in-memory copy from storage on first
 * use, or whenever the copy is empty, falling back to a built-in address. setHeaderHost does not
 * touch that cache; it reads a separate HOST_KEY setting and registers it as the XWXY header with
 * OkGoInit.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.OkGoInit;

public class HostUtil {

    private static final String TAG = "HostUtil";

    private static String Cur_Host = "";
    public static void setHeaderHost(){
        String host = (String) GetData.get(App.getContext(), "HOST_KEY", "rls");
        if(!TextUtils.isEmpty(host)){
            try {
                // The header value has the form versionName/host. If package info cannot be read,
                // the header is not added and an error is logged.
                String versionName = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName;
                String value = versionName + "/" + host;
                OkGoInit.addHeaderValue("XWXY", value);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG,"putHostError: " + e.getMessage());
            }
        }
    }


    public static void saveHost(String host) {
        Cur_Host = host;
        GetData.save(App.getContext(), "HOST_VALUE_KEY", host);
    }

    /**
     * Synchronized so that concurrent first calls load the stored address into Cur_Host
     * consistently.
     */
    public synchronized static String getHost() {
        if(TextUtils.isEmpty(Cur_Host)){
            Cur_Host = (String) GetData.get(App.getContext(), "HOST_VALUE_KEY", "https://api.microcampus.example/v1/?service=");
        }
        if(Constants.DEBUG){
            return Cur_Host;
        }else {
            return Cur_Host;
        }
    }


}
