/*
 * Gathers the details of a fixed-point sign-in activity (title, type, date, start and end time,
 * radius, a map location and a list of people) and posts them to the server. Popup pickers write
 * their choices into the text views and the time and type fields, while results from other screens
 * arrive in onActivityResult and fill the location fields, the people JSON and the people adapter.
 * publicSign checks the inputs in a fixed order, stops at the first missing one with a toast, then
 * builds a SignEntity and sends it. The map stays hidden until a location comes back, and every
 * resume checks GPS, offering the system settings or closing the screen.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.dialog.SignTypeSelectWindow;
import com.example.microcampus.dialog.TimeSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

import java.util.List;

public class SignPublishPointActivity extends BaseActivity implements GPSDialog.OnClickListener {
    @BindView(R.id.et_sign_publish_title)
    EditText etSignPublishTitle;
    @BindView(R.id.tv_sign_publish_date)
    TextView tvSignPublishDate;
    @BindView(R.id.tv_sign_publish_time)
    TextView tvSignPublishTime;
    @BindView(R.id.iv_sign_publish_add_people)
    ImageView ivSignPublishAddPeople;
    @BindView(R.id.recyclerView_sign_publish_add_people)
    RecyclerView recyclerViewSignPublishAddPeople;
    @BindView(R.id.map_sign_publish)
    TextureMapView mMapView;
    @BindView(R.id.ll_sign_publish_add_people1)
    LinearLayout llSignPublishAddPeople1;
    @BindView(R.id.ll_sign_publish_add_people2)
    LinearLayout llSignPublishAddPeople2;
    @BindView(R.id.tv_sign_publish_type)
    TextView tvSignPublishType;
    @BindView(R.id.cb_sign_public_point)
    CheckBox cbSignPublicPoint;
    @BindView(R.id.scl_sign_publish)
    ScrollView sclSignPublish;
    @BindView(R.id.edt_publish_sign_in_radius)
    EditText edtSignInRadius;
    /**
     * Set only by the time popup callback; while either is empty, publicSign refuses to publish.
     */
    private String star_Time = "";
    private String end_Time = "";
    /**
     * Position index reported by the type popup, 0 until one is chosen, and sent as the entity's
     * sign-in type.
     */
    private int sign_in_type = 0;
    BaiduMap mBaiduMap;
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    TimeSelectWindow timeSelectWindow;
    DateSelectWindow dateSelectWindow;
    SignTypeSelectWindow signTypeSelectWindow;
    /**
     * Sent with the address screen request; the result code then tells an address result
     * (RESULT_CODE) apart from a people result (HIERARCHY_RESULT_CODE).
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 102;
    /**
     * Raw JSON array of LevelData from the people result, passed unchanged to the publish request.
     */
    private String jsonStringPerple;
    public static final int HIERARCHY_RESULT_CODE = 201;
    private String address;
    /**
     * 0.0 marks "no location picked"; publicSign rejects the form if either coordinate is exactly
     * 0.0.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    private GPSDialog dialog;
    /**
     * Request code for the system location settings screen; when that screen returns,
     * onActivityResult checks GPS again.
     */
    public static final int OPENGPS_REQUETCODE =11;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_publish_point;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Mirrors the checkbox, 1 when checked and 0 otherwise, and is sent with the publish request.
     */
    int is_message = 1;

    @Override
    protected void initViewsAndEvents() {
        // Also done in onStart, so the window is not dimmed when the activity comes back to the
        // foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setGrayTitleShow();
        toolbarTitle.setText(R.string.fixed_point_sign);
        showRightTV(getString(R.string.release));
        // Must exist before onResume, which shows it when GPS is off; its buttons call
        // onClickEnsure and onClickCancle.
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        tvToolbarRight.setBackgroundResource(R.drawable.btn_select_corner_red);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));

        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before validation, so any error toast is not covered by
                // it.
                BaseTools.closeKeyBord(SignPublishPointActivity.this);
                publicSign();
            }
        });
        recyclerViewSignPublishAddPeople.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        recyclerViewSignPublishAddPeople.setAdapter(leveDataItemMoreAdapter);
        setMapView();

        // The popups are built once here; onClick rebuilds one only if it is null, and a rebuilt
        // one has no result listener attached.
        timeSelectWindow = new TimeSelectWindow(this, "");
        timeSelectWindow.setOnItemClickListener(new TimeSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String start_timeStr, String end_timeStr) {
                star_Time = start_timeStr;
                end_Time = end_timeStr;
                // Start and end are shown joined by a hyphen, while the raw strings are kept for
                // building the timestamps.
                tvSignPublishTime.setText(start_timeStr + "-" + end_timeStr);
            }
        });
        dateSelectWindow = new DateSelectWindow(this);
        dateSelectWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                tvSignPublishDate.setText(timestr);
            }
        });
        signTypeSelectWindow = new SignTypeSelectWindow(this);
        signTypeSelectWindow.setOnItemClickListener(new SignTypeSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timeStr, int position) {
                // Only the label is validated later, so sign_in_type keeps its value until the
                // popup reports a new one.
                sign_in_type = position;
                tvSignPublishType.setText(timeStr);
            }
        });
        llSignPublishAddPeople1.setVisibility(View.GONE);
        llSignPublishAddPeople2.setVisibility(View.VISIBLE);

        // Takes the checkbox's starting state from the layout; later changes arrive through
        // onClick.
        if (cbSignPublicPoint.isChecked()) {
            is_message = 1;
        }else{
            is_message = 0;
        }
        // Any scroll of the form hides the soft keyboard.
        sclSignPublish.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                BaseTools.closeKeyBord(SignPublishPointActivity.this);
            }
        });

    }

    /**
     * Checks run in order (title, type label, date, both times, radius, address with coordinates,
     * at least one person); the first gap shows its toast and returns without a request.
     */
    private void publicSign() {
        String title = etSignPublishTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, getString(R.string.input_activity_theme));
            return;
        }
        String signType = tvSignPublishType.getText().toString().trim();
        if (TextUtils.isEmpty(signType)) {
            ToastUtil.showShort(this, getString(R.string.select_activity_type));
            return;
        }
        String data = tvSignPublishDate.getText().toString().trim();
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showShort(this, getString(R.string.select_activity_time));
            return;
        }
        if (TextUtils.isEmpty(star_Time) || TextUtils.isEmpty(end_Time)) {
            ToastUtil.showShort(this, getString(R.string.select_sign_time));
            return;
        }
        String radius = edtSignInRadius.getText().toString().trim();
        if (TextUtils.isEmpty(radius)) {
            ToastUtil.showShort(this, getString(R.string.input_sign_in_radius));
            return;
        }

        // A location counts only if an address string came back and neither coordinate is exactly
        // 0.0.
        if (TextUtils.isEmpty(address) || lat == 0.0 || lng == 0.0) {
            ToastUtil.showShort(this, getString(R.string.select_address_or_location));
            return;
        }

        if (leveDataItemMoreAdapter.getDataSource().size() == 0) {
            ToastUtil.showShort(this, getString(R.string.select_sign_people));
            return;
        }

        // The date text goes through BaseTools.dataToString and back through GetSStoDate to get a
        // date string, which is then combined with each time and converted again, so start and end
        // share the chosen day.
        String date = BaseTools.GetSStoDate(BaseTools.dataToString(data));
        String sign_start = BaseTools.dataToString(date + " " + star_Time);
        String sign_end = BaseTools.dataToString(date + " " + end_Time);
        SignEntity signEntity = new SignEntity();

        // Fixed at 0 for every entity published from this screen.
        signEntity.setActivity_type(0);
        signEntity.setName(title);
        signEntity.setSign_in_start(sign_start);
        signEntity.setSign_in_end(sign_end);
        signEntity.setSign_in_type(sign_in_type);
        signEntity.setAddress(address);
        signEntity.setLatitude(lat);
        signEntity.setLongitude(lng);
        signEntity.setSign_radius(radius);

        // Sends the entity, the converted date, the is_message flag and the people JSON in one
        // request.
        HttpPost.getDataDialog(this, SignApiPresent.addActivitySignIn(signEntity, BaseTools.dataToString(data), is_message,jsonStringPerple), new SuccessListenter() {
            @Override
            public void success(String result) {
                // The publish counts as done only if the result parses to a non-empty string; then
                // RESULTCODE_PUBLISH goes back to the caller and the screen closes.
                String isSuccess = FastJsonTo.StringToObject(SignPublishPointActivity.this,result,String.class);
                if(!TextUtils.isEmpty(isSuccess)){
                    IsSuccessedToast.makeText(SignPublishPointActivity.this,true,getString(R.string.publish_success),Toast.LENGTH_SHORT).show();
                    readyGoBackResult(SignListOneActivity.RESULTCODE_PUBLISH,null);
                    finish();
                }else{
                    IsSuccessedToast.makeText(SignPublishPointActivity.this,false,getString(R.string.publish_fail),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SignPublishPointActivity.this, error);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The map starts hidden at zoom 17 with scroll gestures on; setLocation reveals it once a
     * point is known.
     */
    private void setMapView() {
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setScrollGesturesEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);
        // 地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17.0f);
        MapStatus mapStatus = builder.build();
        // 地图状态更新工厂
        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory
                .newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdateFactory);
    }

    /**
     * 设置定位
     */
    private void setLocation(double latitude, double longitude) {

        // Removes the previous marker, so each new location leaves one marker on the map.
        mBaiduMap.clear();
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdateFactory = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(mapStatusUpdateFactory);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        OverlayOptions option = new MarkerOptions().position(ll)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        // The map first becomes visible here, after a location result.
        mMapView.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.tv_sign_publish_type, R.id.tv_sign_publish_date, R.id.tv_sign_publish_time, R.id.cb_sign_public_point})
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.tv_sign_publish_date://点击 选择日期
                if (null == dateSelectWindow) {
                    dateSelectWindow = new DateSelectWindow(this);
                }
                dateSelectWindow.showAsDropDown(view);
                break;
            case R.id.tv_sign_publish_time://点击 选择时间
                if (null == timeSelectWindow) {
                    timeSelectWindow = new TimeSelectWindow(this, "");
                }
                timeSelectWindow.showAsDropDown(view);
                break;
            // Android toggles the checkbox before the click listener runs, so isChecked already
            // gives the new state.
            case R.id.cb_sign_public_point:
                if (cbSignPublicPoint.isChecked()) {
                    is_message = 1;
                }else{
                    is_message = 0;
                }
                break;
            case R.id.tv_sign_publish_type:
                if(null == signTypeSelectWindow){
                    signTypeSelectWindow = new SignTypeSelectWindow(this);
                }
                signTypeSelectWindow.showAsDropDown(view);
                break;
        }
    }

    /**
     * Opens the address screen; its answer arrives in onActivityResult with REQUEST_CODE.
     */
    @OnClick(R.id.rl_sign_publish_address)
    public void onClick() {
        BaseTools.closeKeyBord(this);
        readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
    }

    @Override
    protected void onPause() {
        // The map view is paused, resumed and destroyed together with the activity, as the Baidu
        // map SDK expects.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        // GPS is checked on each resume, so the dialog returns until BaseTools.isOPen reports true
        // or the user cancels.
        if(!BaseTools.isOPen(this)){
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address result stores the coordinates and address, then centres the map on them with
        // a marker.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            lat = data.getDoubleExtra("latitude", 0.0);
            lng = data.getDoubleExtra("longitude", 0.0);
            address = data.getStringExtra("address");
            setLocation(lat, lng);
        }
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            jsonStringPerple = data.getStringExtra("json_string");
            try {
                // The parsed list replaces the adapter's data; on a parse error a toast is shown
                // and the adapter keeps its previous data.
                List<LevelData> newsData = JSON.parseArray(jsonStringPerple, LevelData.class);
                leveDataItemMoreAdapter.setData(newsData);
                if (null != newsData && newsData.size() > 0) {
                    llSignPublishAddPeople1.setVisibility(View.GONE);
                    llSignPublishAddPeople2.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }

        }
        // Coming back from the location settings screen repeats the GPS check.
        if(requestCode == OPENGPS_REQUETCODE && resultCode == Activity.RESULT_OK){
            if(!BaseTools.isOPen(this)){
                dialog.showDialog();
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    /**
     * Declining the GPS dialog closes the screen without publishing.
     */
    @Override
    public void onClickCancle() {
        finish();
    }

    /**
     * 打开GPS设置界面
     */
    private void openGPS(){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent,OPENGPS_REQUETCODE);
    }

    @Override
    protected void loadData() {

    }
}
