/*
 * Shows a Baidu map with a marker on a target point taken from the launching bundle, tracks the
 * device's live position, and prints the straight-line distance between the two. The target
 * (latLng) is read from the extras, and intinMap places the marker there, so the extras must be
 * read before the views are set up. initLocation starts the location client only when the map
 * permissions are already held; otherwise it asks HelpActivity under request code 10001, and
 * onActivityResult starts the client once that request is granted. Each fix then reaches
 * MyLocationListenner, which moves the location dot, centres the camera on the first fix only, and
 * rewrites the distance label.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.MapUtil;

import java.text.DecimalFormat;

public class MapTwoPointActivity extends BaseActivity {

    // 定位相关
    LocationClient mLocClient;

    /**
     * Registered with mLocClient in intinMap; as an inner class it reads and writes the activity's
     * map, position and distance fields directly.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    BaiduMap mBaiduMap;
    @BindView(R.id.tv_map_two_point_distance)
    TextView tvMapTwoPointDistance;

    // UI相关

    @BindView(R.id.map_two_point)
    MapView mMapView;
    /**
     * Built in initViewsAndEvents with pattern "#0.0", so distances always show one decimal place.
     */
    DecimalFormat df;
    /**
     * latLng is the fixed target from the extras; ll is the latest device fix and stays null until
     * the first location arrives.
     */
    private LatLng latLng, ll;
    /**
     * Holds metres from DistanceUtil, then is overwritten in kilometres when it exceeds 1000.
     */
    private double distance = 0;

    /**
     * 是否首次定位
     */
    boolean isFirstLoc = true;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getDouble returns 0.0 for a missing key, so absent extras put the marker at
        // latitude 0, longitude 0.
        double latitude = extras.getDouble("latitude");
        double longitude = extras.getDouble("longitude");
        latLng = new LatLng(latitude, longitude);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_map_two_point;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        df = new DecimalFormat("#0.0");
        toolbarTitle.setText(R.string.map);
        intinMap();
        initLocation();
    }
    //初始化地图
    private void intinMap() {
        mBaiduMap = mMapView.getMap();
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other kind of view at that index stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Removes any existing overlays before the target marker is added below.
        mBaiduMap.clear();
        mMapView.showZoomControls(true);
        // Must be enabled for the setMyLocationData calls in the listener to draw the device
        // position.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location_me);
        // NORMAL mode draws the custom icon without making the camera follow the user, so
        // recentring is left to the first fix and the location button.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, bitmap));
        //对指定位置做标记
        MarkerOptions option = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_send)).perspective(false);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(option);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式   高精度
        option.setCoorType("bd09ll");// 设置坐标类型   百度经纬度
        // With a 1000 ms span the listener fires about once a second, and each call recomputes the
        // distance.
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(false);// 不需要地址信息
        option.setOpenGps(true);// 打开GPS
        option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向
        option.setAddrType("all");// 返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        // Without the permissions the client is configured but not started; the 10001 request code
        // must match the check in onActivityResult.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(MapTwoPointActivity.this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            // Only PERMISSIONS_GRANTED starts location; any other result leaves the client stopped and
            // the distance never shows.
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                mLocClient.start();
            }
        }
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onPause() {
        // The MapView is told about pause and resume so the map can stop and restart its own
        // rendering with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped before mMapView is nulled; any callback that still arrives
        // afterwards hits the null guard in onReceiveLocation and returns.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Drops empty fixes and fixes that arrive after onDestroy has nulled the map view.
            if (location == null || mMapView == null) {
                return;
            }
            // Accuracy is the fix radius, so the drawn circle grows with a less precise fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                // The zoom is derived from both the device position and the target, so the first
                // view is framed around the pair.
                float zoom = MapUtil.setZoom(ll, latLng);
                builder.target(ll).zoom(zoom);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            //计算两点距离
            distance = DistanceUtil.getDistance(latLng, ll);

            // 单位m
            if (distance > 1000) {
                // Example: 2500 m becomes 2.5 and shows as "2.5" plus the km string, while 850.25
                // m stays in metres and shows as "850.3" plus the m string.
                distance = distance / 1000;//km
                // The label is updated through runOnUiThread so the view is only touched on the
                // main thread, whichever thread delivers the fix.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMapTwoPointDistance.setText(df.format(distance) + getString(R.string.km));
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMapTwoPointDistance.setText(df.format(distance) + getString(R.string.m));
                    }
                });
            }

        }
    }

    /**
     * Recentres on the last fix (ll) and keeps the current zoom, because only the target is set on
     * the builder.
     */
    @OnClick(R.id.iv_map_two_point_location)
    public void onViewClicked() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
