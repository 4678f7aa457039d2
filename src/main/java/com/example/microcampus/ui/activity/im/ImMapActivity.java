/*
 * Map screen that works in one of two modes, chosen by whether the launch bundle carried an
 * ImGeoEntity. With an entity, it centres the map on that point, marks it and hides the send
 * button. Without one, it starts Baidu location updates and centres and marks the first fix. After
 * that, the user drags the map, and the marker and mLat/mLon follow the map centre. Tapping send
 * reverse-geocodes the current point and returns it as an ImGeoEntity with RESULT_OK before
 * finishing. The lifecycle overrides keep the MapView and the location client in step with the
 * activity.
 */
package com.example.microcampus.ui.activity.im;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.microcampus.App;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImGeoEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

/**
 * @desc:IM地图
 */

public class ImMapActivity extends BaseActivity implements View.OnClickListener {

    private BaiduMap mBaiduMap;
    private LocationClient client;
    /**
     * Stays true until the first location fix arrives. Only that fix moves the camera and places
     * the marker.
     */
    private boolean isFirstLoc = true;
    private MapView mMapView;
    /**
     * Set only in live-location mode. It stays null until the first fix, so earlier map moves
     * leave it alone.
     */
    private Marker marker;
    /**
     * The point that send returns. It is 0 until the first fix or map move, then is taken from the
     * fix and afterwards from the map centre.
     */
    private double mLat;
    private double mLon;
    private GeoCoder mSearch;
    /**
     * Non-null only when the launch bundle carried one. It selects display mode in initLocation.
     */
    private ImGeoEntity mInfoEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_map;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_map_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_search_people_apply_send);
        mMapView = (MapView) findViewById(R.id.mv_im_map);
        mBaiduMap = mMapView.getMap();
        // Turns on the location layer that setMyLocationData feeds, in NORMAL mode with direction
        // shown and no custom icon.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Created here, but its result listener is attached only when send is tapped.
        mSearch = GeoCoder.newInstance();
        // Depends on getBundleExtras having already stored mInfoEntity. While it is still null,
        // the live-location branch is taken.
        initLocation();
    }

    private void initLocation() {
        if(mInfoEntity != null) {
            /*定位到地点*/
            tvToolbarRight.setVisibility(View.GONE);
            LatLng ll = new LatLng(mInfoEntity.getLat(), mInfoEntity.getLon());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            // Camera moves to the stored point at zoom 18. The marker reference is not kept
            // because nothing moves the marker in this mode.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            BitmapDescriptor icon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_gcoding);
            OverlayOptions ooA = new MarkerOptions().position(new LatLng(mInfoEntity.getLat(), mInfoEntity.getLon())).icon(icon);
            mBaiduMap.addOverlay(ooA);
        } else {
            client = new LocationClient(App.getContext()); //声明LocationClient类
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//设置是否使用gps
            option.setCoorType("bd09ll");//设置返回的定位结果坐标系
            // Requests a fix every 1000 ms, so onReceiveLocation runs repeatedly rather than once.
            int span = 1000;
            option.setScanSpan(span);//设置发起定位请求的间隔
            option.setIsNeedAddress(true);//设置是否需要地址信息
            client.setLocOption(option);
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation location) {
                    // onDestroy nulls mMapView, so a fix delivered after destruction is dropped
                    // here.
                    if (location == null || mMapView == null) {
                        return;
                    }

                    //更新定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius()) // 设置定位数据的精度信息
                            .direction(location.getDirection()) // 设置方向信息
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    // Every fix refreshes the location dot, but the camera and marker below move
                    // only on the first fix.
                    mBaiduMap.setMyLocationData(locData);

                    // For example, a first fix at 31.2, 121.5 stores those values, centres the map
                    // there and places the marker. Later fixes skip this block.
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        mLat = location.getLatitude();
                        mLon = location.getLongitude();
                        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(18.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        BitmapDescriptor icon = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_gcoding);
                        OverlayOptions ooA = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).icon(icon);
                        // The marker reference is kept so onMapStatusChange can move it to each
                        // new map centre.
                        marker = (Marker) (mBaiduMap.addOverlay(ooA));

                        // The send button gets its listener only here, after the first fix.
                        tvToolbarRight.setOnClickListener(ImMapActivity.this);
                    }

                }

            });
            client.start();
            // Makes the picked point follow the map centre as the user drags.
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                    // Updated on every intermediate change, so mLat/mLon hold the current centre
                    // that send uses.
                    mLat = mapStatus.target.latitude;
                    mLon = mapStatus.target.longitude;
                    if (marker != null) {
                        marker.setPosition(mapStatus.target);
                    }
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {

                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the key is absent, which selects live-location mode.
        mInfoEntity = (ImGeoEntity) extras.getSerializable("SQUARE_GEO_ENTITY");

    }

    @Override
    protected void onPause() {
        // MapView is given its own pause and resume calls alongside the activity's.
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
        // client exists only in live-location mode, hence the null check.
        if (client != null) {
            client.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulling the field lets late location callbacks detect that the activity was
            // destroyed.
            mMapView = null;
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                // Both coordinates must be strictly positive. Before any fix or map move they are
                // 0.0, and the tap is ignored. A point such as 31.2, 121.5 passes.
                if (mLat > 0 && mLon > 0) {
                    // The lookup is asynchronous. Its result arrives in onGetReverseGeoCodeResult
                    // below.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(mLat, mLon)));
                    mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
                            // A failed lookup still returns the place, with an empty address.
                            String address = res == null || res.error != SearchResult.ERRORNO.NO_ERROR ? "" : res.getAddress();
                            LogUtil.e(TAG,address);
                            // The coordinates are read from the fields when the result arrives,
                            // not when send was tapped.
                            ImGeoEntity entity = new ImGeoEntity(mLat, mLon, address);
                            Bundle bundle = new Bundle();
                            // Uses SQUARE_GEO_ENTITY, the same key getBundleExtras reads.
                            bundle.putSerializable("SQUARE_GEO_ENTITY", entity);
                            readyGoBackResult(Activity.RESULT_OK, bundle);
                            finish();
                        }
                    });
                }
                break;
        }
    }

}
