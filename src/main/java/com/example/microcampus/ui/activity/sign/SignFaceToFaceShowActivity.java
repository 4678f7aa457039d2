/*
 * Shows a read-only view of a face-to-face sign-in. It fills the title, publisher row and signed
 * or unsigned icon from the passed SignEntity. It also shows a map centred on the entity's
 * coordinates with a marker, and hides the sign, people and reposition controls. The entity
 * arrives through getBundleExtras and is read by initViewsAndEvents, which builds the map through
 * setMapView and then setLocation. The pause, resume and destroy callbacks are forwarded to the
 * MapView, and on destroy the location layer is switched off first.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 面对面签到 查看界面
 */
public class SignFaceToFaceShowActivity extends BaseActivity {
    @BindView(R.id.tv_face_to_face_sign_title)
    TextView tvFaceToFaceSignTitle;
    /**
     * The map is drawn square: setMapView sets its height to the screen width.
     */
    @BindView(R.id.framelayout_face_to_face_sign_map)
    MapView mMapView;
    @BindView(R.id.iv_face_to_face_sign_state)
    ImageView ivFaceToFaceSignState;
    @BindView(R.id.tv_face_to_face_sign_sign)
    TextView tvFaceToFaceSignSign;
    @BindView(R.id.tv_sign_face_to_face_seePeopele)
    TextView tvSignFaceToFaceSeePeopele;
    @BindView(R.id.tv_dormitory_sign_publisher)
    TextView tvDormitorySignPublisher;
    @BindView(R.id.ll_dormitory_sign_publisher)
    LinearLayout llDormitorySignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Obtained in setMapView; onDestroy dereferences it, so initViewsAndEvents must have run
     * before the activity is destroyed.
     */
    BaiduMap mBaiduMap;
    /**
     * May be null when the bundle lacks the key, so every use below checks it first.
     */
    SignEntity signEntity;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Missing "signEntity" key leaves the field null, which the view setup handles with empty
        // texts and the unsigned icon.
        signEntity = (SignEntity) bundle.getSerializable("signEntity");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_face_to_face;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.face_to_face_sign);
        setGrayTitleShow();
        // These action views are hidden because this screen only displays an existing sign-in.
        tvSignFaceToFaceSeePeopele.setVisibility(View.GONE);
        tvFaceToFaceSignSign.setVisibility(View.GONE);
        ivReposition.setVisibility(View.GONE);
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvFaceToFaceSignTitle.setText(signEntity.getName());
        } else {
            tvFaceToFaceSignTitle.setText("");
        }
        // With no publisher the whole row is hidden, not just left blank.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }
        setMapView();
        // The signed state depends only on whether sign_in_date is non-empty; a null entity or ""
        // date both give the unsigned icon.
        if (signEntity == null || TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivFaceToFaceSignState.setImageResource(R.mipmap.ic_no_sign);
        } else {
            ivFaceToFaceSignState.setImageResource(R.mipmap.ic_had_sign);
        }
    }

    @Override
    protected void loadData() {

    }

    private void setMapView() {
        //设置mapview宽高
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        // Height equals screen width, so a 1080 px wide screen gives a 1080 px tall map; the cast
        // requires the map's parent to be a RelativeLayout.
        para.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(para);
        // 不显示缩放比例尺
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定义 地图状态 的生成信息
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        //通过构造 地图状态 的生成信息，设置缩放系数
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Without an entity the map keeps zoom 17 at its default centre and gets no marker.
        if (signEntity != null) {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }
    }

    /**
     * Pans with animation to the point and adds a marker there; each call adds another marker, and
     * setMapView calls it once.
     */
    private void setLocation(double latitude, double longitude) {
        // 定义地图中心经纬度目标的LatLng对象
        LatLng latLng = new LatLng(latitude, longitude);
        //将 地图状态 更新到 latLng这个值
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        // 动画方式更新地图状态
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        // Marker被添加到地图上
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
    }

    @Override
    protected void onPause() {
        // Forwarding the activity lifecycle keeps the map view's rendering in step with the
        // screen.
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
        // The location layer is disabled before the view is destroyed; the field is then nulled,
        // so no later code may touch mMapView.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }
}
