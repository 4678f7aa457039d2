/*
 * Scans for nearby Bluetooth LE devices, lists them, and opens TjcjdxConnectBLEDetailActivity once
 * a tapped device connects. loadData checks permissions and then starts scan(). Scan callbacks
 * fill the shared devices list, and DeviceAdapter draws that same list. A tap on a row goes to
 * connect(), which stops the scan, picks the first notifying characteristic and passes it to the
 * detail page together with the device, id and type. Pull-to-refresh starts a new scan. Leaving
 * the page cancels any scan still running.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索附近的读卡蓝牙设备，点击连接后打开 TjcjdxConnectBLEDetailActivity 接收刷卡数据。
 * "id" 为活动 id，"type" 原样交给详情页。
 */
public class TjcjdxConnectBLEListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_connect_ble_list)
    XRecyclerView xRecyclerViewConnectBLEList;

    /**
     * Neither value is used on this page; both are only forwarded in the bundle built in
     * onConnectSuccess.
     */
    private String id = "";
    private int type = 0;
    /**
     * Shared by the scan callbacks, which write it, and DeviceAdapter, which reads it; it is
     * cleared at the start of every scan.
     */
    private final List<BleDevice> devices = new ArrayList<>();
    private DeviceAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id", "");
        type = extras.getInt("type", 0);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_connect_ble_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("连接设备");
        xRecyclerViewConnectBLEList.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewConnectBLEList.setLoadingMoreEnabled(false);
        xRecyclerViewConnectBLEList.setLoadingListener(this);
        adapter = new DeviceAdapter();
        xRecyclerViewConnectBLEList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The request code 10001 must match the check in onActivityResult, or granting permission
        // would never start a scan.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.IBEACON_PERMISSION)) {
            scan();
        } else {
            HelpActivity.startActivityForResult(this, 10001, PermissonsConstant.IBEACON_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an explicit grant starts the scan; a refusal leaves the list empty with no message.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            scan();
        }
    }

    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Clearing here makes a refresh replace the old results rather than append to
                // them.
                devices.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Each found device is appended and the whole list redrawn, so rows appear one by
                // one as the scan runs.
                devices.add(bleDevice);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Stops the pull-to-refresh indicator; the "no devices" toast is based on the
                // page's own list, not on scanResultList.
                xRecyclerViewConnectBLEList.refreshComplete();
                if (devices.size() == 0) {
                    ToastUtil.showShort(TjcjdxConnectBLEListActivity.this, "未搜索到设备");
                }
            }
        });
    }

    private void connect(BleDevice device) {
        // The scan is stopped before connecting, which also stops the scan callbacks from changing
        // the list under the user.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                ToastUtil.showShort(TjcjdxConnectBLEListActivity.this, "正在连接...");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                ToastUtil.showShort(TjcjdxConnectBLEListActivity.this, "连接失败");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 取设备上第一个可通知的特征接收刷卡数据
                String service = "";
                String characteristic = "";
                if (gatt != null) {
                    for (BluetoothGattService s : gatt.getServices()) {
                        for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                            int p = c.getProperties();
                            // The isEmpty check keeps only the first match: if service A has only
                            // a readable characteristic and service B holds a notify
                            // characteristic X followed by an indicate characteristic Y, the
                            // result is B and X, and Y is skipped. With no match, or a null gatt,
                            // both strings stay empty.
                            if (TextUtils.isEmpty(characteristic) && ((p & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                                    || (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)) {
                                service = s.getUuid().toString();
                                characteristic = c.getUuid().toString();
                            }
                        }
                    }
                }
                // The detail page reads these keys; uuid_indicate holds whichever notify or
                // indicate characteristic was found, possibly an empty string.
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", bleDevice);
                bundle.putString("uuid_service", service);
                bundle.putString("uuid_indicate", characteristic);
                bundle.putString("id", id);
                bundle.putInt("type", type);
                readyGo(TjcjdxConnectBLEDetailActivity.class, bundle);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                ToastUtil.showShort(TjcjdxConnectBLEListActivity.this, "连接已断开");
            }
        });
    }

    @Override
    public void onRefresh() {
        scan();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps scan callbacks from calling the adapter after the page is gone.
        BleManager.getInstance().cancelScan();
        super.onDestroy();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Reads the outer devices list directly, so every change to that list must be followed by a
     * notify call.
     */
    class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BleDevice device = devices.get(position);
            // Unnamed devices show a blank name, while the MAC address is always shown.
            holder.tvName.setText(TextUtils.isEmpty(device.getName()) ? "" : device.getName());
            holder.tvMac.setText(device.getMac());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connects the device bound to this row at bind time.
                    connect(device);
                }
            });
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvMac;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_item_leave_school_row_name);
                tvMac = itemView.findViewById(R.id.tv_item_leave_school_row_content);
            }
        }
    }
}
