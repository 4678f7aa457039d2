/*
 * Turns a geofence broadcast into a GeofenceLog entry stamped with the device's position. The
 * receiver reads the fence status, custom id and fence from the intent extras and maps the status
 * code onto one of four log statuses. It stamps the log's time at receipt. For a recognized code,
 * it starts a one-off location request, and the callback fills in latitude and longitude before
 * appending the entry to the shared static list in Constants. A broadcast with an unlisted status
 * code builds a log but never stores it.
 */
package com.example.microcampus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.geofence.GeoFence;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.GeofenceLog;
import com.example.microcampus.utils.Utils;

public class GeoFenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {

        String action = intent.getAction();
        // Broadcasts with any other action are ignored entirely.
        if (action.equals("com.example.microcampus.geofence.broadcast")) {
            Bundle bundle = intent.getExtras();
            // bundle keys: "3" fence status, "2" custom id, "1" fence id, "5" fence
            final int status = bundle.getInt("3");
            final String customId = bundle
                    .getString("2");
            String fenceId = bundle.getString("1");
            final GeoFence fence = bundle
                    .getParcelable("5");
            Log.e("aaa", "当前触发的围栏" +
                    "status=" + status +
                    ";customId = " + customId +
                    ";fenceId = " + fenceId);
            final GeofenceLog geofenceLog = new GeofenceLog();
            // The geofence id comes from the shared Constants value, not from the fenceId read
            // above, so every log carries the same id. The custom id becomes the name.
            geofenceLog.setGeofence_id(Constants.geofenceId+"");
            geofenceLog.setGeofence_name(customId);
            // Marks whether the status was one of the handled codes. Only then is a location
            // requested and the log stored.
            boolean b = false;
            // log status: 0 entered, 2 left, 1 stayed, 3 location or fence error
            if (status == 15){
                geofenceLog.setStatus(0);
                b=true;
            }else if (status==16){
                geofenceLog.setStatus(2);
                b=true;
            }else if (status==17){
                geofenceLog.setStatus(1);
                b=true;
            }else if (status==11 ||
                    status==9 ||
                    status==8 ||
                    status==10 ||
                    status==12 ||
                    status==13 ||
                    status==18 ||
                    status==19){
                // Several distinct codes all collapse into the single log status 3.
                geofenceLog.setStatus(3);
                b=true;
            }
            // The time is taken now, before the asynchronous location fix arrives, so it reflects
            // when the broadcast was received.
            geofenceLog.setLog_time(Utils.DataFormat(System.currentTimeMillis()));
            if (b){
                // locate once, then store the log with the current position
                final LocationClient mLocationClient = new LocationClient(context);
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                // Asks for coordinates in the bd09ll system, so stored latitude and longitude are
                // in that system rather than raw GPS values.
                option.setCoorType("bd09ll");
                mLocationClient.setLocOption(option);
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        geofenceLog.setLatitude(bdLocation.getLatitude());
                        geofenceLog.setLongitude(bdLocation.getLongitude());
                        // The log reaches the shared list only here, after a fix. If no location
                        // callback ever fires, the entry is lost.
                        Constants.geofenceLogList.add(geofenceLog);
                        // Stopping inside the callback ends location updates once this log has
                        // been stored.
                        mLocationClient.stop();
                        Log.e("aaa","获取日志："+Constants.geofenceLogList.size());
                    }
                });
                mLocationClient.start();
            }

        }
    }
}
