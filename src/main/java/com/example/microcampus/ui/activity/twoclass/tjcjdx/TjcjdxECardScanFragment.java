/*
 * Scans QR codes for an e-card check-in and submits a matching one to the server. A code must
 * start with "ECard"; the rest is parsed as JSON into an ECardEntity. The card is dropped if its
 * timestamp is over 30 seconds old or its id differs from the activity id passed to getFragment;
 * otherwise it is sent through TwoClassApiPresent.Check. On status "1" the host activity gets
 * RESULT_OK, a ClockMessage is posted on EventBus and the activity finishes. Spotting stops when a
 * code arrives, and each rejection or failure restarts it. The camera follows onStart and onStop,
 * and a location client runs until onDestroyView.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import org.greenrobot.eventbus.EventBus;

public class TjcjdxECardScanFragment extends BaseFragment implements QRCodeView.Delegate{

  @BindView(R.id.zv_sign_scan_view)
  ZXingView zvSignScanView;
  @BindView(R.id.rl_sign_scan_scan)
  RelativeLayout rlSignScanScan;
  @BindView(R.id.tv_sign_scan_star_scan)
  TextView tvSignScanStarScan;

  LocationClient mLocClient;
  /**
   * Activity id that scanned cards must match; stays empty when the fragment is created without an
   * arguments bundle.
   */
  private String cid = "";
  private double latitude = 0;
  private double longitude = 0;

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.fragment_sign_scan;
  }

  @Override
  protected void initViewsAndEvents() {

    Bundle bundle =getArguments();
    if(bundle!=null){
      cid = bundle.getString("id");
    }
    zvSignScanView.setDelegate(this);
    rlSignScanScan.setVisibility(View.VISIBLE);
    tvSignScanStarScan.setVisibility(View.GONE);

    zvSignScanView.getScanBoxView().setScanLineColor(this.getResources().getColor(TwoClassUtil.ZView()));
    zvSignScanView.getScanBoxView().setCornerColor(this.getResources().getColor(TwoClassUtil.ZView()));
    initLocation();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Camera and spotting start on every onStart, so coming back to the fragment resumes scanning
    // even if an earlier code left spotting stopped.
    zvSignScanView.startCamera();
    zvSignScanView.showScanRect();
    zvSignScanView.startSpot();
  }

  @Override
  public void onStop() {
    zvSignScanView.stopCamera();
    super.onStop();
  }

  @Override
  protected void loadData() {
  }

  public static Fragment getFragment(String cid){
    Bundle bundle=new Bundle();
    bundle.putString("id",cid);
    Fragment fragment = new TjcjdxECardScanFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    zvSignScanView.onDestroy();
    // mLocClient is created during view setup, so it exists here even when the permission screen
    // was shown instead of starting it.
    mLocClient.stop();

    super.onDestroyView();
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(200);
  }

  /**
   * Spotting stops first so no further codes arrive while this one is handled. "ECard{...}" passes
   * the prefix test and "{...}" goes to signIn. "ECard" alone fails the length check (5 is not >
   * 5), and spotting restarts without a message.
   */
  @Override
  public void onScanQRCodeSuccess(String result) {
    zvSignScanView.stopSpot();
    if(!TextUtils.isEmpty(result)&&result.length()>5){
      if("ECard".equals(result.substring(0,5))){
        signIn(result.substring(5,result.length()));
      }else{
        ToastUtil.showCenter(getActivity(),"请扫描对应的早打卡");
        zvSignScanView.startSpot();
      }
    }else {
      zvSignScanView.startSpot();
    }
  }

  private void signIn(String data){
    ECardEntity eCard;
    try {
      eCard = JSON.parseObject(data, ECardEntity.class);
    } catch (JSONException e) {
      zvSignScanView.startSpot();
      return;
    }

    // The timestamp is in seconds. With the clock at 1000 s, a stamp of 975 (25 s old) is accepted
    // and 960 (40 s old) is refused. A card without a timestamp skips the age check.
    if(!TextUtils.isEmpty(eCard.getTimestamp())){
      int time = Integer.parseInt(eCard.getTimestamp());
      if((System.currentTimeMillis()/1000-time)>30){
        ToastUtil.showCenter(getContext(),"二维码已过期，请重新扫描");
        zvSignScanView.startSpot();
      }else {
        setCheck(eCard);
      }
    }else {
      setCheck(eCard);
    }
  }

  private void setCheck(final ECardEntity eCard) {
    // Only cards for this fragment's activity id are sent; their id, sn, type and name go to
    // Check.
    if(cid.equals(eCard.getId())){
      TwoClassHttpPost.getDataDialog(this,
          TwoClassApiPresent.Check(eCard.getId(),
              eCard.getSn(),
              eCard.getType(),
              eCard.getName()),
          new SuccessListenter() {
            @Override
            public void success(String str) {
              String status = FastJsonTo.StringToObject1(getActivity(), str, String.class);
              // Any status other than "1", including an empty one, just resumes scanning without a
              // message, unlike fail, which shows the error text.
              if(!TextUtils.isEmpty(status)&&"1".equals(status)){
                vibrate();
                getActivity().setResult(Activity.RESULT_OK);
                EventBus.getDefault().post(new ClockMessage(  1));
                getActivity().finish();
              }else{
                zvSignScanView.startSpot();
              }
            }

            @Override
            public void fail(String err) {
              zvSignScanView.startSpot();
              ToastUtil.showCenter(getActivity(),err);
            }
          });
    }else {
      ToastUtil.showCenter(getActivity(), "请扫描对应的打卡活动");
      zvSignScanView.startSpot();
    }
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Decodes Base64 text to a String using the platform default charset. Empty input or an empty
   * decode result gives "".
   */
  public static String decodeImAdd(String base64) {
    if (!TextUtils.isEmpty(base64)) {
      byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
      if (bytes != null && bytes.length > 0) {
        return new String(bytes);
      }
    }
    return "";
  }

  /**
   * Keeps only the latest coordinates; a null fix is skipped, so the previous values stay.
   */
  private BDLocationListener mBDLocationListener=new BDLocationListener() {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
      if (bdLocation == null) {
        return;
      }
      latitude = bdLocation.getLatitude();
      longitude = bdLocation.getLongitude();
    }
  };

  private void initLocation() {
    mLocClient = new com.baidu.location.LocationClient(getActivity().getApplicationContext());
    mLocClient.registerLocationListener(mBDLocationListener);
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(
        LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
    option.setCoorType("bd09ll");//设置返回的定位结果坐标系
    option.setScanSpan(1000);//设置发起定位请求的间隔
    option.setOpenGps(true);
    option.setIsNeedAddress(true);
    mLocClient.setLocOption(option);

    // Without the location permission the client is configured but not started here, and
    // HelpActivity is launched with request code 10001.
    if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
      mLocClient.start();
    } else {
      HelpActivity.startActivityForResult(getActivity(), 10001,
          PermissonsConstant.BAIDU_MAP_PERMISSION);
    }
  }

}
