/*
 * Shows one dormitory sign-in record passed in through the extras: its address, publisher, time
 * window and whether it has been signed, plus a map centred on the sign-in point with a marker.
 * getBundleExtras must run before initViewsAndEvents, since every later step reads signEntity.
 * While the page is open, a location client keeps storing the device's latest position in latitude
 * and longitude. The feedback button passes those values on when the record belongs to the current
 * user and is still unsigned. The lifecycle overrides forward to the MapView and stop the location
 * client.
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

public class SignDormitoryShowActivity extends BaseActivity {

    @BindView(R.id.tv_dormitory_sign_address)
    TextView tvDormitorySignAddress;
    @BindView(R.id.tv_dormitory_sign_time)
    TextView tvDormitorySignTime;
    @BindView(R.id.iv_dormitory_sign_state)
    ImageView ivDormitorySignState;
    @BindView(R.id.framelayout_dormitory_sign_map)
    MapView mMapView;
    @BindView(R.id.tv_dormitory_sign_sign)
    TextView tvDormitorySignSign;
    @BindView(R.id.tv_dormitory_sign_publisher)
    TextView tvDormitorySignPublisher;
    @BindView(R.id.ll_dormitory_sign_publisher)
    LinearLayout llDormitorySignPublisher;

    SignEntity signEntity;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    /**
     * Writes each position fix into latitude and longitude, which the feedback click reads later.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Stays 0.0 until the first location fix arrives, so a feedback click made before then passes
     * 0.0 coordinates.
     */
    private double latitude;
    private double longitude;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_dormitory;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key "signEntity" must match the key used by the caller, and the same key is used
        // again when forwarding to SignFeedBackActivity.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.dormitory_sign);
        setGrayTitleShow();
        // This screen only displays a record, so the reposition icon and the sign button are
        // hidden.
        ivReposition.setVisibility(View.GONE);
        tvDormitorySignSign.setVisibility(View.GONE);
        if (null != signEntity && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvDormitorySignAddress.setText(signEntity.getAddress());
        } else {
            tvDormitorySignAddress.setText("");
        }
        if (null != signEntity && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }
        // The time label is shown only when both ends are present, as start and end each formatted
        // by GetSStoHM and joined by "-". If either end is empty, the label is blank.
        if (null != signEntity && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            tvDormitorySignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
        } else {
            tvDormitorySignTime.setText("");
        }
        // An empty sign_in_date means the record has not been signed yet, so it selects the "no
        // sign" icon. Any value selects the "had sign" icon.
        if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
        } else {
            ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
        }
        // Runs before setMapView, so the feedback button is set up even if map setup fails.
        checkFeedbackShow();
        setMapView();
    }

    private void checkFeedbackShow() {
        // The button appears only when all of these hold: the record's user_id equals
        // Constants.USER_ID, its user_type equals Constants.IDENTITY as a string, and it has no
        // sign_in_date yet. Otherwise the toolbar is left unchanged.
        if (null == signEntity || TextUtils.isEmpty(signEntity.getUser_id()) || !Constants.USER_ID.equals(signEntity.getUser_id())
                || TextUtils.isEmpty(signEntity.getUser_type()) || !String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())
                || !TextUtils.isEmpty(signEntity.getSign_in_date())) {
            return;
        }
        ivToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
        tvToolbarRightWord.setText(R.string.sign_feedback_title);
        ivToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server whether feedback already exists for this record's id, sign-in
                // type and day.
                HttpPost.getDataDialog(SignDormitoryShowActivity.this, ApiPresent.getSignFeedback(signEntity.getId(),
                        signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                    @Override
                    public void success(String result) {
                        SignFeedbackData signFeedbackData = FastJsonTo.StringToObject(SignDormitoryShowActivity.this, result, SignFeedbackData.class);
                        // A null result from parsing means nothing opens and no message is shown.
                        if (null != signFeedbackData) {
                            // hasData 0 means no feedback exists yet, so the feedback form opens
                            // with the record and the latest device position. Any other value
                            // opens the read-only view with the existing feedback info.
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
                    public void fail(String result) {
                        ToastUtil.showShort(SignDormitoryShowActivity.this, result);
                    }
                });
            }
        });
    }

    private void setMapView() {
        //控制地图的显示大小
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        // Sets the height to the screen width so the map is square on a full-width layout, for
        // example 1080 px tall on a 1080 px wide screen.
        lp.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(lp);
        //去掉自带的放大缩小按钮
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Sets zoom 17 first, so the later animation in setLocation only moves the centre and
        // keeps this zoom level.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(17).build());
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Centres on the stored sign-in coordinates, not the device position. The device position
        // is used only for feedback.
        setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        initLocation();
    }

    private void initLocation() {
        mLocClient = new LocationClient(this.getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms, so latitude and longitude are refreshed about once per
        // second while the client runs.
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setOpenGps(true);//打开gps
        mLocClient.setLocOption(option);
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // Request code 10001 must match the check in onActivityResult, which starts the client
            // once permission has been granted.
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }

    }

    private void setLocation(double signlatitude, double signLongitude) {
        LatLng latLng = new LatLng(signlatitude, signLongitude);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        // Animates the camera to the point, then adds a marker with the icon_gcoding image at the
        // same LatLng.
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check on mLocClient ensures the client only starts after initLocation has
        // created it.
        if (requestCode == 10001 && null != mLocClient
                && PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mLocClient) {
            // Stops the periodic requests before the map is destroyed.
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Setting this to null makes the listener ignore any fix that arrives after destruction.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Drops null fixes and any fix that arrives once onDestroy has cleared mMapView.
            if (location == null || mMapView == null) {
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }
}
