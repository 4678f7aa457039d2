/*
 * Lets a student check in at a fixed point. It loads the check-in target from the server, marks it
 * on a Baidu map with gestures turned off, and tracks the device's live position once per second.
 * loadData must run after the views are bound, because it calls setMapView to create mBaiduMap
 * before the info request's callback calls setLocation. Tapping the radar button compares the live
 * fix ll with the target against radius, then either shows a local failure or calls signIn. The
 * host activity gets coordinates through onGetSignInfoListener, and TrimMapActivity can replace
 * the coordinates that signIn submits.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.entity.SignInfoEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MapUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.RadarScanView;
import com.example.microcampus.widget.RenderingView;

public class SignFixedPointFragment extends BaseFragment implements GPSDialog.OnClickListener, View.OnClickListener {
    /**
     * Request and result codes for TrimMapActivity; onActivityResult only takes its coordinates
     * when both codes match.
     */
    public static final int REQUEST_CODE = 111;
    public static final int RESULT_CODE = 112;
    /**
     * Request code for the system location settings screen, opened from the GPS dialog.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    private GPSDialog dialog;
    @BindView(R.id.tv_sign_fixed_point_date)
    TextView tvSignFixedPointDate;
    @BindView(R.id.tv_sign_fixed_point_sign_address)
    TextView tvSignFixedPointSignAddress;
    @BindView(R.id.tv_sign_fixed_point_trim)
    TextView tvSignFixedPointTrim;
    @BindView(R.id.mv_sign_fixed_point_map)
    MapView mMapView;
    @BindView(R.id.iv_sign_fixed_point_icon)
    ImageView ivSignFixedPointIcon;
    @BindView(R.id.rsv_sign_fixed_point_sign)
    RadarScanView rsvSignFixedPointSign;
    @BindView(R.id.tv_sign_fixed_point_address)
    TextView tvSignFixedPointAddress;
    @BindView(R.id.tv_sign_fixed_point_hint)
    TextView tvSignFixedPointHint;
    @BindView(R.id.tv_sign_fixed_point_time)
    TextView tvSignFixedPointTime;
    @BindView(R.id.iv_sign_fixed_point_tick)
    RenderingView ivSignFixedPointTick;

    private String cid = "";//传入的签到id
    private LatLng ll;//从百度拿到的实时位置
    private SignInfoEntity signInfoEntity;//签到基础信息
    private int radius = 0;//允许签到距离，单位：米

    /**
     * Hold the first live fix, or the point picked in TrimMapActivity; signIn submits these, not
     * ll.
     */
    private double latitude;
    private double longitude;

    /**
     * Set in onAttach from the host activity; it gets latitude and longitude on the first fix and
     * after each trim result.
     */
    private onGetSignInfoListener listener;

    /**
     * 设置地图部分
     */
    BaiduMap mBaiduMap;

    /**
     * Cleared on the first fix, so the address display, camera move and listener callbacks happen
     * once per view.
     */
    boolean isFirstLoc = true;// 是否首次定位
    // 定位相关图层代码
    LocationClient mLocClient;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_fixed_point;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // cid stays empty when the fragment has no arguments.
            cid = bundle.getString("id");
        }
        dialog = new GPSDialog(getContext());
        dialog.setOnClickListener(this);
        tvSignFixedPointTrim.setOnClickListener(this);
        //设置签到按钮宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rsvSignFixedPointSign.getLayoutParams();
        // Makes the button square, two fifths of the screen width in integer pixels; for example a
        // width of 1080 gives 2160 / 5 = 432.
        layoutParams.width = ScreenUtil.getScreenWidth() * 2 / 5;
        layoutParams.height = ScreenUtil.getScreenWidth() * 2 / 5;
        rsvSignFixedPointSign.setLayoutParams(layoutParams);

        rsvSignFixedPointSign.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == tvSignFixedPointTrim) {//修改定位
            Bundle bundle = new Bundle();
            // Passes the current radius, which is still 0 until the sign info has loaded.
            bundle.putInt("size", radius);
            readyGoForResult(TrimMapActivity.class, REQUEST_CODE, bundle);
        } else if (v == rsvSignFixedPointSign) {//签到
            // Without a fix there is nothing to measure, so only a toast is shown.
            if (ll == null) {
                ToastUtil.showShort(getActivity(), getString(R.string.now_location));
                return;
            }
            // The info has not loaded or failed to parse, so the tap is ignored without feedback.
            if (signInfoEntity == null) {
                return;
            }
            LatLng latLng_target = new LatLng(signInfoEntity.getLat(), signInfoEntity.getLng());
            // DistanceUtil gives meters; with radius 100, a distance of 150 fails here and exactly
            // 100 goes on to signIn. On failure the button is made unclickable, so it cannot be
            // tapped again on this view.
            if (DistanceUtil.getDistance(ll, latLng_target) > radius) {
                rsvSignFixedPointSign.setClickable(false);
                tvSignFixedPointHint.setText("签到失败");
                rsvSignFixedPointSign.setScanBmp(R.mipmap.bg_two_red);
                ivSignFixedPointIcon.setVisibility(View.GONE);
                tvSignFixedPointTime.setVisibility(View.GONE);
                ivSignFixedPointTick.setVisibility(View.GONE);
                return;
            }
            signIn();
        }
    }

    @Override
    protected void loadData() {
        // Runs first so mBaiduMap exists by the time success calls setLocation.
        setMapView();
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.getSignInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // radius is only updated when parsing succeeds; a null entity leaves later taps
                // ignored.
                signInfoEntity = FastJsonTo.StringToObject(getActivity(), response, SignInfoEntity.class);
                if (signInfoEntity != null) {
                    tvSignFixedPointDate.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_start()) + "--" + BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_end()));
                    tvSignFixedPointSignAddress.setText(signInfoEntity.getAddress());
                    setLocation(signInfoEntity.getLat(), signInfoEntity.getLng());
                    radius = signInfoEntity.getRadius();
                }
            }

            @Override
            public void fail(String error) {
                // showSuccess is called on failure too, to clear the loading state before the
                // error toast.
                showSuccess();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    private void setMapView() {
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
        mMapView.showZoomControls(false);//不显示缩放按钮
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        // The map is for display only; the camera is moved only by setLocation and the first fix.
        mUiSettings.setAllGesturesEnabled(false); // 禁用全部手势
        // Needed for setMyLocationData in the listener to draw the live position.
        mBaiduMap.setMyLocationEnabled(true);
        initLocation();
    }

    /**
     * 设置中心点
     */
    private void setLocation(double latitude, double longitude) {
        // Clears all overlays first, so each call leaves exactly one marker. Zoom 17 is applied at
        // once, then the centre is animated to the given point.
        mBaiduMap.clear();
        //设置缩放等级
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // 定义地图状态
        LatLng cenpt = new LatLng(latitude, longitude);
        MapStatusUpdate mMapStatusUpdate2 = MapStatusUpdateFactory.newLatLng(cenpt);
        mBaiduMap.animateMapStatus(mMapStatusUpdate2);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * 开始定位
     */
    private void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        // The listener is registered before start, so the first fix is not missed.
        mLocClient.registerLocationListener(mBDLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        // A 1000 ms span gives repeated fixes; each one refreshes ll and the position dot.
        int span = 1000;
        option.setScanSpan(span);// 设置发起定位请求的间隔时间为1000ms
        option.setOpenGps(true);// 使用gps
        option.setIsNeedAddress(true);// 需要地址信息
        mLocClient.setLocOption(option);
        // Without the permissions, HelpActivity is started with code 10001, and onActivityResult
        // starts the client once they are granted.
        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(getActivity(), 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }

    }

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener mBDLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Accuracy comes from the fix radius; the direction is a fixed 100 degrees.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Updated on every fix, so the distance check in onClick always uses the latest
            // position.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLoc) {
                isFirstLoc = false;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddrStr();
                // Message 1 hands the stored address to handler, which writes it into the address
                // text view.
                handler.sendEmptyMessage(1);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(MapUtil.setZoom(ll, new LatLng(latitude, longitude)));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                if (null != listener) {
                    listener.onGetLatitude(latitude);
                    listener.onGetLongitude(longitude);
                }
            }
        }
    };

    private String address;
    /**
     * Only message 1 is acted on; it shows the current value of address.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tvSignFixedPointAddress.setText(address);
            }
        }
    };

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Declining to turn on GPS closes the host activity.
        getActivity().finish();
    }

    @Override
    public void onPause() {
        // The map view needs the fragment's pause and resume forwarded to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        // Checked on every resume, so coming back from settings with GPS still off shows the
        // dialog again.
        if (!BaseTools.isOPen(getActivity())) {
            dialog.showDialog();
        }

    }


    @Override
    public void onDestroyView() {
        // mLocClient is only created through loadData, so it may be null here.
        if (null != mLocClient) {
            mLocClient.unRegisterLocationListener(mBDLocationListener);
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // After this, late location callbacks return early because of the mMapView null check.
        mMapView = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement onGetSignInfoListener, or this cast throws
        // ClassCastException.
        listener = (onGetSignInfoListener) activity;
    }

    public interface onGetSignInfoListener {
        void onGetLatitude(double latitude);

        void onGetLongitude(double longitude);
    }

    /**
     * 打开GPS
     */
    private void openGPS() {
        Intent intent1 = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent1, OPENGPS_REQUETCODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used by initLocation for the permission screen.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }

        if (requestCode == OPENGPS_REQUETCODE) {
            // Rechecks only on RESULT_OK; onResume also rechecks whenever the fragment comes back.
            if (resultCode == Activity.RESULT_OK) {
                if (!BaseTools.isOPen(getActivity())) {
                    dialog.showDialog();
                }
            }
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing extras default to 0. The picked point replaces the coordinates that signIn
            // submits and moves the marker, but the distance check still compares ll with the
            // server target.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(latitude, longitude);
            if (null != listener) {
                listener.onGetLatitude(latitude);
                listener.onGetLongitude(longitude);
            }
            tvSignFixedPointAddress.setText(address);
        }
    }

    public static Fragment getFragment(int type, String cid) {
        SignFixedPointFragment fragment = new SignFixedPointFragment();
        Bundle bundle = new Bundle();
        // "id" is read back as cid in initViewsAndEvents.
        bundle.putInt("type", type);
        bundle.putString("id", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /********************** 针对两课***************************/
    /**
     * 定点签到
     */
    private void signIn() {
        // Sends cid with the stored latitude and longitude fields, and an empty string as the last
        // argument.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.signSubmit(cid, longitude, latitude, ""), new SuccessListenter() {
            @Override
            public void success(String response) {
                // Disabled on any server reply, whether it reports success or failure; the fail
                // callback leaves the button clickable so the user can try again.
                rsvSignFixedPointSign.setClickable(false);
                ToastEntity entity = FastJsonTo.StringToObject(getActivity(), response, ToastEntity.class);
                // Only ret "1" counts as success; a null entity from a failed parse takes the
                // failure branch.
                if (entity != null && "1".equals(entity.getRet())) {
                    ivSignFixedPointTick.setVisibility(View.VISIBLE);
                    ivSignFixedPointTick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_two_white_tick));
                    tvSignFixedPointHint.setText("签到成功");
                    rsvSignFixedPointSign.setScanBmp(TwoClassUtil.signBtnBg());
                    ivSignFixedPointIcon.setVisibility(View.GONE);
                    tvSignFixedPointTime.setVisibility(View.VISIBLE);
                    tvSignFixedPointTime.setText(BaseTools.GetSStoYMDTHSlash(String.valueOf(BaseTools.getNowTime())) + "签到成功");
                    // Marks the host activity's result OK so its caller can see that the check-in
                    // succeeded.
                    getActivity().setResult(Activity.RESULT_OK);
                } else {
                    tvSignFixedPointHint.setText("签到失败");
                    rsvSignFixedPointSign.setScanBmp(R.mipmap.bg_two_red);
                    ivSignFixedPointTick.setVisibility(View.GONE);
                    ivSignFixedPointIcon.setVisibility(View.GONE);
                    tvSignFixedPointTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }
}
