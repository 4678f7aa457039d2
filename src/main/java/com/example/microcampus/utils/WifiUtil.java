/*
 * Reads Wi-Fi data from the system WifiManager and turns it into strings. getBSSIDWithAES encrypts
 * the connected access point's BSSID with AesUtil, passing the two 16-character halves of the
 * 32-character Constants.TOKEN. getPowerListBSSIDWithAES returns up to ten scan results, strongest
 * first, as a JSON array of ssid, bssid and level. Both catch any exception, log its message and
 * return an empty string, so callers get "" rather than an error.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiUtil {
    private static final String TAG = "WifiUtil";

    /**

     * 取得BSSID并按照AES加密

     */
    public static final String WIFI_PARAMS_KEY = "crc";

    public static String getBSSIDWithAES() {
        try {
            // A missing token or one not exactly 32 characters returns "" before the substring
            // calls below could go out of range.
            if (TextUtils.isEmpty(Constants.TOKEN) || Constants.TOKEN.length() != 32) {
                return "";
            }
            WifiManager tempWifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo tempWifiInfo = tempWifiManager.getConnectionInfo();
            if (tempWifiInfo != null) {
                String tempbssid = tempWifiInfo.getBSSID();
                // Only a 17-character BSSID, the length of a colon-separated address like
                // aa:bb:cc:dd:ee:ff, is encrypted; empty or other lengths fall through to "".
                if (!TextUtils.isEmpty(tempbssid) && tempbssid.length() == 17) {
                    return AesUtil.encrypt(tempbssid, Constants.TOKEN.substring(0, 16), Constants.TOKEN.substring(16, 32));
                }
            }
            return "";
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            return "";
        }
    }
    public static final String WIFI_GETLIST_KEY ="wl";
    /**
     * The list is returned as plain JSON text; no AesUtil call is made on it.
     */
    public static String getPowerListBSSIDWithAES(){
        try{
            WifiManager tempWifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // With Wi-Fi off or no manager, nothing is read and the result is "".
            if(tempWifiManager!=null&&tempWifiManager.isWifiEnabled())
            {
                tempWifiManager.startScan();
                // The cast lets the list be sorted in place; a list of another type throws
                // ClassCastException, which the catch turns into "".
                final ArrayList<ScanResult> tempLists = (ArrayList<ScanResult>) tempWifiManager.getScanResults();
                if (tempLists != null && tempLists.size()!= 0) {
                    Collections.sort(tempLists,new Comparator<ScanResult>(){
                        @Override
                        public int compare(ScanResult lhs, ScanResult rhs) {
                            // level is a negative dBm value, so ascending absolute value puts the
                            // strongest first: -40 sorts before -75.
                            return Math.abs(lhs.level)-Math.abs(rhs.level);
                        }
                    });
                    JSONArray tempJsonArray=new JSONArray();
                    // Cap at ten entries; with 4 results tempmax becomes 4.
                    int tempmax=10;
                    if(tempLists.size()<10){
                        tempmax=tempLists.size();
                    }
                    for(int i=0;i<tempmax;i++){
                        JSONObject tempjsonObject= new JSONObject();
                        tempjsonObject.put("ssid",tempLists.get(i).SSID);
                        tempjsonObject.put("bssid",tempLists.get(i).BSSID);
                        tempjsonObject.put("level",tempLists.get(i).level);
                        tempJsonArray.put(tempjsonObject);
                    }
                    return tempJsonArray.toString();
                }
            }
        }catch(Exception e){
            LogUtil.e(TAG,e.getMessage());
        }
        return "";
    }

}
