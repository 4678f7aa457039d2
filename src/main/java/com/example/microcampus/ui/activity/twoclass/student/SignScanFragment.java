/*
 * Scans a QR code for a sign-in and submits it with the device's latest location, using the id
 * passed through getFragment. The camera runs from onStart to onStop. A location client started in
 * initViewsAndEvents keeps the latitude and longitude fields current through mBDLocationListener.
 * When the scanner reports a result, recognition pauses and the payload after a "TA" prefix goes
 * to signIn. Each path that does not finish the host activity resumes recognition.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

public class SignScanFragment extends BaseFragment implements QRCodeView.Delegate {

    @BindView(R.id.zv_sign_scan_view)
    ZXingView zvSignScanView;
    /**
     * Read from the "id" argument and sent with every submission. It becomes null if the bundle
     * lacks that key.
     */
    private String cid = "";

    @BindView(R.id.rl_sign_scan_scan)
    RelativeLayout rlSignScanScan;
    @BindView(R.id.tv_sign_scan_star_scan)
    TextView tvSignScanStarScan;
    /**
     * Both stay 0 until the first location fix, so a code scanned before then is submitted with 0
     * and 0.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Assigned in initLocation and stopped in onDestroyView, so initViewsAndEvents must have run
     * before the view is destroyed.
     */
    LocationClient mLocClient;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_scan;
    }

    @Override
    protected void initViewsAndEvents() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            cid = bundle.getString("id");
        }
        // Registers this fragment so scan results arrive in onScanQRCodeSuccess.
        zvSignScanView.setDelegate(this);
        rlSignScanScan.setVisibility(View.VISIBLE);
        tvSignScanStarScan.setVisibility(View.GONE);
        // The scan line and the corners both take the colour resource returned by
        // TwoClassUtil.ZView().
        zvSignScanView.getScanBoxView().setScanLineColor(getResources().getColor(TwoClassUtil.ZView()));
        zvSignScanView.getScanBoxView().setCornerColor(getResources().getColor(TwoClassUtil.ZView()));
        initLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera and recognition run only while the fragment is started; onStop releases the
        // camera.
        zvSignScanView.startCamera();
        zvSignScanView.showScanRect();
        zvSignScanView.startSpot();     // 开始识别

    }

    @Override
    public void onStop() {
        zvSignScanView.stopCamera();
        super.onStop();
    }

    /**
     * The id is stored under "id", the key initViewsAndEvents reads back.
     */
    public static Fragment getFragment(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", cid);
        SignScanFragment fragment = new SignScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner and stops location updates together with the view.
        zvSignScanView.onDestroy();
        mLocClient.stop();
        super.onDestroyView();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        // getContext() is used without a null check, so this must run while the fragment is
        // attached.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Pausing recognition first means no second result arrives while this one is handled.
        zvSignScanView.stopSpot();  // 关闭识别
        // Strings of two characters or fewer are skipped, so a bare "TA" never reaches signIn with
        // an empty payload.
        if (TextUtils.isEmpty(result) || result.length() <= 2) {
            zvSignScanView.startSpot();     // 开始识别
            return;
        }
        // Example: "TA1234" sends "1234", while "XY1234" only resumes scanning.
        if ("TA".equals(result.substring(0, 2))) {
            signIn(result.substring(2, result.length()));
        } else {
            zvSignScanView.startSpot();     // 开始识别
        }
    }

    private void signIn(String data) {
        // Sends the id, the current coordinates (longitude before latitude) and the payload
        // through a dialog-backed request.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.signSubmit(cid, longitude, latitude, data), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity otherBean = FastJsonTo.StringToObject(getActivity(), result, ToastEntity.class);
                // Only a ret of "1" counts as success. A null parse result or any other value
                // restarts scanning and shows a failure toast.
                if (otherBean != null && "1".equals(otherBean.getRet())) {
                    vibrate();
                    // The success toast is skipped only when SCHOOL_ID is "6000" and IDENTITY is
                    // 0. The vibration, result and finish still happen.
                    if (!Constants.SCHOOL_ID.equals("6000") || Constants.IDENTITY != 0) {
                        ToastUtil.showShort(getActivity(), "签到成功");
                    }
                    // Reports RESULT_OK to the activity that started the host, then closes it,
                    // which ends scanning.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    zvSignScanView.startSpot();     // 开始识别
                    ToastUtil.showShort(getActivity(), "签到失败");
                }
            }

            @Override
            public void fail(String info) {
                zvSignScanView.startSpot();     // 开始识别
                ToastUtil.showShort(getActivity(), info);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Decodes Base64 into a String with the platform default charset. Null, empty or
     * empty-decoding input returns "", and malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decodeImAdd(String address) {
        if (!TextUtils.isEmpty(address)) {
            byte[] result = Base64.decode(address, Base64.DEFAULT);
            if (result != null && result.length > 0) {
                return new String(result);
            }
        }
        return "";
    }

    private BDLocationListener mBDLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix leaves the previous coordinates in place.
            if (bdLocation == null) {
                return;
            }
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        }
    };

    //初始化定位
    private void initLocation() {
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(mBDLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // One request every 1000 ms, so the coordinates refresh about once a second while the
        // client runs.
        option.setScanSpan(1000);//设置发起定位请求的间隔
        option.setOpenGps(true);//设置使用gps
        option.setIsNeedAddress(true);//设置需要地址信息
        mLocClient.setLocOption(option);
        // Without the permissions the client is configured but not started here. A helper activity
        // is launched with request code 10001 instead.
        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(getActivity(), 10001,
                    PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

}
