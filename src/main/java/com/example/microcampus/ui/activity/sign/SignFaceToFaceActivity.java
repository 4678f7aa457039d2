/*
 * Shows one face-to-face sign-in. It reads a SignEntity and its list position from the launch
 * extras, sets the title, publisher, state icon and action button from the entity's flags, and
 * centres a map on the sign-in point with a marker. Only a user who may still sign starts the
 * location client, whose listener keeps the user's position in ll. The button either takes the
 * owner through two confirm dialogs to a close request, or checks the distance and sends a
 * sign-in. Both successes return the updated entity and position as the activity result.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.dialog.SignSuccessDialog;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.SignEntity;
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
 * Also listens to the success dialog's dismiss callback and to the GPS dialog's two buttons; all
 * three paths either end the screen or open location settings.
 */
public class SignFaceToFaceActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener {
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;
    @BindView(R.id.iv_face_to_face_sign_state)
    ImageView ivFaceToFaceSignState;
    @BindView(R.id.ll_sign_face_to_face_publisher)
    LinearLayout llFaceToFaceSignPublisher;
    @BindView(R.id.tv_sign_face_to_face_publisher)
    TextView tvFaceToFaceSignPublisher;
    @BindView(R.id.tv_face_to_face_sign_sign)
    TextView tvFaceToFaceSignSign;
    @BindView(R.id.framelayout_face_to_face_sign_map)
    MapView mMapView;
    @BindView(R.id.tv_face_to_face_sign_title)
    TextView tvFaceToFaceSignTitle;
    /**
     * Read throughout the screen and changed in place (is_close, sign_in_date) before being sent
     * back in the result bundle.
     */
    SignEntity signEntity;
    BaiduMap mBaiduMap;
    /**
     * Defaults to 0 when the extra is absent; returned unchanged next to the updated entity in
     * every result bundle.
     */
    private int position = 0;


    /**
     * 定位SDK的核心类
     */
    LocationClient mLocClient;

    /**
     * 定位监听
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    SignSuccessDialog signSuccessDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    /**
     * User's latest fix, overwritten on every location callback; it stays null until the first
     * fix, and toSign refuses to sign while it is null.
     */
    private LatLng ll;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_face_to_face;
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.face_to_face_sign);
        setGrayTitleShow();
        //弹出框
        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);

        // The publisher row is hidden rather than shown empty when there is no publisher name.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llFaceToFaceSignPublisher.setVisibility(View.VISIBLE);
            tvFaceToFaceSignPublisher.setText(signEntity.getPublisher());
        } else {
            llFaceToFaceSignPublisher.setVisibility(View.GONE);
            tvFaceToFaceSignPublisher.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvFaceToFaceSignTitle.setText(signEntity.getName());
        } else {
            tvFaceToFaceSignTitle.setText("");
        }

        // gpsDialog must exist before onResume and onActivityResult call showDialog on it.
        gpsDialog = new GPSDialog(this);
        gpsDialog.setOnClickListener(this);
        // Three states. On leave, only the leave icon shows and there is no button. With an empty
        // sign_in_date, the button and reposition icon show. Once signed, the signed icon shows.
        // The owner gets a close button, grey and disabled once is_close is 1; anyone else gets
        // the sign button.
        if (signEntity != null && signEntity.getIs_leave() == 1) {
            ivFaceToFaceSignState.setVisibility(View.VISIBLE);
            ivFaceToFaceSignState.setImageResource(R.mipmap.is_leave_icon);
            tvFaceToFaceSignSign.setVisibility(View.GONE);

        } else if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivFaceToFaceSignState.setVisibility(View.GONE);
            tvFaceToFaceSignSign.setVisibility(View.VISIBLE);
            ivReposition.setVisibility(View.VISIBLE);
            tvFaceToFaceSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
            if (signEntity.getIs_my() == 1) {
                if (signEntity.getIs_close() == 1) {
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvFaceToFaceSignSign.setText(R.string.had_close);
                    tvFaceToFaceSignSign.setEnabled(false);
                } else {
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                    tvFaceToFaceSignSign.setText(R.string.close_sign);
                    tvFaceToFaceSignSign.setEnabled(true);
                }
            } else {
                tvFaceToFaceSignSign.setText(R.string.sign);
                tvFaceToFaceSignSign.setEnabled(true);
            }
        } else {
            tvFaceToFaceSignSign.setVisibility(View.GONE);
            ivReposition.setVisibility(View.GONE);
            ivFaceToFaceSignState.setVisibility(View.VISIBLE);
            ivFaceToFaceSignState.setImageResource(R.mipmap.ic_had_sign);

            // After signing, owners still get the close control, so the button and reposition icon
            // are made visible again.
            if (signEntity.getIs_my() == 1) {
                tvFaceToFaceSignSign.setVisibility(View.VISIBLE);
                ivReposition.setVisibility(View.VISIBLE);
                if (signEntity.getIs_close() == 1) {
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvFaceToFaceSignSign.setText(R.string.had_close);
                    tvFaceToFaceSignSign.setEnabled(false);
                } else {
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                    tvFaceToFaceSignSign.setText(R.string.close_sign);
                    tvFaceToFaceSignSign.setEnabled(true);
                }
            }

        }

        // Must run after the button is configured, because setMapView reads the button's
        // visibility and text to decide whether to start locating.
        setMapView();
    }

    private void setMapView() {
        // The cast means the map view must sit directly inside a RelativeLayout; its height is
        // then set to the screen width.
        RelativeLayout.LayoutParams mapParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        mapParams.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(mapParams);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom 17 is only the starting level; the first location fix replaces it.
        MapStatus ms = new MapStatus.Builder().zoom(17).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

        // The button is visible with the sign text only in the branch for a non-owner who has not
        // signed and is not on leave, so only that user starts the location client. Everyone else
        // just sees the marked point.
        if (tvFaceToFaceSignSign.getVisibility() == View.VISIBLE && getString(R.string.sign).equals(tvFaceToFaceSignSign.getText().toString().trim())) {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
            initLocation();
        } else {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }
    }

    /**
     * Each call adds a new marker overlay and does not remove earlier ones.
     */
    private void setLocation(double latitude, double longitude) {
        //需要展示的位置信息
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        // 更新地图上的位置
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        //更新地图上的标记
        mBaiduMap.addOverlay(markerOptions);
    }

    private void initLocation() {
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        // Fixes come back in bd09ll, the coordinate system the Baidu map draws in.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // A 1000 ms scan span makes the client report repeatedly, so ll keeps refreshing while the
        // screen is open.
        option.setScanSpan(1000);//设置发起定位请求的间隔
        option.setOpenGps(true);//设置使用gps
        mLocClient.setLocOption(option);
        // Without the permission, HelpActivity is launched with request 10001. The client starts
        // only when that returns PERMISSIONS_GRANTED; otherwise no fix arrives and toSign keeps
        // asking the user to wait.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 is issued only from initLocation, after mLocClient has been created, so
        // the client exists here.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            // Returning from the settings screen re-checks GPS and shows the dialog again if
            // location is still off.
            if (!BaseTools.isOPen(this)) {//此处是为了验证打开GPS后是否打开了GPS
                gpsDialog.showDialog();
            }
        }

    }

    @OnClick({R.id.iv_Reposition, R.id.tv_face_to_face_sign_sign, R.id.tv_sign_face_to_face_seePeopele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Reposition:
                // A false isFirstLoc means a fix has already centred the map. Setting it back to
                // true makes the next fix re-centre and re-zoom. Both buttons stay unclickable
                // until that fix or a null location re-enables them, and a tap while a re-centre
                // is pending does nothing.
                if (!isFirstLoc) {
                    ToastUtil.showShort(this, getResources().getString(R.string.sign_reposition));
                    isFirstLoc = true;
                    ivReposition.setClickable(false);
                    tvFaceToFaceSignSign.setClickable(false);
                }
                break;
            case R.id.tv_face_to_face_sign_sign:
                // Owners get the two-step close flow and everyone else signs; a disabled button
                // never reaches this point.
                if (signEntity.getIs_my() == 1) {
                    showDialog();
                } else {
                    toSign();
                }
                break;
            case R.id.tv_sign_face_to_face_seePeopele:
                Bundle bundle = new Bundle();
                bundle.putSerializable("signEntity", signEntity);
                bundle.putInt("type", 2);
                readyGo(SignPeopleListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onClickFinish() {
        finish();
    }


    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Declining to turn on GPS closes the screen.
        finish();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        // Runs on every resume, including the return from settings, so the GPS dialog keeps
        // appearing while location is off.
        if (!BaseTools.isOPen(this)) {//此处是为了验证打开GPS后是否打开了GPS
            gpsDialog.showDialog();
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling the map view lets the location listener drop fixes that arrive after
        // destruction.
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 关闭签到
     */
    private void closeSign() {
        // The response is an envelope whose ret must be "200" and whose data must parse as a
        // Boolean. Only true marks the entity closed, returns it with its position and finishes
        // the screen. False leaves the screen as it is, another ret shows the server message, and
        // any parse exception shows a generic error.
        HttpPost.getDataDialog(this, SignApiPresent.closeSignIn(signEntity), new SuccessListenter() {
            @Override
            public void success(String response) {
                try {
                    EntityPojo entityPojo = JSON.parseObject(response, EntityPojo.class);
                    if (entityPojo.ret.equals("200")) {
                        boolean result = JSON.parseObject(entityPojo.data.toString(), Boolean.class);
                        if (result) {
                            signEntity.setIs_close(1);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("signEntity", signEntity);
                            bundle.putInt("position", position);
                            readyGoBackResult(SignListOneActivity.RESULTCODE, bundle);
                            finish();
                        }
                    } else {
                        ToastUtil.showShort(SignFaceToFaceActivity.this, entityPojo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(SignFaceToFaceActivity.this, getString(R.string.error_parse_data_error));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SignFaceToFaceActivity.this, error);
            }
        });
    }

    private void toSign() {
        // Needs a fix first: with ll null the user is told to wait. DistanceUtil gives metres,
        // compared against check_radius. For example, with a radius of 100, a distance of 120
        // shows the wrong-address tip and a distance of 80 sends the sign-in.
        LatLng endLatLng = new LatLng(signEntity.getLatitude(), signEntity.getLongitude());
        if (ll == null) {
            ToastUtil.showShort(this, getString(R.string.now_location));
            return;
        }
        double distance = DistanceUtil.getDistance(ll, endLatLng);
        if (distance > signEntity.getCheck_radius()) {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.showDialog("", getString(R.string.sign_address_is_error));
        } else {
            HttpPost.getDataDialog(this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
                @Override
                public void success(String response) {
                    // A null parse result leaves the screen unchanged.
                    SignSuccessReturn signSuccessReturn = FastJsonTo.StringToObject(SignFaceToFaceActivity.this, response, SignSuccessReturn.class);
                    if (signSuccessReturn != null) {
                        if (signSuccessDialog == null) {
                            signSuccessDialog = new SignSuccessDialog(SignFaceToFaceActivity.this);
                        }
                        // The success dialog is shown only while BaseAppManager still reports this
                        // activity class.
                        if (BaseAppManager.getAppManager().haveActivity(SignFaceToFaceActivity.class)) {
                            signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                        }
                        // The server time goes through GetSStoHM before being stored. The result
                        // is set without finishing; the screen closes when the success dialog's
                        // dismiss calls onClickFinish.
                        signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signEntity", signEntity);
                        bundle.putInt("position", position);
                        readyGoBackResult(SignListOneActivity.RESULTCODE, bundle);
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(SignFaceToFaceActivity.this, error);
                }
            });
        }
    }

    /**
     * Request code for the location settings screen, told apart in onActivityResult from the
     * permission request 10001.
     */
    public static final int OPENGPS_REQUETCODE = 11;


    /**
     * True until a fix centres the map; a reposition tap sets it back to true to ask for another
     * centring.
     */
    boolean isFirstLoc = true;// 是否首次定位

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不再处理新接收的位置
            if (location == null || mMapView == null) {
                ivReposition.setClickable(true);
                tvFaceToFaceSignSign.setClickable(true);
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Refreshed on every fix, so toSign always measures from the latest position.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                // The camera centres on the user rather than the sign-in point, with a zoom that
                // MapUtil.setZoom picks from both points.
                builder.target(ll).zoom(MapUtil.setZoom(ll, new LatLng(signEntity.getLatitude(), signEntity.getLongitude())));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                ivReposition.setClickable(true);
                tvFaceToFaceSignSign.setClickable(true);
            }
        }
    }

    /**
     * Each confirm dialog is rebuilt on every call; the fields only let the button listeners
     * dismiss the current one.
     */
    private Dialog dialog2, dialog;

    public void showDialog() {
        // First of two confirmations before closing: ensure dismisses it and opens showDialog2,
        // cancel only dismisses.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            // The window content is replaced only after show(), since AlertDialog installs its own
            // layout when it is first shown.
            window.setContentView(R.layout.dialog_is_no);
            TextView txt_title = (TextView) window.findViewById(R.id.txt_title);
            TextView txt_msg = (TextView) window.findViewById(R.id.txt_msg);
            // The message is capped at the screen height minus 200dp and made scrollable, so long
            // text scrolls instead of pushing the buttons off screen.
            txt_msg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
            txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
            TextView btn_ensure = (TextView) window.findViewById(R.id.btn_ensure);
            TextView btn_cancle = (TextView) window.findViewById(R.id.btn_cancle);
            txt_title.setText(R.string.tips);
            txt_msg.setText(R.string.is_close_sign);
            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showDialog2();
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    public void showDialog2() {
        // Second confirmation, reusing dialog_is_no with relabelled buttons; only its ensure
        // button calls closeSign.
        dialog2 = new AlertDialog.Builder(this).create();
        dialog2.show();
        Window window2 = dialog2.getWindow();
        if (window2 != null) {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window2.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window2.setContentView(R.layout.dialog_is_no);
            TextView txt_title = (TextView) window2.findViewById(R.id.txt_title);
            TextView txt_msg = (TextView) window2.findViewById(R.id.txt_msg);
            txt_msg.setMaxHeight(ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(200));
            txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
            TextView btn_ensure = (TextView) window2.findViewById(R.id.btn_ensure);
            TextView btn_cancle = (TextView) window2.findViewById(R.id.btn_cancle);
            txt_title.setText(R.string.tips);
            txt_msg.setText(R.string.close_sign_cantnot_sign);
            btn_ensure.setText(R.string.ensure_close);
            btn_ensure.setTextColor(getResources().getColor(R.color.main_black_9));
            btn_cancle.setText(R.string.i_think);
            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    closeSign();
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                }
            });
        }
    }


    private GPSDialog gpsDialog;

    /**
     * 打开GPS
     */
    private void openGPS() {
        // The result comes back to onActivityResult under OPENGPS_REQUETCODE.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), OPENGPS_REQUETCODE);
    }
}
