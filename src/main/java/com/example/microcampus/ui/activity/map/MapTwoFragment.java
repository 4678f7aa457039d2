/*
 * Shows a small map with a marker on the target point from the arguments. Once location updates
 * arrive, it also shows the user's own position and the distance between the two. onCreateView
 * reads the coordinates and calls init, which sets up the map, the marker and a LocationClient.
 * Updates then flow into MyLocationListener, which stores the latest point in ll and rewrites the
 * distance label. Location starts right away if the permissions are held; otherwise it starts
 * after the host forwards the permission screen's result to onActivityResult.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.utils.MapUtil;

import java.text.DecimalFormat;

/**
 * 详情页中的小地图：标出目标地点与自己的实时位置及两者距离，点击放大打开 MapTwoPointActivity
 */
public class MapTwoFragment extends Fragment implements View.OnClickListener {

    TextView tvMapTwoPointDistanceStart;
    TextureMapView mMapView;
    /**
     * Target point, built from lat and lng in onCreateView. It is used for the marker, for the
     * first zoom and for every distance.
     */
    private LatLng latLng;
    private double lat, lng;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    public MyLocationListener myListener = new MyLocationListener();
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Latest own position. It stays null until the first update, and the locate button checks for
     * that.
     */
    private LatLng ll = null;
    DecimalFormat df;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_three_point, container, false);
        // Without arguments, lat and lng stay 0.0 and the marker is placed at that point.
        if (getArguments() != null) {
            lat = getArguments().getDouble("latitude");
            lng = getArguments().getDouble("longitude");
        }
        latLng = new LatLng(lat, lng);
        // "#0.0" keeps one decimal place. For example, 1234.56 m is shown as "1.2" with the km
        // suffix, and 87.04 m as "87.0".
        df = new DecimalFormat("#0.0");
        tvMapTwoPointDistanceStart = view.findViewById(R.id.tv_map_two_point_distance_start);
        view.findViewById(R.id.tv_map_two_point_distance_end).setVisibility(View.GONE);
        mMapView = view.findViewById(R.id.map_two_point);
        view.findViewById(R.id.iv_map_two_point_location).setOnClickListener(this);
        view.findViewById(R.id.tv_map_two_point_tolarge).setOnClickListener(this);
        init();
        return view;
    }

    private void init() {
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls, so another
        // kind of widget at that index stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        //对指定位置做标记
        MarkerOptions option = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_send)).perspective(false);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(option);

        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_me);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption locOption = new LocationClientOption();
        locOption.setOpenGps(true);
        // bd09ll coordinates match the map's own coordinate system, so the user's point lines up
        // with the marker and the distance. A scan span of 1000 requests an update about every
        // second.
        locOption.setCoorType("bd09ll");
        locOption.setScanSpan(1000);
        mLocClient.setLocOption(locOption);
        // Without the permissions, the client is configured but not started. HelpActivity is
        // launched on the host activity with request code 10001, so the host must pass the result
        // back to this fragment.
        if (PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(getActivity(), 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map_two_point_location:
                // Before the first location update ll is null, so the tap does nothing.
                if (ll != null) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                }
                break;
            case R.id.tv_map_two_point_tolarge:
                // Opens MapTwoPointActivity with the same target coordinates, under the same keys
                // that this fragment's arguments use.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                Intent intent = new Intent(getActivity(), MapTwoPointActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 宿主转来的权限界面结果：取消（未再拒绝）时开始定位
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that has request code 10001 and the PERMISSIONS_GRANTED code starts the
        // client. Any other result leaves location off.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }
    }

    /**
     * 定位监听，获取位置信息
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // onDestroy sets mMapView to null, so updates that arrive after it are dropped here.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix moves the camera: it centres on the user, with the zoom taken
            // from MapUtil.setZoom for the user and target points. Later fixes only move the
            // position marker and update the distance.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(MapUtil.setZoom(ll, latLng));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // DistanceUtil returns meters. Above 1000 the label switches to kilometers: 2500 m
            // shows "2.5" plus the km string, while exactly 1000 shows "1000.0" plus the m string.
            double distance = DistanceUtil.getDistance(latLng, ll);
            if (distance > 1000) {
                tvMapTwoPointDistanceStart.setText(df.format(distance / 1000) + getString(R.string.km));
            } else {
                tvMapTwoPointDistanceStart.setText(df.format(distance) + getString(R.string.m));
            }
        }
    }

    /**
     * 以目标地点建立地图页
     */
    public static Fragment getFragment(double lat, double lng) {
        // The coordinates travel in the arguments bundle, so onCreateView can read them again when
        // the fragment is recreated.
        MapTwoFragment fragment = new MapTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", lat);
        bundle.putDouble("longitude", lng);
        fragment.setArguments(bundle);
        return fragment;
    }
}
