/*
 * Shows one dormitory check-in record with its place marked on a Baidu map, and lets the user
 * check in when the record allows it. getBundleExtras stores the SignEntity and list position.
 * initViewsAndEvents then sets the button and state icon from leave status, time window and
 * check-in date, and only after that runs checkFeedbackShow and setMapView. setMapView starts
 * location updates only when the check-in button ended up visible and enabled; MyLocationListenner
 * keeps ll, latitude and longitude current. sign() needs ll, checks the time window and the
 * distance to the target, posts the check-in and hands back the updated entity and position. A GPS
 * dialog appears on resume while GPS is off.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.fastjson.JSON;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.dialog.SignSuccessDialog;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignFeedbackData;
import com.example.microcampus.entity.SignSuccessReturn;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MapUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * Serves as listener for its own success dialog, its GPS dialog and two clickable views; onClick
 * tells the views apart by identity.
 */
public class SignDormitoryActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener, View.OnClickListener {
    /**
     * Record from the extras; setMapView and sign() read it without a null check.
     */
    SignEntity signEntity;
    @BindView(R.id.tv_dormitory_sign_address)
    TextView tvDormitorySignAddress;
    @BindView(R.id.tv_dormitory_sign_time)
    TextView tvDormitorySignTime;
    @BindView(R.id.iv_dormitory_sign_state)
    ImageView ivDormitorySignState;
    @BindView(R.id.framelayout_dormitory_sign_map)
    MapView mMapView;
    BaiduMap mBaiduMap;//BaiduMap是地图的总控制器，可以对地图的各种状态进行控制
    /**
     * Created only by initLocation, so it stays null when location is never started; onDestroy
     * checks for that.
     */
    LocationClient mLocClient;
    @BindView(R.id.tv_dormitory_sign_sign)
    TextView tvDormitorySignSign;

    //定位相关变量
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * True until the first fix recentres the map; a reposition tap sets it back to true so the
     * next fix recentres again.
     */
    boolean isFirstLoc = true;
    /**
     * Latest fix from the listener; null until the first one arrives, and sign() refuses to go on
     * while it is null.
     */
    LatLng ll;
    //签到时间
    long start_time = 0, end_time = 0;
    @BindView(R.id.tv_dormitory_sign_publisher)
    TextView tvDormitorySignPublisher;
    @BindView(R.id.ll_dormitory_sign_publisher)
    LinearLayout llDormitorySignPublisher;
    SignSuccessDialog signSuccessDialog;
    /**
     * Shown from onResume and after returning from location settings while GPS is still off.
     */
    private GPSDialog dialog;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;
    /**
     * List index from the extras, returned unchanged with the result so the caller can find the
     * row; defaults to 0.
     */
    private int position = 0;
    /**
     * Request code for the location settings screen, matched in onActivityResult.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    /**
     * Copies of the latest fix sent to the feedback form; they stay 0.0 if no fix has arrived yet.
     */
    private double latitude, longitude;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_dormitory;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    /**
     * Fills publisher and address, then picks one state: on leave, or inside a time window
     * (already signed, issued today and still open, issued today but past its end, not issued
     * today), or no window at all. Only the "issued today and not past end" case leaves the button
     * visible and enabled, and setMapView relies on that to decide whether to start location.
     */
    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.dormitory_sign);
        setGrayTitleShow();
        // Created here so the success callback in sign() normally finds it already built with this
        // activity as its dismiss listener.
        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvDormitorySignAddress.setText(signEntity.getAddress());
        } else {
            tvDormitorySignAddress.setText("");
        }

        //GPS弹出框
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);

        tvDormitorySignSign.setOnClickListener(this);
        ivReposition.setOnClickListener(this);

        // Leave status takes priority over every time-based state.
        if (signEntity != null && signEntity.getIs_leave() == 1) {
            ivDormitorySignState.setVisibility(View.VISIBLE);
            ivDormitorySignState.setImageResource(R.mipmap.is_leave_icon);
            tvDormitorySignSign.setVisibility(View.GONE);
        } else if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            // Both times are parsed with Long.parseLong, so a non-numeric value throws
            // NumberFormatException here.
            tvDormitorySignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
            //详情开始结束时间
            long now_time = BaseTools.getNowTime();
            // Kept in fields so sign() can check the window again at tap time; example: start
            // 1000, end 2000 and now 2500 hides the button and shows the missed icon.
            start_time = Long.parseLong(signEntity.getSign_in_start());
            end_time = Long.parseLong(signEntity.getSign_in_end());
            //还没有签到时，根据时间判断能否签到
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                // Only this branch can leave the button enabled.
                if (signEntity.getToday() == 1) {
                    //当天发的记录
                    if (now_time > end_time) {
                        //已过签到时间
                        tvDormitorySignSign.setVisibility(View.GONE);
                        ivReposition.setVisibility(View.GONE);
                        ivDormitorySignState.setVisibility(View.VISIBLE);
                        ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
                        tvDormitorySignSign.setEnabled(false);
                    } else {
                        //未过签到时间，可以签到
                        ivDormitorySignState.setVisibility(View.GONE);
                        // Red, enabled button; a time before start_time also lands here, and
                        // sign() then refuses it with the "not yet" tip.
                        tvDormitorySignSign.setVisibility(View.VISIBLE);
                        ivReposition.setVisibility(View.VISIBLE);
                        tvDormitorySignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                        tvDormitorySignSign.setText(R.string.ensuer_address_and_sign);
                        tvDormitorySignSign.setEnabled(true);
                    }
                } else {
                    //详情中不是当天发的记录显示待签到，不可以点击
                    ivDormitorySignState.setVisibility(View.GONE);
                    tvDormitorySignSign.setVisibility(View.VISIBLE);
                    ivReposition.setVisibility(View.VISIBLE);
                    tvDormitorySignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvDormitorySignSign.setText(R.string.wait_sign);
                    tvDormitorySignSign.setEnabled(false);
                }

            } else {
                //已经签到
                tvDormitorySignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivDormitorySignState.setVisibility(View.VISIBLE);
                ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
                tvDormitorySignSign.setEnabled(false);
            }
        } else {
            // No time window: the icon depends only on whether a check-in date exists, and the
            // button and reposition icon stay hidden.
            tvDormitorySignTime.setText("");
            //根据是否已签到显示状态
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                ivDormitorySignState.setVisibility(View.VISIBLE);
                ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
                tvDormitorySignSign.setEnabled(false);
                tvDormitorySignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
            } else {
                tvDormitorySignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivDormitorySignState.setVisibility(View.VISIBLE);
                ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
                tvDormitorySignSign.setEnabled(false);
            }
        }
        // Runs after the state is set, because setMapView reads the button's visibility and
        // enabled flag.
        checkFeedbackShow();
        setMapView();
    }

    //根据签到信息判断签到反馈是否显示
    private void checkFeedbackShow() {
        // The feedback entry is shown only when the record's user id equals Constants.USER_ID, its
        // user type equals Constants.IDENTITY as text, and no check-in date exists yet; otherwise
        // this method changes nothing.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id())
                && Constants.USER_ID.equals(signEntity.getUser_id())
                && !TextUtils.isEmpty(signEntity.getUser_type())
                && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())
                && TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.GONE);
            ivToolbarRight.setImageResource(R.mipmap.icon_feedback);
            tvToolbarRightWord.setText(R.string.sign_feedback_title);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap asks the server for feedback already given for this record, sign
                    // type and day before choosing which screen to open.
                    HttpPost.getDataDialog(SignDormitoryActivity.this, ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                        @Override
                        public void success(String returnData) {
                            SignFeedbackData signFeedbackData = FastJsonTo.StringToObject(SignDormitoryActivity.this, returnData, SignFeedbackData.class);
                            if (signFeedbackData != null) {
                                // hasData 0 opens the form with the last fix; any other value
                                // opens the stored feedback for viewing; a null parse result opens
                                // nothing.
                                if (signFeedbackData.getHasData() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("signEntity", signEntity);
                                    bundle.putDouble("Latitude", latitude);
                                    bundle.putDouble("Longitude", longitude);
                                    SignDormitoryActivity.this.readyGo(SignFeedBackActivity.class,bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("feedbackentity",signFeedbackData.getInfo());
                                    SignDormitoryActivity.this.readyGo(SignFeedBackLookActivity.class,bundle);
                                }
                            }
                        }
                        @Override
                        public void fail(String errorMessage) {
                            ToastUtil.showShort(SignDormitoryActivity.this, errorMessage);
                        }
                    });
                }
            });
        }
    }


    /**
     * Makes the map square at screen width, hides zoom controls and sets zoom 17. Both branches
     * mark the target point; only the branch with an active button also starts location.
     */
    private void setMapView() {
        //地图高度设为屏幕宽度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(params);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //获取地图类
        mBaiduMap = mMapView.getMap();
        // Enables the my-location layer that the listener fills through setMyLocationData;
        // onDestroy turns it off again.
        mBaiduMap.setMyLocationEnabled(true);

        //设置地图放大比例
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        //判断是否要开启定位
        if (tvDormitorySignSign.getVisibility() == View.VISIBLE && tvDormitorySignSign.isEnabled()) {
            //显示坐标
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
            //开始定位
            initLocation();
        } else {
            //只显示要签到点
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }
    }

    /**
     * 显示签到目的地位置坐标
     */
    private void setLocation(double latitude, double longitude) {
        // This local ll hides the field, so marking the target never touches the user's fix that
        // sign() uses.
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        // Moves the camera to the target first; the first location fix later moves it to the user.
        mBaiduMap.animateMapStatus(u);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(ll)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * 初始化百度定位
     */
    private void initLocation() {
        //定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        // Registered before options are set and before start, so every fix reaches
        // MyLocationListenner.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

        // Fixes come back as Baidu latitude and longitude, the form the map and DistanceUtil work
        // with.
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型为百度经纬度坐标

        // A 1000 ms span gives repeated fixes, so ll keeps updating while the screen is open.
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms
        option.setOpenGps(true);//设置使用gps

        mLocClient.setLocOption(option);
        //有权限时开始定位，否则先请求权限
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            // Without permission, start waits until HelpActivity returns 10001 with
            // PERMISSIONS_GRANTED in onActivityResult.
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取权限认证返回
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            // mLocClient is non-null here, since only initLocation launches request 10001.
            mLocClient.start();
        }

        // The GPS dialog is shown again if GPS is still off.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            boolean isOPen = BaseTools.isOPen(this);//判断GPS是否打开
            if (!isOPen) {
                dialog.showDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Two separate checks, not else-if; a view matches at most one of them.
        if (v == tvDormitorySignSign) {
            sign();
        }
        if (v == ivReposition) {
            // Ignored while a recentre is still pending, so repeated taps do not stack.
            if (!isFirstLoc) {
                ToastUtil.showShort(this, getResources().getString(R.string.sign_reposition));
                //初始化地图显示点
                isFirstLoc = true;
                // Both views stay unclickable until the listener's next callback makes them
                // clickable again, whether or not it carries a fix.
                ivReposition.setClickable(false);
                tvDormitorySignSign.setClickable(false);
            }
        }

    }

    /**
     * 校验签到时间和位置后提交签到
     */
    private void sign() {
        // Checks run in order: fix present, end time, start time, distance, then the network post;
        // each refusal returns before anything is sent.
        if (ll == null) {
            ToastUtil.showShort(this, getString(R.string.now_location));
            return;
        }

        //当前秒对比结束时间
        long now_time_s = System.currentTimeMillis() / 1000;
        // Example: end_time 2000 and now 2500 shows the "passed" tip; this case, unlike the two
        // below, uploads no error report.
        if (now_time_s > end_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_has_passed));
            return;
        }
        if (now_time_s < start_time) {
            // Seconds from currentTimeMillis / 1000, so start_time and end_time are compared as
            // epoch seconds here.
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_not_to));
            //签到时间未到的异常，发送后台
            BaseTools.uploadSignErrorInfo(this, BaseTools.getSignErrorInfo(this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), getString(R.string.sign_in_time_not_to)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }

        //当前位置
        LatLng now_LatLng = ll;
        //目标位置
        LatLng target_latlng = new LatLng(signEntity.getLatitude(), signEntity.getLongitude());
        //两点间距离
        double distance = DistanceUtil.getDistance(now_LatLng, target_latlng);
        // DistanceUtil gives metres; with check_radius 200, a fix 250 m away is refused and
        // reported, while one 150 m away passes.
        if (distance > signEntity.getCheck_radius()) {
            //不在范围内
            new TipsDialog(this).showDialog("", getString(R.string.sign_address_is_error));
            //地址不在范围内的异常，发送后台
            BaseTools.uploadSignErrorInfo(this, BaseTools.getSignErrorInfo(this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), getString(R.string.sign_address_is_error)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }

        // The whole entity goes to addSignInData; the response decides between the success path
        // and an error report.
        HttpPost.getDataDialog(SignDormitoryActivity.this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
            @Override
            public void success(String returnData) {
                SignSuccessReturn signsuccessReturn = FastJsonTo.StringToObject(SignDormitoryActivity.this, returnData, SignSuccessReturn.class);
                // A null parse result means no success payload, so the else branch reads the
                // server's msg and reports it with the fix.
                if (signsuccessReturn != null) {
                    if (signSuccessDialog == null) {
                        signSuccessDialog = new SignSuccessDialog(SignDormitoryActivity.this);
                    }

                    //页面存在性判断
                    if (BaseAppManager.getAppManager().haveActivity(SignDormitoryActivity.class)) {
                        // The dialog is shown only while the app manager still holds this
                        // activity, since the response can come after it has closed.
                        signSuccessDialog.showDialog(signsuccessReturn, signEntity);
                    }
                    // Marks the entity as signed with the time formatted by GetSStoHM, then hands
                    // it back with position under SignListOneActivity.RESULTCODE.
                    signEntity.setSign_in_date(BaseTools.GetSStoHM(signsuccessReturn.getSign_in_date()));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signEntity", signEntity);
                    bundle.putInt("position", position);
                    readyGoBackResult(SignListOneActivity.RESULTCODE, bundle);
                } else {
                    try {
                        EntityPojo entityPojo = JSON.parseObject(returnData, EntityPojo.class);
                        // If even this parse fails, the catch shows a parse-error toast instead of
                        // uploading.
                        BaseTools.uploadSignErrorInfo(SignDormitoryActivity.this, BaseTools.getSignErrorInfo(SignDormitoryActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), entityPojo.getMsg()), signEntity.getSign_in_type(), signEntity.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(SignDormitoryActivity.this, getString(R.string.error_parse_data_error));
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                ToastUtil.showShort(SignDormitoryActivity.this, errorMessage);
                // Network failures are shown and also reported together with the current fix.
                BaseTools.uploadSignErrorInfo(SignDormitoryActivity.this, BaseTools.getSignErrorInfo(SignDormitoryActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), errorMessage), signEntity.getSign_in_type(), signEntity.getId());
            }
        });
    }

    @Override
    public void onClickFinish() {
        // Closing the success dialog also leaves this screen.
        finish();
    }


    @Override
    protected void onPause() {
        // activity 暂停时同时暂停地图控件
        mMapView.onPause();
        // The map is paused before the activity itself pauses.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // activity 恢复时同时恢复地图控件
        mMapView.onResume();
        // Checked on every resume, including return from settings, so the dialog comes back until
        // GPS is on.
        boolean isOPen = BaseTools.isOPen(this);//判断GPS是否打开
        if (!isOPen) {
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        if (mLocClient != null) {
            // Location stops before the map is destroyed, so no new fixes are requested for a dead
            // map.
            mLocClient.stop();
        }
        // 关闭图层定位
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With mMapView null, the listener ignores any fix that still arrives.
        mMapView = null;

        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClickCancle() {
        // Refusing to turn on GPS leaves the screen.
        finish();
    }

    @Override
    public void onClickEnsure() {
        // Opens location settings; the result comes back to onActivityResult with
        // OPENGPS_REQUETCODE.
        openGPS();
    }

    /**
     * 跳转到gps的开启页面
     */
    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.startActivityForResult(intent, OPENGPS_REQUETCODE);
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                // On a null fix or a destroyed map, only the two views are made clickable again so
                // a pending reposition cannot lock them; ll keeps its last value.
                ivReposition.setClickable(true);
                tvDormitorySignSign.setClickable(true);
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向固定为100
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Each fix, about once a second, overwrites ll and the latitude and longitude copies.
            ll = new LatLng(location.getLatitude(),
                    location.getLongitude());

            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // Runs on the first fix and after each reposition tap: the camera centres on the user,
            // with a zoom that MapUtil.setZoom derives from the user and target points.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                //定位地址点
                builder.target(ll)
                        //显示范围
                        .zoom(MapUtil.setZoom(ll, new LatLng(signEntity.getLatitude(), signEntity.getLongitude())));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // Re-enables the views a reposition tap made unclickable.
                ivReposition.setClickable(true);
                tvDormitorySignSign.setClickable(true);
            }
        }
    }
}
