/*
 * Lists the user's delivery addresses and lets them add, edit or delete one. loadData fetches the
 * list with loading and error states. After an add or edit screen returns RESULT_OK,
 * onActivityResult fetches it again without a loading state. A delete tap saves the row index in
 * pos and opens a reusable confirm dialog; confirming sends the delete request and removes that
 * index on success. The RecyclerView and the empty placeholder are swapped whenever the list has
 * data or is empty.
 */
package com.example.microcampus.ui.activity.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_delivery_address)
    RecyclerView recyclerViewDeliveryAddress;//收货地址recycler
    @BindView(R.id.tv_delivery_address_add)
    TextView tvDeliveryAddressAdd;
    @BindView(R.id.ll_not_delivery_address)
    LinearLayout llNotDeliveryAddress;//无收货地址

    private DeliveryAddressAdapter addressAdapter;
    private ArrayList<DeliveryAddressEntity> dataList = new ArrayList<>();
    /**
     * The row index chosen for deletion. It is set in onDeleteClick and read both by the dialog's
     * confirm button and by the delete success callback.
     */
    private int pos = 0;

    private Dialog dialog;
    /**
     * Add and edit both use this code, so one reload path in onActivityResult serves both.
     */
    private final static int REQUESTCODE = 101;//添加、修改收货地址

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_delivery_address;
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
        setPanTitleShow();
        toolbarTitle.setText("我的收货地址");
        toolbarBack.setOnClickListener(this);
        tvDeliveryAddressAdd.setOnClickListener(this);
        // The dialog is built once here and shown again for each delete. Its confirm button
        // deletes whichever row pos holds at that moment.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.delete_hint);
        builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                delAddress(dataList.get(pos).getId());
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        recyclerViewDeliveryAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addressAdapter = new DeliveryAddressAdapter();
        recyclerViewDeliveryAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new DeliveryAddressAdapter.onClickListener() {
            @Override
            public void onEditClick(int position) {
                //编辑收货地址
                Bundle bundle = new Bundle();
                // The edit screen receives the address entity as a Serializable under the key
                // "entity". Adding sends no bundle.
                bundle.putSerializable("entity", dataList.get(position));
                readyGoForResult(AddDeliveryAddressActivity.class, REQUESTCODE,bundle);
            }

            @Override
            public void onDeleteClick(int position) {
                //删除收货地址
                pos = position;
                // Skips show() if the dialog is already visible, so repeated taps do not stack it.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves the list as it is.
        if(requestCode == REQUESTCODE && resultCode == RESULT_OK){
            HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String data) {
                    // A null or empty result shows the placeholder but leaves dataList and the
                    // adapter's items unchanged.
                    List<DeliveryAddressEntity> entities = FastJsonTo.StringToList(DeliveryAddressActivity.this, data, DeliveryAddressEntity.class);
                    if (entities != null && entities.size() > 0) {
                        recyclerViewDeliveryAddress.setVisibility(View.VISIBLE);
                        llNotDeliveryAddress.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entities);
                        // The adapter is given the same dataList instance, so later removals from
                        // dataList are reflected after a notify.
                        addressAdapter.setList(dataList);
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        recyclerViewDeliveryAddress.setVisibility(View.GONE);
                        llNotDeliveryAddress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void fail(String errMsg) {
                    showError(errMsg);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // Only the first load shows the loading state; the reload after returning from the
                // edit screen leaves before() empty.
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                List<DeliveryAddressEntity> entities = FastJsonTo.StringToList(DeliveryAddressActivity.this, data, DeliveryAddressEntity.class);
                if (entities != null && entities.size() > 0) {
                    recyclerViewDeliveryAddress.setVisibility(View.VISIBLE);
                    llNotDeliveryAddress.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(entities);
                    addressAdapter.setList(dataList);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    recyclerViewDeliveryAddress.setVisibility(View.GONE);
                    llNotDeliveryAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errMsg) {
                showError(errMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == toolbarBack) {
            finish();
        } else if (view == tvDeliveryAddressAdd) {
            readyGoForResult(AddDeliveryAddressActivity.class, REQUESTCODE);
        }
    }

    /**
     * The server answer is parsed as a string status. "1" counts as success; any other value shows
     * the failure toast and keeps the row.
     */
    private void delAddress(String id) {
        HttpPost.getDataDialog(this, ApiPresent.delMyAddress(id), new SuccessListenter() {
            @Override
            public void success(String data) {
                String status = FastJsonTo.StringToObject(DeliveryAddressActivity.this, data, String.class);
                String state = "1";
                if (state.equals(status)) {//执行成功
                    // Removes by the index saved in onDeleteClick, then redraws the whole list.
                    dataList.remove(pos);
                    addressAdapter.notifyDataSetChanged();
                    ToastUtil.showShort(DeliveryAddressActivity.this, getString(R.string.delete_success));
                } else {//执行失败
                    ToastUtil.showShort(DeliveryAddressActivity.this, getString(R.string.delete_fail));
                }
                // Runs after both outcomes; once the last address is gone, the list is hidden and
                // the empty placeholder is shown.
                if (null != dataList && dataList.size() == 0) {//当删除一个地址，地址列表为空
                    recyclerViewDeliveryAddress.setVisibility(View.GONE);
                    llNotDeliveryAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errMsg) {
                ToastUtil.showShort(DeliveryAddressActivity.this, errMsg);
            }
        });
    }
}
