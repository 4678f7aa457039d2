/*
 * Shows one sign-in item (a course sign-in or a timed theme sign-in) passed in through the
 * launching Intent, decides from its fields whether the sign button is live, and pins the item's
 * target point on a Baidu map. When signing is possible, a location client feeds device fixes to
 * MyLocationListenner, which stores the latest position. sign() then checks the time window and
 * the distance to the target against the item's check radius before posting the sign-in, and
 * uploads error info for most rejections. On success the updated item and its list position go
 * back to the caller. getBundleExtras must run before initViewsAndEvents, because every view
 * decision reads signEntity.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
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
 * Implements the listener interfaces of both dialogs: onClickFinish comes from the success dialog,
 * while onClickEnsure and onClickCancle come from the GPS dialog.
 */
public class SignCourseActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener {

    @BindView(R.id.tv_course_sign_course)
    TextView tvCourseSignCourse;
    @BindView(R.id.ll_course_sign_publisher)
    LinearLayout llCourseSignPublisher;
    @BindView(R.id.tv_course_sign_publisher)
    TextView tvCourseSignPublisher;
    @BindView(R.id.tv_course_sign_address)
    TextView tvCourseSignAddress;
    @BindView(R.id.tv_course_sign_time)
    TextView tvCourseSignTime;
    @BindView(R.id.framelayout_course_sign_map)
    MapView mMapView;
    @BindView(R.id.iv_course_sign_state)
    ImageView ivCourseSignState;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;
    @BindView(R.id.tv_course_sign_sign)
    TextView tvCourseSignSign;
    @BindView(R.id.tv_course_activity_time)
    TextView tvCourseActivityTime;
    @BindView(R.id.tv_course_sign_course_tip)
    TextView tvCourseSignCourseTip;
    @BindView(R.id.scl_course_sign)
    ScrollView sclCourseSign;
    /**
     * The item on screen; set in getBundleExtras and given a sign_in_date after a successful
     * sign-in, so the caller receives the updated copy.
     */
    SignEntity signEntity;
    //手动签到定位
    LocationClient mLocClient;
    /**
     * Latest device position from the listener; it is null until the first fix arrives, and sign()
     * refuses to proceed while it is null.
     */
    private LatLng ll;
    BaiduMap mBaiduMap;
    /**
     * While true, the next fix recentres the map and re-enables the buttons; the reposition click
     * sets it back to true.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Parsed from sign_in_start and sign_in_end only when both strings are non-empty, otherwise
     * they stay 0; sign() compares them directly with BaseTools.getNowTime().
     */
    long start_time = 0, end_time = 0; //签到的开始时间和结束时间
    private GPSDialog dialog;
    SignSuccessDialog signSuccessDialog;

    /**
     * Request code for the system location settings screen, matched in onActivityResult.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    /**
     * Registered with mLocClient in initLocation; it receives a fix roughly every 1000 ms.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Index of this item in the caller's list, defaulting to 0, and sent back with the result so
     * the caller can update that row.
     */
    private int position = 0;
    /**
     * Copies of the last fix, forwarded to the feedback screen; they hold 0.0 until a fix arrives.
     */
    private double latitude;//纬度
    private double longitude;//经度

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The keys "signEntity" and "position" must match the ones the launching screen puts into
        // the bundle.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Type 0 labels the screen as a course sign-in and type 1 as a point-time sign-in; any
        // other value leaves the layout's default labels.
        if (signEntity != null && signEntity.getSign_in_type() == 0) {
            tvCourseSignCourseTip.setText(R.string.course);
            toolbarTitle.setText(R.string.course_sign);
        } else if (signEntity != null && signEntity.getSign_in_type() == 1) {
            tvCourseSignCourseTip.setText(R.string.theme);
            toolbarTitle.setText(R.string.point_time_sign);
        }
        //签到名称
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvCourseSignCourse.setText(signEntity.getName());
        } else {
            tvCourseSignCourse.setText("");
        }
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(SignCourseActivity.this);
        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(SignCourseActivity.this);
        //发起人
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llCourseSignPublisher.setVisibility(View.VISIBLE);
            tvCourseSignPublisher.setText(signEntity.getPublisher());
        } else {
            llCourseSignPublisher.setVisibility(View.GONE);
            tvCourseSignPublisher.setText("");
        }
        //地址
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvCourseSignAddress.setText(signEntity.getAddress());
        } else {
            tvCourseSignAddress.setText("");
        }
        //活动时间
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getStart_date())) {
            tvCourseActivityTime.setText(BaseTools.GetSStoYMDTH(signEntity.getStart_date()));
        } else {
            tvCourseActivityTime.setText("");
        }
        //签到时间
        if (signEntity != null && signEntity.getIs_leave() == 1) {//已请假
            ivCourseSignState.setVisibility(View.VISIBLE);
            ivCourseSignState.setImageResource(R.mipmap.is_leave_icon);
            tvCourseSignSign.setVisibility(View.GONE);
        } else if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            tvCourseSignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
            long nowTime = BaseTools.getNowTime();
            // Long.parseLong throws NumberFormatException if these strings are not plain integers.
            start_time = Long.parseLong(signEntity.getSign_in_start());
            end_time = Long.parseLong(signEntity.getSign_in_end());
            // An empty sign_in_date means the user has not signed in yet.
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {//未签到
                // When getToday() is not 1, the button is shown grey, disabled and labelled as
                // waiting, and no sign-in can start.
                if (signEntity.getToday() == 1) {
                    // The user's own item that needs no sign-in hides the button, the reposition
                    // icon and the state icon.
                    if (signEntity.getIs_my() == 1 && signEntity.getNeed_sign_in() == 0) {
                        //不需要签到
                        tvCourseSignSign.setVisibility(View.GONE);
                        ivReposition.setVisibility(View.GONE);
                        ivCourseSignState.setVisibility(View.GONE);
                        tvCourseSignSign.setEnabled(false);
                    } else if (nowTime > end_time) {
                        //已缺勤
                        tvCourseSignSign.setVisibility(View.GONE);
                        ivReposition.setVisibility(View.GONE);
                        ivCourseSignState.setVisibility(View.VISIBLE);
                        ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
                        tvCourseSignSign.setEnabled(false);
                    } else {
                        //签到
                        ivCourseSignState.setVisibility(View.GONE);
                        tvCourseSignSign.setVisibility(View.VISIBLE);
                        ivReposition.setVisibility(View.VISIBLE);
                        tvCourseSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                        tvCourseSignSign.setText(R.string.sign);
                        tvCourseSignSign.setEnabled(true);
                    }
                } else {
                    ivCourseSignState.setVisibility(View.GONE);
                    tvCourseSignSign.setVisibility(View.VISIBLE);
                    ivReposition.setVisibility(View.VISIBLE);
                    tvCourseSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvCourseSignSign.setText(R.string.wait_sign);
                    tvCourseSignSign.setEnabled(false);
                }
            } else {
                //已签到
                tvCourseSignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivCourseSignState.setVisibility(View.VISIBLE);
                ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
                tvCourseSignSign.setEnabled(false);
            }
        } else {
            // Without a time window, the item is shown as absent unless a sign-in date exists;
            // either way the sign button stays hidden.
            tvCourseSignTime.setText("");
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {//未签到
                //已缺勤
                ivCourseSignState.setVisibility(View.VISIBLE);
                ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
                tvCourseSignSign.setEnabled(false);
                tvCourseSignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
            } else {
                //已签到
                tvCourseSignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivCourseSignState.setVisibility(View.VISIBLE);
                ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
                tvCourseSignSign.setEnabled(false);
            }
        }
        // Both calls come after the button state is set, because setMapView reads the button's
        // visibility and enabled flag to decide whether to start locating.
        checkFeedbackShow();
        setMapView();
    }

    /**
     * Shows the toolbar calendar icon only when the current user id and identity match the item's
     * user_id and user_type and no sign-in date exists. Tapping it fetches feedback: hasData 0
     * opens the feedback form with the current coordinates (0.0 if no fix yet), anything else
     * opens the existing feedback. A null parse result does nothing.
     */
    private void checkFeedbackShow() {
        //当前用户可见且当前用户是推送者 且还没签到可反馈
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id()) && Constants.USER_ID.equals(signEntity.getUser_id()) &&
                !TextUtils.isEmpty(signEntity.getUser_type()) && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())
                && TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.GONE);
            ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
            tvToolbarRightWord.setText(R.string.sign_feedback_title);

            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpPost.getDataDialog(SignCourseActivity.this, ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                        @Override
                        public void success(String data) {
                            SignFeedbackData signFeedbackData = FastJsonTo.StringToObject(SignCourseActivity.this, data, SignFeedbackData.class);
                            //判断是否有反馈数据,0表示没有反馈数据
                            if (signFeedbackData != null) {
                                if (signFeedbackData.getHasData() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("signEntity", signEntity);
                                    bundle.putDouble("Latitude", latitude);
                                    bundle.putDouble("Longitude", longitude);
                                    readyGo(SignFeedBackActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("feedbackentity", signFeedbackData.getInfo());
                                    readyGo(SignFeedBackLookActivity.class, bundle);
                                }
                            }
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtil.showShort(SignCourseActivity.this, error);
                        }
                    });
                }
            });
        }
    }

    private void setMapView() {
        // Sets the map height to the screen width so the map is square; the cast requires the
        // map's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        lp.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(lp);
        //为了解决地图滑动带来的冲突
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    sclCourseSign.requestDisallowInterceptTouchEvent(false);
                } else {
                    sclCourseSign.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        //去掉缩放按钮
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Location tracking starts only when the sign button is visible and enabled; in every
        // other state the map shows just the target marker.
        if (tvCourseSignSign.getVisibility() == View.VISIBLE && tvCourseSignSign.isEnabled()) {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
            initLocation();
        } else {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }

    }

    /**
     * Clears earlier overlays, applies zoom 17, animates the centre to the given point and adds
     * the marker there, so repeated calls leave one marker.
     */
    private void setLocation(double newLat, double newLon) {
        mBaiduMap.clear();
        //设置缩放比例,更新地图
        float zoom = 17.0f;
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
        LatLng latLng = new LatLng(newLat, newLon);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(u);
        // 定义Maker坐标点
        //构建Marker图标
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_gcoding));
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                // 设置点击事件
                ivReposition.setClickable(true);
                tvCourseSignSign.setClickable(true);
                return;
            }

            // 这里得到可以显示自己位置的气泡的意思
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // 更新定位数据
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // 第一次定位，将地图中心移动到本地位置
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll)
                        .zoom(
                                MapUtil.setZoom(
                                        ll,
                                        new LatLng(signEntity.getLatitude(), signEntity.getLongitude())));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                // 设置点击事件
                ivReposition.setClickable(true);
                tvCourseSignSign.setClickable(true);
            }
        }
    }

    /**
     * Configures high-accuracy mode, bd09ll (Baidu latitude/longitude) coordinates, a 1000 ms scan
     * interval and GPS. If the Baidu map permissions are missing, HelpActivity is launched with
     * request code 10001, and onActivityResult starts the client once the permissions are granted.
     */
    private void initLocation() {

        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//百度经纬度坐标；
        //定位请求间隔1000ms
        option.setScanSpan(1000);
        //使用gps
        option.setOpenGps(true);
        mLocClient.setLocOption(option);

        //动态获取权限

        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // 无权限，申请权限

            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 matches the code used in initLocation. mLocClient is already built at that point,
        // because initLocation creates it before asking for permissions.
        if (requestCode == 10001) {
            if (resultCode == PackageManager.PERMISSION_GRANTED) {
                mLocClient.start();
            }
        }
        // After returning from the location settings screen, the GPS dialog reappears if GPS is
        // still off; onResume performs the same check.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            if (!BaseTools.isOPen(this)) {
                //GPS没有打开
                dialog.showDialog();
            }
        }
    }

    @OnClick({R.id.tv_course_sign_seePeopele, R.id.tv_course_sign_sign, R.id.iv_Reposition})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the participant list; type 2 tells that screen which kind of page it came
            // from.
            case R.id.tv_course_sign_seePeopele:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("signEntity", signEntity);
                bundle2.putInt("type", 2);//前一页类型
                readyGo(SignPeopleListActivity.class, bundle2);
                break;
            case R.id.tv_course_sign_sign:
                sign();
                break;
            case R.id.iv_Reposition:
                // Acts only after a fix has been consumed. It re-arms isFirstLoc so the next fix
                // recentres the map, and disables both buttons until the listener re-enables them,
                // which stops a sign-in from starting before the new fix.
                if (!isFirstLoc) {
                    ToastUtil.showShort(this, getResources().getString(R.string.sign_reposition));
                    isFirstLoc = true;
                    // 设置点击事件
                    ivReposition.setClickable(false);
                    tvCourseSignSign.setClickable(false);
                }
                break;
        }
    }

    /**
     * The checks run in order: a fix must exist, then the time window, then the distance, and only
     * then is the request posted. Example: with a check radius of 100 and a computed distance of
     * 150, the address-error tip is shown and the failure is uploaded with the current
     * coordinates.
     */
    private void sign() {
        if (ll == null) {
            ToastUtil.showShort(SignCourseActivity.this, getString(R.string.now_location));
            return;
        }
        long nowTime = BaseTools.getNowTime();

        // A passed window only shows a tip, while an early tap also uploads error info with the
        // coordinates.
        if (nowTime > end_time) {
            new TipsDialog(SignCourseActivity.this).showDialog("", getString(R.string.sign_in_time_has_passed));
            return;
        } else if (nowTime < start_time) {
            new TipsDialog(SignCourseActivity.this).showDialog("", getString(R.string.sign_in_time_not_to));
            BaseTools.uploadSignErrorInfo(SignCourseActivity.this, BaseTools.getSignErrorInfo(SignCourseActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), getString(R.string.sign_in_time_not_to)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }
        //距离超出签到半径则不能签到
        LatLng sourceLatLng = new LatLng(signEntity.getLatitude(), signEntity.getLongitude());
        // DistanceUtil.getDistance returns metres between the device fix and the item's stored
        // target point, and that value is compared directly with getCheck_radius().
        double distance = DistanceUtil.getDistance(ll, sourceLatLng);
        if (distance > signEntity.getCheck_radius()) {
            new TipsDialog(SignCourseActivity.this).showDialog("", getString(R.string.sign_address_is_error));
            BaseTools.uploadSignErrorInfo(SignCourseActivity.this, BaseTools.getSignErrorInfo(SignCourseActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), getString(R.string.sign_address_is_error)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }
        HttpPost.getDataDialog(SignCourseActivity.this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
            @Override
            public void success(String data) {
                // A non-null parse counts as success. The dialog is shown only while the activity
                // is alive, sign_in_date is set to the formatted time so the caller sees the item
                // as signed, and the item goes back to the caller with its position.
                SignSuccessReturn signSuccessReturn = FastJsonTo.StringToObject(SignCourseActivity.this, data, SignSuccessReturn.class);
                if (signSuccessReturn != null) {
                    if (signSuccessDialog == null) {
                        signSuccessDialog = new SignSuccessDialog(SignCourseActivity.this);
                    }
                    if (!isDestroyed() && !isFinishing()) {
                        signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                    }
                    signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signEntity", signEntity);
                    bundle.putInt("position", position);
                    readyGoBackResult(SignListOneActivity.RESULTCODE, bundle);
                } else {
                    // A null parse is treated as a server-side refusal: the raw data is parsed as
                    // EntityPojo and its message is uploaded as error info; if that parse throws,
                    // a parse-error toast is shown instead.
                    try {
                        EntityPojo entityPojo = JSON.parseObject(data, EntityPojo.class);
                        BaseTools.uploadSignErrorInfo(SignCourseActivity.this, BaseTools.getSignErrorInfo(SignCourseActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), entityPojo.getMsg()), signEntity.getSign_in_type(), signEntity.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(SignCourseActivity.this, getString(R.string.error_parse_data_error));
                    }

                }

            }

            @Override
            public void fail(String error) {
                // Network or request failures are both shown as a toast and uploaded together with
                // the current coordinates.
                ToastUtil.showShort(SignCourseActivity.this, error);
                BaseTools.uploadSignErrorInfo(SignCourseActivity.this, BaseTools.getSignErrorInfo(SignCourseActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), error), signEntity.getSign_in_type(), signEntity.getId());
            }
        });
    }


    @Override
    public void onClickFinish() {
        finish();
    }



    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onPause() {
        // The map lifecycle is forwarded so the Baidu MapView can pause and resume its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        //GPS未打开时弹出对话框
        if (!BaseTools.isOPen(SignCourseActivity.this)) {
            dialog.showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null)
            mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    /**
     * 打开GPS设置页面
     */
    private void openGPS() {
        // The result returns to onActivityResult under OPENGPS_REQUETCODE, where GPS is checked
        // again.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }

    //点击取消退出
    @Override
    public void onClickCancle() {
        finish();
    }
}
