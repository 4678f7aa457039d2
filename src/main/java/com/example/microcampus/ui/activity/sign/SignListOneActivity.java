/*
 * Shows a pull-to-refresh list of sign-in records and opens a detail screen for a tapped record,
 * chosen by its sign-in and activity type, once fine location permission is granted. A Baidu
 * LocationClient set up at start keeps the latest coordinate in ll. That coordinate and the
 * beaconList strings go with every list request built by SignApiPresent.GetSignInData. loadData
 * asks for page 1 and shows only the "today" records, while a pull to refresh asks for page 2 and
 * merges the "today" and "tomorrow" records. Returning from a sign or publish screen with
 * RESULTCODE or RESULTCODE_PUBLISH reloads page 1, and the GPS dialog reappears on resume while
 * location is off.
 */
package com.example.microcampus.ui.activity.sign;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.entity.BeaconEntity;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignListData;
import com.example.microcampus.http.ErrorUtils;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SignListOneActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener,
        GPSDialog.OnClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Set to 1 for the today-only load and 2 for the refresh that also includes tomorrow; it is
     * reset before each request rather than incremented.
     */
    private int page = 1;
    /**
     * Request code for the screens started for a result from intoSign and onClick; a RESULTCODE or
     * RESULTCODE_PUBLISH answer under it makes onActivityResult call loadData.
     */
    public static final int REQUETCODE = 101;
    public static final int RESULTCODE = 102;
    public static final int RESULTCODE_PUBLISH = 103;
    /**
     * Request code for the system location settings screen opened by openGPS.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    SignListItemAdapter signListItemAdapter;

    @BindView(R.id.tv_sign_list_oneday_tip)
    TextView tvSignListOnedayTip;
    @BindView(R.id.ll_linearLayout)
    LinearLayout llLinearLayout;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    //坐标
    private LatLng ll;
    //定位SDK的核心类
    LocationClient mLocClient;

    /**
     * Decimal strings of beacon numbers, kept free of duplicates by setHaveBeaconEntity and sent
     * with each list request; the handler compares its size with count.
     */
    List<String> beaconList = new ArrayList<>();
    /**
     * Size of beaconList at the last handler-triggered reload, so that the handler reloads only
     * after new entries appear.
     */
    private int count = 0;
    private GPSDialog dialog;


    @Override
    protected void initViewsAndEvents() {

        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign);
        showRightIV(R.mipmap.ic_calendar, R.string.sign_query);
        ivToolbarRight.setOnClickListener(this);
        //是否开启GPS
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        // Location setup starts here, so a request built before the first fix arrives carries a
        // null ll.
        initLocation();
        llLinearLayout.setVisibility(View.GONE);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Load-more is switched off and onLoadMore does nothing, so only a pull to refresh reaches
        // onRefresh.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(this);
        signListItemAdapter = new SignListItemAdapter(this);
        xRecyclerView.setAdapter(signListItemAdapter);


        signListItemAdapter.setRecItemClick(new RecyclerItemCallback<SignEntity, SignListItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // The position is stored so onRequestPermissionsResult can open the same record
                // once the user grants permission.
                pos = position;
                if (PermissionsChecker.checkPermission(SignListOneActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    intoSign(position);
                } else {
                    ActivityCompat.requestPermissions(SignListOneActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }

            }

        });
    }

    /**
     * Position of the last tapped record, read back after the permission prompt.
     */
    private int pos;

    /**
     * Passes the position and the SignEntity in the bundle. Sign-in type 2 opens
     * SignDormitoryActivity. Types 1 and 0 both open SignCourseActivity when the activity type is
     * 0 and SignFaceToFaceActivity otherwise, and any other sign-in type opens nothing. Example:
     * type 0 with activity type 3 opens SignFaceToFaceActivity. The position must be in range of
     * the adapter's data, because get throws otherwise.
     */
    private void intoSign(int position) {
        SignEntity data = signListItemAdapter.getDataSource().get(position);
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putSerializable("signEntity", data);
        if (data.getSign_in_type() == 2) {
            //寝室签到
            readyGoForResult(SignDormitoryActivity.class, REQUETCODE, b);
        } else {
            if (data.getSign_in_type() == 1) {
                if (data.getActivity_type() == 0) {
                    //课程
                    readyGoForResult(SignCourseActivity.class, REQUETCODE, b);
                } else {
                    //活动
                    readyGoForResult(SignFaceToFaceActivity.class, REQUETCODE, b);
                }
            } else if (data.getSign_in_type() == 0) {
                if (data.getActivity_type() == 0) {
                    //课程
                    readyGoForResult(SignCourseActivity.class, REQUETCODE, b);
                } else {
                    //活动
                    readyGoForResult(SignFaceToFaceActivity.class, REQUETCODE, b);
                }
            }

        }
    }

    /**
     * Request code for the runtime ACCESS_FINE_LOCATION prompt shown when an item is tapped.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // An empty result array counts as a denial, the same as an explicit refusal, and shows
            // the Permission_Denied toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intoSign(pos);
                //跳入下一页面
            } else {
                //没有权限就提示不能签到
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        // Page 1, whose response is read only under the "today" key.
        page = 1;
        HttpPost.getStringData(this, SignApiPresent.GetSignInData(page, ll, beaconList), new SuccessLoadingListenter() {
            @Override
            public void success(String res) {
                showSuccess();
                llLinearLayout.setVisibility(View.GONE);
                SignListData data = FastJsonTo.StringToObject(SignListOneActivity.this, res, SignListData.class, "today");
                // A null result, a null record list and an empty list all lead to the empty state,
                // and the adapter keeps whatever rows it had before.
                if (data != null && data.getSignInRecord() != null && data.getSignInRecord().size() > 0) {
                    for (int i = 0; i < data.getSignInRecord().size(); i++) {
                        // Records are tagged 1 here, the same tag onRefresh gives today's records;
                        // tomorrow's records get 2.
                        data.getSignInRecord().get(i).setToday(1);
                    }
                    signListItemAdapter.setData(data.getSignInRecord());
                } else {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    showEempty("", 0);
                }
            }

            @Override
            public void fail(String error) {
                // On failure the message layout is shown with the error text and an icon picked
                // from it.
                llLinearLayout.setVisibility(View.VISIBLE);
                showError(error);
            }

            @Override
            public void before() {
                // Only this first load shows the loading view; onRefresh leaves before empty.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 2 returns both days, and the same response is parsed twice, once under "today" and
        // once under "tomorrow".
        page = 2;
        HttpPost.getStringData(this, SignApiPresent.GetSignInData(page, ll, beaconList), new SuccessLoadingListenter() {
            @Override
            public void success(String res) {
                // The one-day tip is hidden once a two-day result has arrived.
                tvSignListOnedayTip.setVisibility(View.GONE);
                llLinearLayout.setVisibility(View.GONE);
                showSuccess();
                // Today's records come first, then tomorrow's; for example, 3 today and 2 tomorrow
                // give five rows tagged 1, 1, 1, 2, 2.
                List<SignEntity> signArrayList = new ArrayList<>();
                SignListData dataOne = FastJsonTo.StringToObject(SignListOneActivity.this, res, SignListData.class, "today");
                SignListData dataTwo = FastJsonTo.StringToObject(SignListOneActivity.this, res, SignListData.class, "tomorrow");
                if (dataOne != null && dataOne.getSignInRecord() != null) {
                    for (int i = 0; i < dataOne.getSignInRecord().size(); i++) {
                        dataOne.getSignInRecord().get(i).setToday(1);
                        signArrayList.add(dataOne.getSignInRecord().get(i));
                    }
                }
                if (dataTwo != null && dataTwo.getSignInRecord() != null) {
                    for (int i = 0; i < dataTwo.getSignInRecord().size(); i++) {
                        dataTwo.getSignInRecord().get(i).setToday(2);
                        signArrayList.add(dataTwo.getSignInRecord().get(i));
                    }
                }

                // The empty state appears only when both days are missing or empty.
                if (signArrayList.size() > 0) {
                    signListItemAdapter.setData(signArrayList);

                } else {
                    llLinearLayout.setVisibility(View.VISIBLE);
                    showEempty("", 0);
                }
                // refreshComplete runs on both success and failure, so the pull indicator always
                // stops.
                xRecyclerView.refreshComplete();

            }

            @Override
            public void fail(String error) {
                llLinearLayout.setVisibility(View.VISIBLE);
                showError(error);
                xRecyclerView.refreshComplete();

            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {

    }


    /**
     * The annotation binds the two bottom buttons, and initViewsAndEvents sets the toolbar's right
     * icon directly. The publish screens are started under REQUETCODE so a RESULTCODE_PUBLISH
     * return reloads the list, while the calendar query screen expects no result.
     */
    @OnClick({R.id.rl_sign_list_bottom_point, R.id.rl_sign_list_bottom_face})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_sign_list_bottom_point) {
            readyGoForResult(SignPublishPointActivity.class, REQUETCODE);
        }
        if (v.getId() == R.id.rl_sign_list_bottom_face) {
            readyGoForResult(SignPublishFaceActivity.class, REQUETCODE);
        }
        if (v == ivToolbarRight) {
            readyGo(SignCourseQueryOneActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUETCODE && resultCode == RESULTCODE) {
            loadData();
        }
        if (requestCode == REQUETCODE && resultCode == RESULTCODE_PUBLISH) {
            loadData();
        }
        // Coming back from location settings with RESULT_OK while location is still off shows the
        // dialog again.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == Activity.RESULT_OK) {
            if (!BaseTools.isOPen(this)) {
                dialog.showDialog();
            }
        }
        // 10001 is the request code initLocation passes to HelpActivity. A PERMISSIONS_GRANTED return
        // from it starts the location client.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }

    }


    @Override
    public void onClickEnsure() {
        openGPS();
    }

    /**
     * Declining to turn on location closes this screen.
     */
    @Override
    public void onClickCancle() {
        finish();
    }

    /**
     * Adds one entry per beacon: id2 and id3 are joined and parsed as one hexadecimal number,
     * which is stored in decimal and skipped if already present. Example: "0001" and "0002" give
     * "00010002", which is 65538. A null list adds nothing, and text that is not hex or exceeds
     * the int range throws NumberFormatException.
     */
    private void setHaveBeaconEntity(List<BeaconEntity> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String id3 = list.get(i).getId3();
                String id2 = list.get(i).getId2();
                int minor = Integer.parseInt(id2 + id3, 16);
                boolean isHave = false;
                for (int m = 0; m < beaconList.size(); m++) {
                    if ((minor + "").equals(beaconList.get(m))) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    beaconList.add(minor + "");
                }
            }
        }
    }

    /**
     * Every 30 seconds posts message 1 to handler until onDestroy clears isLive. The flag is
     * checked only after each sleep and send, so one more message can follow destruction.
     */
    public class MyThread implements Runnable {

        @Override
        public void run() {
            while (isLive) {
                try {
                    Thread.sleep(30000);// 线程暂停30秒，单位毫秒
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);// 发送消息
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages run on
     * the main thread, where loadData may update views. For example, with count 2 and a beaconList
     * size of 3 it reloads and sets count to 3, and equal sizes do nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) { // 获取消息
                case 1:
                    if (beaconList.size() > count) {
                        count = beaconList.size();
                        loadData();
                    }
                    break;
            }
        }
    };

    private boolean isLive = true;

    /**
     * Starts the client at once if every BAIDU_MAP_PERMISSION permission is held. Otherwise
     * HelpActivity asks for them, and onActivityResult starts the client when they are granted.
     */
    private void initLocation() {
        //创建位置客户端
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new MyLocationListenner());
         /*
         * 设置定位条件
         */
        LocationClientOption option = new LocationClientOption();
        //设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为30s
        option.setScanSpan(30000);
        //设置返回地址信息，默认为false
        option.setIsNeedAddress(false);
        //设置是否使用gps，默认false
        option.setOpenGps(true);
        //设置是否当gps有效时，按照1s或2s频率输出gps结果，默认false
        option.setLocationNotify(false);
        //设置定位语义化结果，可以方便开发者更好地了解自己的位置信息
        option.setIsNeedLocationDescribe(true);
        //设置是否需要POI列表
        option.setIsNeedLocationPoiList(false);
        //设置杀死服务，默认false
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //设置是否开启gps模拟，默认false（不开启）
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);

        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends MyThread's loop and stops the location updates that would otherwise keep writing ll
        // after the screen is gone.
        isLive = false;
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE); // 此为设置完成后返回到获取界面
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the return from settings, so the dialog keeps
        // reappearing while BaseTools.isOPen returns false.
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
    }

    /**
     * Null or empty text falls back to the error_unknow string.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) tvMsg.setText(msg);
        else tvMsg.setText(R.string.error_unknow);
    }


    @Override
    public void showError(String msg) {
        setMsg(msg);
        ivMsg.setImageResource(ErrorUtils.getErrorImag(this, msg));
    }

    /**
     * An empty msg uses the not_data text, and img 0 uses icon_empty; any other img is used as a
     * drawable resource id.
     */
    public void showEempty(String msg, int img) {
        setMsg(TextUtils.isEmpty(msg) ? getString(R.string.not_data) : msg);
        if (img == 0) ivMsg.setImageResource(R.mipmap.icon_empty);
        else ivMsg.setImageResource(img);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null)
                return;
            // Each fix replaces ll so the next request carries the newest coordinate; a null
            // location keeps the previous one.
            ll = new LatLng(location.getLatitude(), location.getLongitude());

        }
    }

}
