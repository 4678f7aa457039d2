/*
 * Lets the user pick a sign-in point on a map and returns its latitude, longitude and address to
 * the caller. A repeating location client feeds MyLocationListenner. On the first fix, or after
 * the locate button re-arms isFirstLoc, it centres the map and starts a reverse geocode. Dragging
 * the map or getting a result back from the search screen also starts a reverse geocode, for the
 * new point. onGetReverseGeoCodeResult puts an entry for that point at index 0 of the POI list,
 * the toolbar confirm button returns the entry at checkPosition, and is_move lets only user drags
 * start a new lookup.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.activity.map.MapSearchAddressActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.地图滑动，列表以第一个为准， 列表点击以点击点为准
 * 2.点击确定，获取当前选中 list item经纬度并回传
 * 3.点击编辑框，跳转地图搜索，搜索成功回传，回传onResult走地图移动逻辑
 * 4.点击初始位置按钮，重新定位后走地图移动逻辑
 */

public class SignCheckAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.search_linear)
    RelativeLayout searchLinear;
    @BindView(R.id.map_sign_address)
    MapView mMapView;
    @BindView(R.id.recyclerView_sign_address)
    RecyclerView recyclerViewSignAddress;
    private List<PoiInfo> poiInfoList = new ArrayList<PoiInfo>();
    /**
     * Request code used to open the search screen and to match its reply, which carries
     * RESULT_CODE; RESULT_CODE is also the code this screen returns to its own caller.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;


    AddressCheckAdapter addressCheckAdapter;
    BaiduMap mBaiduMap ;
    // 定位相关
    LocationClient mLocClient ;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * While true, the next location callback re-centres the map, and touch moves are not counted
     * as drags.
     */
    boolean isFirstLoc = true; // 是否首次定位
    GeoCoder mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    /**
     * Last point sent to the reverse geocoder, whether from a location fix, a search result or the
     * map centre after a drag.
     */
    LatLng ll = null;
    /**
     * Latest fix, kept so the search screen can be given the current city.
     */
    BDLocation bdLocation = null;

    /**
     * Index into the adapter's data. It is reset to 0 whenever a new list is requested, because
     * index 0 is always the entry for the looked-up point.
     */
    private int checkPosition = 0;

    @Override
    protected void initViewsAndEvents() {
        // The same flag is cleared again in onStart, so the window is not dimmed after returning
        // from another screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setGrayTitleShow();
        toolbarTitle.setText(R.string.address);
        showRightTV(getString(R.string.ensure));
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list stays empty until the first reverse-geocode result arrives, so
                // confirming before then only shows a toast.
                if(addressCheckAdapter.getDataSource().size() > checkPosition){
                    if(addressCheckAdapter.getDataSource().get(checkPosition).location == null){
                        ToastUtil.showShort(SignCheckAddressActivity.this,"定位失败...");
                        return ;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude",addressCheckAdapter.getDataSource().get(checkPosition).location.latitude);
                    bundle.putDouble("longitude",addressCheckAdapter.getDataSource().get(checkPosition).location.longitude);
                    // For the index-0 entry the address is "" and the name is the semantic
                    // description, so only the description is returned; for POI entries the
                    // address and the name are joined with no separator.
                    bundle.putString("address",addressCheckAdapter.getDataSource().get(checkPosition).address + addressCheckAdapter.getDataSource().get(checkPosition).name);
                    readyGoBackResult(RESULT_CODE, bundle);
                    finish();
                }else{
                    ToastUtil.showShort(SignCheckAddressActivity.this,getString(R.string.now_location));
                }

            }
        });

        recyclerViewSignAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The adapter starts with item 0 checked, which matches the initial checkPosition.
        addressCheckAdapter = new AddressCheckAdapter(this,checkPosition);
        recyclerViewSignAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                checkPosition = position;
                // Cleared before animating, so the finish callback of this camera move does not
                // start a new lookup that would replace the list and lose the tapped item.
                is_move = false;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(addressCheckAdapter.getDataSource().get(position).location);
                mBaiduMap.animateMapStatus(u);
            }
        });

        setMapView();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_check_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //初始化BaiduMap
    private void setMapView(){
        mBaiduMap = mMapView.getMap();
        // Removes any overlays before the location layer is enabled.
        mBaiduMap.clear();
        // 不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //设置地图等级，大小为3-19，越大越详细
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build());
        mBaiduMap.setMapStatus(msu);
        //定位
        mLocClient = new LocationClient(getApplicationContext());
        // The listener is registered here, but the client starts only in initLocation after the
        // permission check.
        mLocClient.registerLocationListener(myListener);
        //获取地址信息
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        //地图移动监听
        mBaiduMap.setOnMapStatusChangeListener(listener);
        mBaiduMap.setOnMapTouchListener(mapTouchListener);
        // This call must come after mLocClient is created above, because it configures and starts
        // that client.
        initLocation();
    }
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // A 1000 ms span makes the client report a fix every second, and that is how the locate
        // button works by only setting isFirstLoc.
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(false);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setNeedDeviceDirect(true);//定位信息是否返回方向信息
        option.setAddrType("all");
        option.setLocationNotify(false);//设置是否当GPS有效时输出GPS定位结果
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(false);//可选，是否需要poi信息，默认为不需要，即参数为false
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即设置为false
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要,即参数为false
        mLocClient.setLocOption(option);
        boolean hasPermission = PermissionsChecker.checkPermissions(this , PermissonsConstant.BAIDU_MAP_PERMISSION);
        if(hasPermission){
            mLocClient.start();
        }else{
            // Request code 10001 is matched in onActivityResult, which starts the client once the
            // permission is granted.
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }
    // 定位SDK监听函数
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);//设置定位数据
            bdLocation = location;


            //第一次定位时，将地图位置移动到当前位置，模拟地图移动操作
            if (isFirstLoc) {
                isFirstLoc = false;
                // Prevents the camera move below from being taken as a drag.
                is_move = false;
                ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //获取地址信息
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user granted the location permission through HelpActivity, so the client that
        // initLocation did not start is started now.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            // A missing extra gives 0 for both coordinates, and the lookup then runs for that
            // point.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);

            // The map is not moved here. The reverse-geocode result moves it, and this flag stops
            // that move from starting a second lookup.
            is_move = false;
            checkPosition = 0;
            addressCheckAdapter.setCheckPosition(checkPosition);
            ll = new LatLng(latitude,
                    longitude);

            //获取地址信息
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if(reverseGeoCodeResult == null){
            return;
        }
        // Reset before the animation, so its finish callback does not start another reverse
        // geocode and loop.
        is_move = false;
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
        mBaiduMap.animateMapStatus(u);

        //将当前位置放在第一个
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.address = "";
        poiInfo.name = reverseGeoCodeResult.getSematicDescription();
        poiInfo.location = reverseGeoCodeResult.getLocation();
        // A result without POIs still gets a list, so the index-0 entry can be selected.
        if(reverseGeoCodeResult.getPoiList() == null){
            reverseGeoCodeResult.setPoiList(new ArrayList<PoiInfo>());
        }
        reverseGeoCodeResult.getPoiList().add(0,poiInfo);
        addressCheckAdapter.setData(reverseGeoCodeResult.getPoiList());
    }


    @OnClick({R.id.iv_sign_address_location, R.id.search_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_linear:
                //点击搜索框跳转地图搜索界面
                String cityName = getString(R.string.tianjin);
                // Falls back to the city string from resources when there is no fix yet or the fix
                // has no city.
                if(bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())){
                    cityName = bdLocation.getCity();
                }
                Bundle bundle = new Bundle();
                bundle.putString("city", cityName);
                readyGoForResult(MapSearchAddressActivity.class, REQUEST_CODE,bundle);
                break;


            case R.id.iv_sign_address_location:
                //点击定位按钮，让map从新定位，revertGeo
                isFirstLoc = true;

                break;
        }
    }

    @Override
    protected void onPause() {
        // The map view's lifecycle calls are passed on alongside the activity's own.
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
        // Location updates are stopped before the map is torn down. The null assignment below
        // makes any late callback return early.
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mSearch.destroy();
        super.onDestroy();
    }


    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Runs only after a user drag; every programmatic camera move clears is_move first, so
            // those moves skip the lookup.
            if(is_move){
                // A new list is coming for the new centre, so the selection goes back to its first
                // entry.
                checkPosition = 0;
                addressCheckAdapter.setCheckPosition(checkPosition);
                ll = status.target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            }

        }

    };

    /**
     * Raw screen position of the last ACTION_DOWN; -1 until the first touch.
     */
    private float mLastY = (float)-1.0;
    private float mLastX = (float)-1.0;
    /**
     * Set by touch moves and cleared before each programmatic camera move, so a user drag can be
     * told apart from a move made in code.
     */
    private boolean is_move = false;
    BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {

        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so the offset does not depend on where the
                    // map view sits.
                    mLastY = motionEvent.getRawY();
                    mLastX = motionEvent.getRawX();
                    break;

                case MotionEvent.ACTION_MOVE:

                    float y = motionEvent.getRawY() - mLastY;
                    float x = motionEvent.getRawX() - mLastX;

                    // Any non-zero offset from the down point counts as a drag, unless a re-centre
                    // is still pending. For example, a down at (100,200) followed by a move at
                    // (100,203) gives y=3, so is_move becomes true.
                    is_move = (x !=0  || y !=0) && !isFirstLoc;
                    break;
            }
        }
    };

}
