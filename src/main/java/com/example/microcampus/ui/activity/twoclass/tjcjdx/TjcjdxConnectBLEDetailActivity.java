/*
 * Listens to one Bluetooth LE characteristic and turns each newline-terminated message into a
 * server check, listing every reply. getBundleExtras supplies the device, service and
 * characteristic UUIDs, record id and type, which initViewsAndEvents relies on when it builds the
 * list and subscribes through BleManager's notify. Incoming chunks collect in dataStr on the UI
 * thread until a newline arrives. The buffered text then goes to scannerSubmit when type is 0, or
 * to TeaCardCheck otherwise, and each parsed ToastEntity reply is added to dataList, which the
 * adapter shares.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描蓝牙信息
 */
public class TjcjdxConnectBLEDetailActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView_connect_ble_detail)
    XRecyclerView xRecyclerViewConnectBLEDetail;
    private TjcjdxConnectBLEDetailAdapter adapter;

    /**
     * Null when no device was passed; in that case no subscription is made and the list stays
     * empty.
     */
    private BleDevice bleDevice = null;
    private String uuid_service = "";
    private String uuid_indicate = "";
    /**
     * Holds received text not yet ended by a newline; it is emptied after each message is sent.
     */
    private String dataStr = "";
    private String cid = "";
    /**
     * 0 selects the sign-in title and scannerSubmit; any other value selects the clock-in title
     * and TeaCardCheck.
     */
    private int type = 0;

    /**
     * The same list instance is given to the adapter, so adding to it and calling
     * notifyDataSetChanged is how new replies appear.
     */
    private List<ToastEntity> dataList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_connect_ble_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // type must already be set here, which is why getBundleExtras has to run before this
        // method.
        if (type == 0) {
            setTwoClassBlackTitleShow("签到情况");
        } else {
            setTwoClassBlackTitleShow("打卡情况");
        }

        adapter = new TjcjdxConnectBLEDetailAdapter(this, dataList, type);
        xRecyclerViewConnectBLEDetail.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are turned off because rows come only from device
        // messages, not from paged requests.
        xRecyclerViewConnectBLEDetail.setPullRefreshEnabled(false);
        xRecyclerViewConnectBLEDetail.setLoadingMoreEnabled(false);
        xRecyclerViewConnectBLEDetail.setAdapter(adapter);


        // Subscribing after the adapter exists means any reply an upload produces has a list to go
        // into.
        if (bleDevice != null) {
            indicate(bleDevice, uuid_service, uuid_indicate);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getParcelable returns null when the "entity" extra is absent, which skips the
        // subscription above.
        bleDevice = extras.getParcelable("entity");
        uuid_service = extras.getString("uuid_service");
        uuid_indicate = extras.getString("uuid_indicate");
        cid = extras.getString("id");
        type = extras.getInt("type");
    }

    // 接收指定蓝牙设备的数据
    private void indicate(BleDevice bleDevice, String uuid_service, String uuid_indicate) {
        BleManager.getInstance().notify(
                bleDevice,
                uuid_service,
                uuid_indicate,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("扫描成功了-->", "-----");
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("错误信息-->", exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // Every callback is posted to the UI thread, so dataStr and dataList are
                        // only changed on one thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // new String(data) uses the platform default charset. A message
                                // can span several notifications: for example, "AB" followed by
                                // "C\n" gives "ABC" once the newline arrives.
                                dataStr = dataStr + new String(data);
                                if (dataStr.contains("\n")) {
                                    // Every newline in the buffer is removed, not just the last
                                    // one, so any text after a newline in the same chunk becomes
                                    // part of this message.
                                    dataStr = dataStr.replace("\n", "");
                                    LogUtil.e("s1--->", dataStr);

                                    if (type == 0) {
                                        uploadData();
                                    } else {
                                        uploadData2();
                                    }
                                    // The buffer is cleared only after the upload call returns,
                                    // because uploadData and uploadData2 read dataStr while
                                    // building the request.
                                    dataStr = "";
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Sends the buffered message as a sign-in scan for the record id and appends the parsed reply
     * to the list.
     */
    private void uploadData() {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.scannerSubmit(cid, dataStr), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity entity = FastJsonTo.StringToObject(TjcjdxConnectBLEDetailActivity.this, result, ToastEntity.class);
                // A reply that fails to parse adds no row; only fail shows a message.
                if (entity != null) {
                    dataList.add(entity);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewConnectBLEDetail.smoothScrollToPosition(dataList.size());
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(TjcjdxConnectBLEDetailActivity.this, message);
            }
        });
    }

    /**
     * Same flow as uploadData, but the buffer goes to TeaCardCheck. Replies from both paths go
     * into the same list.
     */
    private void uploadData2() {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaCardCheck(cid, dataStr), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity entity = FastJsonTo.StringToObject(TjcjdxConnectBLEDetailActivity.this, result, ToastEntity.class);
                if (entity != null) {
                    dataList.add(entity);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewConnectBLEDetail.smoothScrollToPosition(dataList.size());
                }
            }

            @Override
            public void fail(String message) {
                // A failed check only shows a toast; the list is left unchanged and the next
                // message is handled normally.
                ToastUtil.showShort(TjcjdxConnectBLEDetailActivity.this, message);
            }
        });
    }

}
