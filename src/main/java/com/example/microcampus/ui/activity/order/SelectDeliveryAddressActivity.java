/*
 * Lets the user pick one delivery address and return it to the caller. loadData fetches the
 * addresses into dataList, which the adapter shows, and marks either the address whose id matches
 * the "id" extra or the first one; the adapter's callback keeps exactly one entry selected. The
 * add link opens AddDeliveryAddressActivity for request 111, and a successful return reloads the
 * list. The confirm button passes the selected entity back under "entity".
 */
package com.example.microcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class SelectDeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_not_select_delivery_address)
    LinearLayout llNotSelectDeliveryAddress;
    @BindView(R.id.tv_select_delivery_address_add)
    TextView tvSelectDeliveryAddressAdd;
    @BindView(R.id.recyclerView_select_delivery_address)
    RecyclerView recyclerViewSelectDeliveryAddress;
    private SelectDeliveryAddressAdapter adapter;
    /**
     * Handed to the adapter through setList; the select flag on each entity is the only record of
     * the current choice.
     */
    private ArrayList<DeliveryAddressEntity> dataList = new ArrayList<>();
    /**
     * Stays "" when there are no extras, and becomes null if the bundle lacks "id", which isEmpty
     * in loadData treats like empty.
     */
    private String addressId = "";


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            addressId = extras.getString("id");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_select_delivery_address;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("我的收货地址");
        toolbarBack.setOnClickListener(this);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("确定");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.blue));
        tvToolbarRight.setOnClickListener(this);
        tvSelectDeliveryAddressAdd.setOnClickListener(this);
        recyclerViewSelectDeliveryAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectDeliveryAddressAdapter();
        recyclerViewSelectDeliveryAddress.setAdapter(adapter);
        adapter.setOnSelectedListener(new SelectDeliveryAddressAdapter.onSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Sets the flag on the tapped row and clears it on all others, e.g. tapping
                // position 2 in a list of 4 leaves only entry 2 selected, then redraws every row.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setSelect(true);
                    } else {
                        dataList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used when opening the add screen, so only a successful
        // return from there triggers the reload.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // This reload shows no loading state because before() is empty, but failures are still
            // shown through showError.
            HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    List<DeliveryAddressEntity> deliveryAddressEntities = FastJsonTo.StringToList(SelectDeliveryAddressActivity.this, result, DeliveryAddressEntity.class);
                    if (deliveryAddressEntities != null && deliveryAddressEntities.size() > 0) {
                        recyclerViewSelectDeliveryAddress.setVisibility(View.VISIBLE);
                        llNotSelectDeliveryAddress.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(deliveryAddressEntities);
                        adapter.setList(dataList);
                        // The list is rebuilt from fresh entities, so the earlier choice is
                        // dropped and the first address is selected instead.
                        dataList.get(0).setSelect(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty or unparsable list hides the RecyclerView and shows the
                        // empty-address layout.
                        recyclerViewSelectDeliveryAddress.setVisibility(View.GONE);
                        llNotSelectDeliveryAddress.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void fail(String error) {
                    showError(error);
                }

                @Override
                public void before() {

                }
            });
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<DeliveryAddressEntity> deliveryAddressEntities = FastJsonTo.StringToList(SelectDeliveryAddressActivity.this, result, DeliveryAddressEntity.class);
                if (deliveryAddressEntities != null && deliveryAddressEntities.size() > 0) {
                    recyclerViewSelectDeliveryAddress.setVisibility(View.VISIBLE);
                    llNotSelectDeliveryAddress.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(deliveryAddressEntities);
                    adapter.setList(dataList);
                    // If addressId matches no entry, no address is marked, and confirm then
                    // finishes without passing an entity back.
                    if (!TextUtils.isEmpty(addressId)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (addressId.equals(dataList.get(i).getId())) {
                                dataList.get(i).setSelect(true);
                                break;
                            }
                        }
                    } else {
                        dataList.get(0).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerViewSelectDeliveryAddress.setVisibility(View.GONE);
                    llNotSelectDeliveryAddress.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen without a result.
        if (v == toolbarBack) {
            finish();
        } else if (v == tvToolbarRight) {
            // With an empty list, the confirm button does nothing and the screen stays open.
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", dataList.get(i));
                        // -1 equals Activity.RESULT_OK; only the first selected entry is passed.
                        readyGoBackResult(-1, bundle);
                        break;
                    }
                }
                // Runs after the loop whether or not a selected entry was found.
                finish();
            }
        } else if (v == tvSelectDeliveryAddressAdd) {
            // onActivityResult checks for this same 111.
            readyGoForResult(AddDeliveryAddressActivity.class, 111);
        }
    }
}
