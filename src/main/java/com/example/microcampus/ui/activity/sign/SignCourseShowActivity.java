/*
 * Shows one sign-in record passed in as a SignEntity: its name, address, dates, publisher and sign
 * state in text views, and its coordinates as a marker on a Baidu map. getBundleExtras fills
 * signEntity, which initViewsAndEvents then reads to fill the views and to build the map. A
 * LocationClient keeps overwriting the latitude and longitude fields with the device's own
 * position. Those values are carried into the feedback screen that the toolbar button can open.
 * The map view and the location client are paused, resumed and stopped alongside the activity's
 * own lifecycle.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignFeedbackData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class SignCourseShowActivity extends BaseActivity {

    @BindView(R.id.tv_course_sign_course)
    TextView tvCourseSignCourse;
    @BindView(R.id.tv_course_sign_address)
    TextView tvCourseSignAddress;
    @BindView(R.id.tv_course_sign_time)
    TextView tvCourseSignTime;
    @BindView(R.id.iv_course_sign_state)
    ImageView ivCourseSignState;
    @BindView(R.id.framelayout_course_sign_map)
    MapView mMapView;
    @BindView(R.id.tv_course_sign_sign)
    TextView tvCourseSignSign;
    @BindView(R.id.tv_course_sign_course_tip)
    TextView tvCourseSignCourseTip;
    @BindView(R.id.tv_course_sign_seePeopele)
    TextView tvCourseSignSeePeopele;
    @BindView(R.id.activity_sign_course)
    LinearLayout activitySignCourse;
    @BindView(R.id.tv_course_activity_time)
    TextView tvCourseActivityTime;
    @BindView(R.id.tv_course_sign_publisher)
    TextView tvCourseSignPublisher;
    @BindView(R.id.ll_course_sign_publisher)
    LinearLayout llCourseSignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Read from the "signEntity" extra; every view and the map marker are derived from it.
     */
    SignEntity signEntity;
    BaiduMap mBaiduMap;


    /**
     * Last device position from MyLocationListenner, forwarded as "Latitude"/"Longitude" to the
     * feedback screen; both stay 0.0 until the first fix arrives.
     */
    private double latitude;
    private double longitude;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();


    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // The reposition button, sign button and people list are always hidden here, so this
        // screen only displays a record.
        ivReposition.setVisibility(View.GONE);
        tvCourseSignSign.setVisibility(View.GONE);
        tvCourseSignSeePeopele.setVisibility(View.GONE);

        // Sign-in type 0 labels the item as a course and 1 as an activity; any other value leaves
        // the tip and toolbar title unchanged.
        if (signEntity != null && signEntity.getSign_in_type() == 0) {
            tvCourseSignCourseTip.setText(R.string.course);
            toolbarTitle.setText(R.string.course_sign);
        } else if (signEntity != null && signEntity.getSign_in_type() == 1) {
            tvCourseSignCourseTip.setText(R.string.theme);
            toolbarTitle.setText(R.string.acticity_sign);
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llCourseSignPublisher.setVisibility(View.VISIBLE);
            tvCourseSignPublisher.setText(signEntity.getPublisher());
        } else {
            llCourseSignPublisher.setVisibility(View.GONE);
            tvCourseSignPublisher.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvCourseSignCourse.setText(signEntity.getName());
        } else {
            tvCourseSignCourse.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvCourseSignAddress.setText(signEntity.getAddress());
        } else {
            tvCourseSignAddress.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getStart_date())) {
            // Start date is shown in full date-and-time form, while the sign window below uses
            // hour-minute form only.
            tvCourseActivityTime.setText((BaseTools.GetSStoYMDTH(signEntity.getStart_date())));
        } else {
            tvCourseActivityTime.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            // Both window ends must be present, giving text like "08:00-09:30"; if either is empty
            // the field is cleared.
            tvCourseSignTime.setText((BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end())));
        } else {
            tvCourseSignTime.setText("");
        }

        // An empty sign-in date means the user has not signed, so the not-signed icon is shown.
        if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
        } else {
            ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
        }
        checkFeedbackShow();
        setMapView();
    }

    private void checkFeedbackShow() {
        // The feedback button appears only when the record's user id equals the current user, its
        // user type equals the current identity as text (an identity of 2 matches only "2"), and
        // it is not yet signed.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id()) && Constants.USER_ID.equals(signEntity.getUser_id()) && !TextUtils.isEmpty(signEntity.getUser_type()) && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type()) && TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.GONE);
            ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
            tvToolbarRightWord.setText(R.string.sign_feedback_title);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests existing feedback for this record's id, sign type and day,
                    // formatted by dataToStringDay.
                    HttpPost.getDataDialog(SignCourseShowActivity.this, ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                        @Override
                        public void success(String result) {
                            SignFeedbackData getData = FastJsonTo.StringToObject(SignCourseShowActivity.this, result, SignFeedbackData.class);
                            if (getData != null) {
                                // hasData 0 means no feedback exists yet, so the feedback form
                                // opens with the record and the device's current coordinates.
                                // Otherwise the stored feedback is shown read-only.
                                if (getData.getHasData() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("signEntity", signEntity);
                                    bundle.putDouble("Latitude", latitude);
                                    bundle.putDouble("Longitude", longitude);
                                    readyGo(SignFeedBackActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("feedbackentity", getData.getInfo());
                                    readyGo(SignFeedBackLookActivity.class, bundle);
                                }
                            }
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtil.showShort(SignCourseShowActivity.this, error);
                        }
                    });
                }
            });
        }
    }

    private void setMapView() {
        // The cast requires the map's parent to be a RelativeLayout. Setting the height to the
        // screen width makes the map square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(layoutParams);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // mBaiduMap must be assigned here before setLocation runs, because setLocation draws
        // through it.
        mBaiduMap.setMyLocationEnabled(true);

        //地图显示级别
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        // Zoom 17 is applied first; the centre move in setLocation keeps this zoom level.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // The marker shows the record's stored sign-in place, not the device position gathered by
        // initLocation.
        setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        initLocation();
    }

    private void initLocation() {
        // 设置定位监听
        mLocClient = new LocationClient(getApplicationContext());
        // Registering the listener before start means every fix, including the first, reaches
        // latitude and longitude.
        mLocClient.registerLocationListener(myListener);

        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式 高精度
        // bd09ll gives Baidu-system coordinates, the same system the map and the record's
        // coordinates are drawn in.
        locationOption.setCoorType("bd09ll");//返回百度经纬度
        // A 1000 ms span makes the client report a new fix about once a second until it is stopped
        // in onDestroy.
        locationOption.setScanSpan(1000);//扫描间隔毫秒
        locationOption.setOpenGps(true);//开启GPS定位
        mLocClient.setLocOption(locationOption);
        //init permissions
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // Request code 10001 is matched in onActivityResult, which starts the client once the
            // permissions are granted.
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    /**
     * Centres the map on the given point with an animation and adds a marker with the icon_gcoding
     * icon; each call adds one more marker.
     */
    private void setLocation(double latitude, double lontitude) {
        // 签到地点坐标点
        LatLng latLngA = new LatLng(latitude, lontitude);
        // 中心点移动
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(latLngA);
        mBaiduMap.animateMapStatus(msUpdate);
        // 构建Marker图标
        BitmapDescriptor bitmapA = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions optionA = new MarkerOptions()
                .position(latLngA)
                .icon(bitmapA);
        // 在地图上添加Marker,并显示
        mBaiduMap.addOverlay(optionA);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course;
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // After onDestroy sets mMapView to null, late callbacks are ignored so the stored
            // position stops changing.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The client is started only if the permission screen returned with this code and the
        // permissions now check as granted; otherwise location stays off.
        if (requestCode == 10001 && mLocClient != null && PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        }
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            // Stopping the client first ends the one-second updates before the map is torn down.
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Nulling the map view is what makes MyLocationListenner drop any fix that arrives
        // afterwards.
        mMapView = null;
        super.onDestroy();
    }
}
