/*
 * Lets the user pick a point on a Baidu map and hands its coordinates and address back to the
 * calling screen. The first location fix centres the map and requests a reverse geocode. The
 * geocode result fills the address list with an entry for the point itself, followed by nearby
 * places. Dragging the map sets is_move, so the status-change listener geocodes the new centre,
 * while every programmatic move clears is_move first so it does not re-query. Coordinates returned
 * by the search screen go through the same reverse geocode, and the complete button returns the
 * checked entry.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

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
import com.baidu.mapapi.map.UiSettings;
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
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 描述:修剪地图中心点
 */

public class TrimMapActivity extends BaseActivity implements OnGetGeoCoderResultListener ,View.OnClickListener{

    /**
     * Request code for launching the search screen; onActivityResult only reads coordinates when
     * the result code equals RESULT_CODE.
     */
    public static final int REQUEST_CODE=101;
    public static final int RESULT_CODE=102;
    /**
     * Taken from the "size" extra and forwarded unchanged to the search screen; stays 0 when no
     * extras arrive.
     */
    private int radius=0;

    @BindView(R.id.iv_trim_map_bgPic)
    ImageView ivTrimMapBgPic;
    @BindView(R.id.tv_trim_map_back)
    TextView tvTrimMapBack;
    @BindView(R.id.ll_trim_map_search)
    LinearLayout llTrimMapSearch;
    @BindView(R.id.map_trim_map_address)
    MapView mMapView;
    @BindView(R.id.rv_trim_map_address)
    RecyclerView rvTrimMapAddress;
    @BindView(R.id.rl_trim_map_top)
    RelativeLayout rlTrimMapTop;
    @BindView(R.id.tv_trim_map_complete)
    TextView tvTrimMapComplete;
    @BindView(R.id.iv_trim_map_address_location)
    ImageView ivTrimMapAddressLocation;

    BaiduMap mBaiduMap;
    public MyLocationListenner myListener = new MyLocationListenner();
    AddressCheckAdapter addressCheckAdapter;
    /**
     * While true, the next location fix recentres the map and geocodes. It is cleared after that
     * fix and set again by the locate button, and it also keeps touches from counting as drags.
     */
    boolean isFirstLoc = true;
    GeoCoder mSearch = null;

    LocationClient mLocClient;
    /**
     * Last point sent for reverse geocoding.
     */
    LatLng ll = null;
    /**
     * Latest location fix; it stays null until the first callback, and the search button refuses
     * to open until then.
     */
    BDLocation bdLocation = null;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_trim_map;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            radius=extras.getInt("size");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this,rlTrimMapTop);
        // 去除flag
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        tvTrimMapBack.setOnClickListener(this);
        llTrimMapSearch.setOnClickListener(this);
        tvTrimMapComplete.setOnClickListener(this);
        ivTrimMapAddressLocation.setOnClickListener(this);

        // A view keeps one click listener, so this handler replaces the activity registered as
        // listener just above for the complete button.
        tvTrimMapComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPosition indexes the adapter's list. An empty list, before any geocode
                // result, or an index past the end shows the now_location toast instead.
                if(addressCheckAdapter.getDataSource().size() > checkPosition){
                    if(addressCheckAdapter.getDataSource().get(checkPosition).location == null){
                        ToastUtil.showShort(TrimMapActivity.this,"定位失败...");
                        return;
                    }
                    Bundle bundle=new Bundle();
                    bundle.putDouble("latitude",addressCheckAdapter.getDataSource().get(checkPosition).location.latitude);
                    bundle.putDouble("longitude",addressCheckAdapter.getDataSource().get(checkPosition).location.longitude);
                    // For the entry built from the geocode result, address is "", so only its
                    // semantic description is sent.
                    bundle.putString("address",addressCheckAdapter.getDataSource().get(checkPosition).address+addressCheckAdapter.getDataSource().get(checkPosition).name);
                    readyGoBackResult(SignFixedPointFragment.RESULT_CODE,bundle);
                    finish();
                }else{
                    ToastUtil.showShort(TrimMapActivity.this,getString(R.string.now_location));
                }
            }
        });
        rvTrimMapAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // checkPosition is declared further down, but instance fields are initialised before this
        // method runs, so the adapter starts with index 0.
        addressCheckAdapter=new AddressCheckAdapter(this,checkPosition);
        rvTrimMapAddress.setAdapter(addressCheckAdapter);
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Cleared so the animation below does not end in onMapStatusChangeFinish
                // re-geocoding and replacing the list the user is choosing from.
                is_move=false;
                checkPosition=position;
                // 地图移到所选地址
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(addressCheckAdapter.getDataSource().get(position).location);
                mBaiduMap.animateMapStatus(msu);
            }
        });
        // Runs after the adapter exists, because geocode callbacks started from here write into
        // it.
        setMapView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_trim_map_back:
                finish();
                break;
            case R.id.ll_trim_map_search:
                // The search screen is seeded with the current fix, so it cannot open before one
                // arrives.
                if(bdLocation==null){
                    ToastUtil.showShort(TrimMapActivity.this,getString(R.string.now_location));
                    break;
                }
                Bundle bundle=new Bundle();
                bundle.putDouble("latitude",bdLocation.getLatitude());
                bundle.putDouble("longitude",bdLocation.getLongitude());
                bundle.putInt("size",radius);
                readyGoForResult(TrimMapSearchActivity.class,REQUEST_CODE,bundle);
                break;
            case R.id.iv_trim_map_address_location:
                // With a scan span of 1000 ms, the next fix, normally within about a second,
                // recentres the map and refreshes the list.
                isFirstLoc=true;
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 去除flag
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void setMapView(){  //设置地图显示
        // Setup order matters: the map is configured, the location listener and geocoder callback
        // are registered, the map listeners are attached, and only then does initLocation start
        // the client.
        mBaiduMap=mMapView.getMap();
        mBaiduMap.clear();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        mMapView.showZoomControls(false);   //隐藏地图的缩放组件
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom 17 is also reused when the first fix recentres the map.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        mSearch= GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setOnMapStatusChangeListener(listener);
        mBaiduMap.setOnMapTouchListener(mapTouchListener);
        initLocation();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        // Fixes keep arriving every 1000 ms; only the one handled while isFirstLoc is true moves
        // the map.
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(false);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        option.setAddrType("all");
        option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocClient.setLocOption(option);
        // Without the permissions, HelpActivity is started with request 10001, and
        // onActivityResult starts the client once it reports PERMISSIONS_GRANTED.
        boolean isPassed = PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION);
        if(isPassed){
            mLocClient.start();}
        else{
            HelpActivity.startActivityForResult(this,10001,PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10001&&resultCode==HelpActivity.PERMISSIONS_GRANTED){
            mLocClient.start();
        }

        // Coordinates from the search screen default to 0 when an extra is missing. The checked
        // index resets to 0 so the entry for the new point is selected when the list refreshes.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {

            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            is_move=false;
            checkPosition=0;
            addressCheckAdapter.setCheckPosition(checkPosition);
            ll = new LatLng(latitude, longitude);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Every fix updates the location marker and bdLocation; only a fix handled while
         * isFirstLoc is true moves the map.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null){
                return;}
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            bdLocation=location;
            //第一次开始定位
            if (isFirstLoc) {
                isFirstLoc=false;
                // Cleared so the animation that follows does not trigger a second geocode through
                // the status-change listener.
                is_move=false;
                ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            }

        }
}




    /**
     * Left empty; this screen only ever requests reverse geocoding.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null) {
            return;
        }
        // The recentring animation is programmatic, so it must not count as a drag.
        is_move=false;
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
        mBaiduMap.animateMapStatus(msu);
        //地图移到某一位置，对附近地址进行搜索显示
        PoiInfo p=new PoiInfo();
        p.address="";
        p.name=reverseGeoCodeResult.getSematicDescription();
        p.location=reverseGeoCodeResult.getLocation();

        // A missing POI list becomes an empty one, so the adapter always receives at least the
        // synthetic entry.
        if(reverseGeoCodeResult.getPoiList()==null)
            reverseGeoCodeResult.setPoiList(new ArrayList<PoiInfo>());
        reverseGeoCodeResult.getPoiList().add(0,p);

        addressCheckAdapter.setData(reverseGeoCodeResult.getPoiList());

    }


    /**
     * Index of the checked list entry, shared by the adapter, item taps and the complete button;
     * reset to 0 whenever a new point is geocoded.
     */
    private int checkPosition=0;
    BaiduMap.OnMapStatusChangeListener listener=new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        // Only a real drag re-geocodes. Every programmatic move clears is_move beforehand, so it
        // stays false here.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if(is_move){
                checkPosition=0;
                addressCheckAdapter.setCheckPosition(checkPosition);
                ll=mapStatus.target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            }
        }
    };

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to tell a drag from a still press.
     */
    private float mLastY = -1;
    private float mLastX = -1;
    boolean is_move=false;
    BaiduMap.OnMapTouchListener mapTouchListener=new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            float x = motionEvent.getRawX();
            float y = motionEvent.getRawY();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = y;
                    mLastX=x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = y - mLastY;
                    float dx=x-mLastX;
                    // For example, down at (100, 200) and move at (100, 200) gives dx = dy = 0,
                    // which is not a drag. Any offset is a drag unless a first-fix recentre is
                    // still pending.
                    if(dx==0&&dy==0){
                        is_move=false;
                    }else{
                        is_move=isFirstLoc?false:true;
                    }
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onPause() {
        // The Baidu MapView must be told about the activity's pause and resume to manage its own
        // rendering.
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
        // Location updates stop and the marker is disabled before the map is destroyed. mMapView
        // is then nulled so the listener's null check drops any late fix.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }


}
