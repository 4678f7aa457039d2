/*
 * Shows a refreshing QR code that encodes the user's card identity together with the current time.
 * loadData and ReData each build an ECardEntity on a worker thread and serialize it to JSON behind
 * an "ECard" prefix. They encode it as a 200dp bitmap, set it on the UI thread, and then schedule
 * runnable 30 seconds later, which calls ReData and so repeats the cycle. The destroyed flag and
 * onDestroy's removeCallbacks together end that loop. Two buttons open the punch-record screen and
 * the device-connection screen, both passing the same id.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

public class TjcjdxQRCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_tjcjdx_qrcode_pic)
    ImageView ivTjcjdxQrcodePic;
    @BindView(R.id.tv_tjcjdx_qrcode_punch_clock)
    TextView tvTjcjdxQrcodePunchClock;
    /**
     * Overwritten from the launch extras and sent both inside the QR payload and to the screens
     * opened from onClick.
     */
    private String id = "";
    private String title = "二维码扫描";
    /**
     * Created while the activity is constructed, so its postDelayed work runs on the main thread,
     * where the image view may be touched.
     */
    Handler handler = new Handler();
    /**
     * Only read and written on the main thread, inside runOnUiThread and onDestroy, so no extra
     * synchronization is used.
     */
    private boolean destroyed = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 定时刷新二维码
            ReData();
        }
    };

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_qrcode;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow(title);
        tvTjcjdxQrcodePunchClock.setOnClickListener(this);
        // The right-hand title button is shown here and routed to onClick, which sends the user to
        // device connection.
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("连接设备");
        tvTwoClassRight.setOnClickListener(this);
        // If the camera permission is missing, HelpActivity is opened for a result with request
        // code 10001. The QR display is set up regardless of what happens there.
        if (!PermissionsChecker.checkPermissions(TjcjdxQRCodeActivity.this, PermissonsConstant.QR_CODE_CAMERA)) {
            Intent intent = new Intent(TjcjdxQRCodeActivity.this, HelpActivity.class);
            intent.putExtra("com.example.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
            startActivityForResult(intent, 10001);
        }
        //屏幕亮度调节，最大值255
        ScreenUtil.setLight(TjcjdxQRCodeActivity.this,255);
    }

    @Override
    protected void loadData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                ECardEntity entity = new ECardEntity();
                entity.setId(id);
                entity.setSn(Constants.SN);
                entity.setType(Constants.IDENTITY);
                entity.setName(Constants.NAME);
                // Milliseconds are divided down to whole seconds and turned into a string by
                // concatenating with ""; for example 12345678 ms becomes "12345". Each refresh
                // therefore carries a new value.
                entity.setTimestamp(System.currentTimeMillis()/1000+"");//二维码生成时间戳
                // Encoding runs on this worker thread rather than the main thread; the resulting
                // bitmap is handed back through runOnUiThread.
                final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("ECard"+ JSON.toJSONString(entity),ScreenUtil.dp2px(200));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivTjcjdxQrcodePic.setImageBitmap(qrPic);
                        // A worker thread can finish after onDestroy, when removeCallbacks has
                        // nothing left to remove. This check stops that late result from starting
                        // a new 30-second cycle.
                        if (!destroyed) {
                            handler.postDelayed(runnable, 30000);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Repeats loadData's build, encode and display steps, including rescheduling itself. Each
     * cycle is thus 30 seconds plus the encode time, and only one callback is pending at a time.
     */
    private void ReData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                ECardEntity entity = new ECardEntity();
                entity.setId(id);
                entity.setSn(Constants.SN);
                entity.setType(Constants.IDENTITY);
                entity.setName(Constants.NAME);
                entity.setTimestamp(System.currentTimeMillis()/1000+"");//二维码生成时间戳
                final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("ECard"+ JSON.toJSONString(entity),ScreenUtil.dp2px(200));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivTjcjdxQrcodePic.setImageBitmap(qrPic);
                        if (!destroyed) {
                            handler.postDelayed(runnable, 30000);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Removes a refresh that is already queued. The destroyed flag covers one that has not yet
        // been queued.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so either default can be replaced by
        // null here.
        id = extras.getString("id");
        title = extras.getString("title");
    }

    @Override
    public void onClick(View view) {
        if(view==tvTjcjdxQrcodePunchClock){
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            // The card-record screen receives only the id.
            readyGo(TjcjdxCardRecordActivity.class,bundle);
        }else if(view==tvTwoClassRight){
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            bundle.putInt("type",1);
            // The connection list receives the id plus type 1.
            readyGo(TjcjdxConnectBLEListActivity.class,bundle);
        }
    }
}
