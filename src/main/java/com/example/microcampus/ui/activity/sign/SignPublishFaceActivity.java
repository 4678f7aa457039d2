/*
 * Lets a user publish a face-to-face sign-in with a title and a chosen place. The title watcher
 * enables the toolbar publish button. The address row opens SignCheckAddressActivity, and its
 * result fills lat, lng and address and shows a marker on the otherwise hidden map. The publish
 * button checks map permissions before publicSign validates the input and posts it. onResume and
 * the GPS dialog keep asking for location services, and the lifecycle overrides forward to the map
 * view.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

/**
 * 面对面签到 发布签到
 */
public class SignPublishFaceActivity extends BaseActivity implements TextWatcher, GPSDialog.OnClickListener {

    @BindView(R.id.et_sign_publish_title)
    EditText etSignPublishTitle;
    @BindView(R.id.map_sign_publish)
    TextureMapView mMapView;
    /**
     * Request code for SignCheckAddressActivity; onActivityResult accepts its coordinates only
     * when the result code is RESULT_CODE.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;
    /**
     * 0 means no location has been chosen yet; publicSign rejects either coordinate being exactly
     * 0.
     */
    private double lat = 0;
    private double lng = 0;
    private String address;
    BaiduMap mBaiduMap;
    private GPSDialog dialog;
    /**
     * Request code for the system location settings screen opened from the GPS dialog.
     */
    public static final int OPENGPS_REQUETCODE = 11;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_publish_face;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.face_to_face_sign);
        showRightTV(getString(R.string.release));
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        // Starts the publish button in the same gray style that afterTextChanged uses for an empty
        // title.
        tvToolbarRight.setBackgroundResource(R.drawable.btn_select_bg_white_corner_border);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.navigation_text_normal));
        etSignPublishTitle.addTextChangedListener(this);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.closeKeyBord(SignPublishFaceActivity.this);
                // Without the map permissions, HelpActivity starts with request code 10001. When
                // it answers PERMISSIONS_GRANTED, onActivityResult calls publicSign, so publishing
                // continues without a second tap.
                if (!PermissionsChecker.checkPermissions(SignPublishFaceActivity.this,
                        PermissonsConstant.BAIDU_MAP_PERMISSION)) {
                    HelpActivity.startActivityForResult(SignPublishFaceActivity.this,
                            10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
                } else {
                    publicSign();
                }
            }
        });
        // setMapView leaves the map hidden until setLocation shows it after an address is chosen.
        setMapView();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 发布活动
     */
    private void publicSign() {
        // The title is trimmed, so one made only of spaces is rejected like an empty one.
        String title = etSignPublishTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, getString(R.string.input_activity_theme));
            return;
        }
        // All three values come from the address result; an empty address or a zero coordinate
        // stops here.
        if (TextUtils.isEmpty(address) || lat == 0 || lng == 0) {
            ToastUtil.showShort(this, getString(R.string.select_address_or_location));
            return;
        }
        SignEntity signEntity = new SignEntity();
        signEntity.setActivity_type(1);//签到类型 0 课程 , 1 面对面签到
        signEntity.setName(title);
        // sign_in_type 1 with activity_type 1 is the pair the list adapter routes to
        // SignFaceToFaceShowActivity.
        signEntity.setSign_in_type(1);
        signEntity.setAddress(address);
        signEntity.setLatitude(lat);
        signEntity.setLongitude(lng);
        HttpPost.getDataDialog(this, SignApiPresent.addActivitySignIn(signEntity, "", 0, ""),
                new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        String status = FastJsonTo.StringToObject(SignPublishFaceActivity.this, data, String.class);
                        // A non-empty status counts as success; anything else, including a null
                        // parse, shows the failure toast and keeps the screen open for another
                        // try.
                        if (!TextUtils.isEmpty(status)) {
                            IsSuccessedToast.makeText(SignPublishFaceActivity.this,
                                    true, getString(R.string.publish_success), Toast.LENGTH_SHORT)
                                    .show();
                            // Hands RESULTCODE_PUBLISH back to the caller before finishing.
                            readyGoBackResult(SignListOneActivity.RESULTCODE_PUBLISH,null);
                            finish();
                        } else {
                            IsSuccessedToast.makeText(SignPublishFaceActivity.this,
                                    false, getString(R.string.publish_fail), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(SignPublishFaceActivity.this, error);
                    }
                });
    }

    private void setMapView() {
        mMapView.showZoomControls(false);
        // Hidden until setLocation runs after an address is picked.
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        //设置地图是否可拖动
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        //改变地图缩放等级
        MapStatus mapStatus = new MapStatus.Builder().zoom(17).build();
        MapStatusUpdate msU = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(msU);
    }

    //设置定位图标
    private void setLocation(double lat, double lng) {
        // Clearing first keeps a single marker when the address is picked again. The camera then
        // animates to the point before the marker is added and the map is shown.
        mBaiduMap.clear();
        LatLng point = new LatLng(lat, lng);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        OverlayOptions overlayOptions = new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        mBaiduMap.addOverlay(overlayOptions);
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every change to the title re-checks the publish button; whitespace-only counts as empty
        // and disables it.
        String title = etSignPublishTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            tvToolbarRight.setBackgroundResource(R.drawable.btn_select_bg_white_corner_border);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.navigation_text_normal));
            tvToolbarRight.setEnabled(false);
        } else {
            tvToolbarRight.setBackgroundResource(R.drawable.btn_select_corner_red);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
            tvToolbarRight.setEnabled(true);
        }
    }

    /**
     * 点击选择地址
     */
    @OnClick(R.id.rl_sign_publish_address)
    public void onClick() {
        BaseTools.closeKeyBord(this);
        // The result comes back to onActivityResult under REQUEST_CODE.
        readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause(),实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume(), 实现地图生命周期管理
        mMapView.onResume();
        // Runs on every resume, including the return from the settings screen, so the GPS dialog
        // reappears while location services stay off.
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy(),实现地图生命周期管理
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // mMapView is set to null after its own onDestroy, so no map call may follow in this
        // activity.
        mMapView = null;
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing extras read as 0, which publicSign then treats as no location.
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(lat, lng);
        }
        if (requestCode == 10001) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                publicSign();
            }
        }
        if (requestCode == OPENGPS_REQUETCODE) {
            // Only a RESULT_OK return with location still off shows the dialog here.
            if (resultCode == RESULT_OK && !BaseTools.isOPen(this)) {
                dialog.showDialog();
            }
        }
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Declining to turn on location ends the screen.
        finish();
    }

    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }
}
