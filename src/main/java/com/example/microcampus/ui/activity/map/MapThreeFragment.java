/*
 * Shows a map with two fixed markers, a start and an end point taken from the arguments, plus the
 * user's live position. init draws both markers and prints the start-to-end distance. It then
 * starts location updates if permission is held, or else opens the permission help screen and
 * starts them on a granted result. Each fix goes to MyLocationListener, which updates the location
 * layer, stores the fix in ll, centres the map on the first fix and refreshes the start-to-user
 * distance. The map view follows the fragment's pause, resume and destroy calls.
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

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.utils.MapUtil;

import java.text.DecimalFormat;

public class MapThreeFragment extends Fragment {

    @BindView(R.id.tv_map_two_point_distance_start)
    TextView tvMapTwoPointDistanceStart;
    @BindView(R.id.tv_map_two_point_distance_end)
    TextView tvMapTwoPointDistanceEnd;
    @BindView(R.id.map_two_point)
    TextureMapView mMapView;
    @BindView(R.id.iv_map_two_point_location)
    ImageView ivMapTwoPointLocation;
    /**
     * Start and end points, built in onCreateView from the arguments and used by init for the
     * markers and the distances.
     */
    private LatLng latLngStart, latLngEnd;
    /**
     * Raw coordinates, kept so the zoom-out button can forward them; each is 0 when no arguments
     * were set.
     */
    private double latstart, latend, lngstart, lngend;
    // 定位相关
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    View view;
    /**
     * Single listener instance registered with mLocClient in init.
     */
    public MapThreeFragment.MyLocationListener myListener = new MapThreeFragment.MyLocationListener();
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * User's latest location fix; stays null until the first callback arrives.
     */
    private LatLng ll = null;
    /**
     * Formats to one decimal with at least one integer digit: 850 gives "850.0" and 0.04 gives
     * "0.0".
     */
    DecimalFormat df;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map_three_point, container, false);
        // Arguments are read before init runs, since init places its markers at these points.
        if (getArguments() != null) {
            Bundle bundle2 = getArguments();
            latstart = bundle2.getDouble("latitude_start");
            lngstart = bundle2.getDouble("longitude_start");
            latLngStart = new LatLng(latstart, lngstart);
            latend = bundle2.getDouble("latitude_end");
            lngend = bundle2.getDouble("longitude_end");
            latLngEnd = new LatLng(latend, lngend);
        }
        df = new DecimalFormat("#0.0");
        // Binding must come before init, which uses mMapView and the distance text views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mBaiduMap = mMapView.getMap();

        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // If the map view's second child is an ImageView or ZoomControls, it is made invisible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        OverlayOptions overlayOptions1 = new MarkerOptions()
                .position(latLngStart)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_take))
                .perspective(false);
        //创建一个动画效果
        ((MarkerOptions) overlayOptions1).animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(overlayOptions1);
        OverlayOptions overlayOptions2 = new MarkerOptions()
                .position(latLngEnd)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_send))
                .perspective(false);
        ((MarkerOptions) overlayOptions2).animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(overlayOptions2);
        // Distance is in meters and switches to kilometers above 1000: 2500 gives "2.5" + km text,
        // while 850 gives "850.0" + m text.
        double distance = DistanceUtil.getDistance(latLngStart, latLngEnd);
        if(distance > 1000){
            tvMapTwoPointDistanceEnd.setText(df.format(distance / 1000) + getString(R.string.km));
        }else {
            tvMapTwoPointDistanceEnd.setText(df.format(distance) + getString(R.string.m));
        }
        //创建定位界面
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        // 修改为自定义marker
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_me);
        // NORMAL mode shows the fix without moving the map; true enables the direction arrow, and
        // the custom icon replaces the default marker.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfigeration(config);
        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix about every 1000 ms.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // Location starts only with the permissions granted; otherwise the help screen is opened
        // with request code 10001, which onActivityResult matches.
        if (PermissionsChecker.checkPermissions(getActivity(),
                PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(getActivity(),
                    10001,
                    PermissonsConstant.BAIDU_MAP_PERMISSION);
        }

    }


    @OnClick({R.id.iv_map_two_point_location, R.id.tv_map_two_point_tolarge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_two_point_location:
                // ll stays null until the first fix, so before then the button does nothing.
                if (ll != null) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                }
                break;
            case R.id.tv_map_two_point_tolarge:
                // Passes the same four coordinates to the larger MapThreePointActivity view.
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude_start", latstart);
                bundle.putDouble("longitude_start", lngstart);
                bundle.putDouble("latitude_end", latend);
                bundle.putDouble("longitude_end", lngend);
                Intent intent = new Intent(getActivity(), MapThreePointActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onPause() {
        // The map view has to be told about pause and resume so that it stops and restarts its
        // rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Location is stopped and the layer turned off before the view is destroyed. Nulling
        // mMapView makes the listener ignore any fix that arrives later.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the permission screen started in init(); PERMISSIONS_GRANTED starts location.
        if (requestCode == 10001) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                mLocClient.start();
            }
        }
    }

    /**
     * 定位监听，获取位置信息
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Accuracy is the fix radius, and direction is fixed at 0.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Only the first fix moves the camera: it centres on the user and uses the larger of
            // the two MapUtil.setZoom values, user-to-start and user-to-end.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                float zoomStart = MapUtil.setZoom(ll, latLngStart);
                float zoomEnd = MapUtil.setZoom(ll, latLngEnd);
                if(zoomStart > zoomEnd){
                    builder.target(ll).zoom(zoomStart);
                }else {
                    builder.target(ll).zoom(zoomEnd);
                }
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Refreshed on every fix, using the same meter and kilometer format as the
            // start-to-end distance.
            double distance = DistanceUtil.getDistance(latLngStart, ll);
            if(distance > 1000){
                tvMapTwoPointDistanceStart.setText(df.format(distance / 1000) +
                        getString(R.string.km));
            }else {
                tvMapTwoPointDistanceStart.setText(df.format(distance) + getString(R.string.m));
            }
        }
    }


    /**
     * Packs the four coordinates under the keys that onCreateView reads back.
     */
    public static MapThreeFragment getFragment(double latstart, double lngstart, double latend, double lngend) {
        MapThreeFragment mapFragment = new MapThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude_start", latstart);
        bundle.putDouble("longitude_start", lngstart);
        bundle.putDouble("latitude_end", latend);
        bundle.putDouble("longitude_end", lngend);
        mapFragment.setArguments(bundle);
        return mapFragment;
    }
}
