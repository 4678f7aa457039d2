/*
 * Shows the orders whose status code is "2", fetched page by page from the order-list API, with
 * the XRecyclerView's pull-to-refresh and load-more. dataList is the one list everything shares:
 * loadData and onRefresh replace it with page 1, onLoadMore appends later pages, and a confirmed
 * receipt or an OK result from the detail screen removes the entry at pos. pos holds the row last
 * tapped, so the dialog's OK handler and onActivityResult both depend on the tap that opened them
 * having set it. An EventBus message with flag 2 triggers a full reload; registration in
 * initViewsAndEvents is paired with unregister in onDestroy.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_delivery_order)
    XRecyclerView xRecyclerViewDeliveryOrder;

    /**
     * Given dataList by reference through setList, so removals from dataList appear after
     * notifyDataSetChanged.
     */
    private AllOrderAdapter adapter;

    /**
     * Confirmation dialog; its OK button confirms the order at pos.
     */
    private EnsureAndCancleDialog confirmOrderDialog;

    //当前操作的订单位置
    private int pos = 0;

    //订单状态
    private String statusStr = "2";

    /**
     * Last page requested: set to 1 by loadData and onRefresh, raised by onLoadMore and stepped
     * back when that load fails.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        confirmOrderDialog = new EnsureAndCancleDialog(getActivity());
        xRecyclerViewDeliveryOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewDeliveryOrder.setAdapter(adapter);
        xRecyclerViewDeliveryOrder.setLoadingListener(this);
        // Only confirm delivery, item click and see logistics do anything; the other callbacks are
        // left empty.
        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onCancelOrderClick(int position) {

            }

            @Override
            public void onPaymentClick(int position) {

            }

            @Override
            public void onConfirmDeliveryClick(int position) {
                // Recorded before the dialog opens so the OK handler knows which order to confirm.
                pos = position;
                confirmOrderDialog.showDialog(getString(R.string.confirmOrderHint));
            }

            @Override
            public void onEvaluateClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                // Any GoodsDetailsActivity tracked by the app manager is finished before the order
                // details open.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                // Request code 300 ties this to onActivityResult, which removes the row at pos on
                // RESULT_OK.
                readyGoForResult(OrderDetailsActivity.class, 300, bundle);
            }

            @Override
            public void onSeeTicketClick(int position) {

            }

            @Override
            public void onSeeLogisticsClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("shipping_name", dataList.get(position).getShipping_name());
                bundle.putString("shipping_code", dataList.get(position).getShipping_code());
                bundle.putString("shipping_url", dataList.get(position).getShipping_url());
                // The first item's image is sent only when the order has at least one item;
                // otherwise shipping_img is absent from the bundle.
                if (dataList.get(position).getList() != null && dataList.get(position).getList().size() > 0) {
                    bundle.putString("shipping_img", dataList.get(position).getList().get(0).getImage_url());
                }
                bundle.putString("id", dataList.get(position).getId());
                readyGo(OrderLogisticsActivity.class, bundle);
            }
        });
        confirmOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // Relies on pos set by onConfirmDeliveryClick just before the dialog was shown.
                confirmOrder(dataList.get(pos).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (resultCode == getActivity().RESULT_OK) {
                    // pos is an int, so this removes by index the row saved in onItemClick.
                    dataList.remove(pos);
                    // Removing the last order switches the screen to its empty state.
                    if (dataList != null && dataList.size() == 0) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void confirmOrder(String gid) {
        HttpPost.getDataDialog(this, ShopApiPresent.ConfirmOrder(gid), new SuccessListenter() {
            @Override
            public void success(String str) {
                String message = FastJsonTo.StringToObject(getActivity(), str, String.class);
                // The row is removed only when the response parses to the string "1"; any other
                // value leaves the list unchanged and shows nothing.
                if ("1".equals(message)) {
                    dataList.remove(pos);
                    if (dataList != null && dataList.size() == 0) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage event) {
        if (event != null) {
            // Only flag 2 reloads this list; messages with any other flag are ignored.
            if (2 == event.getFlag()) {
                loadData();
            }
        }
    }

    /**
     * The list shown by the adapter and indexed by pos in every handler above.
     */
    private List<MyOrderListEntity> dataList = new ArrayList<>();

    @Override
    protected void loadData() {
        // before() shows the loading state and success() clears it; a non-empty result replaces
        // dataList, while an empty one shows the empty state and leaves dataList as it was.
        page = 1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), str, MyOrderListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewDeliveryOrder.refreshComplete();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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
    public void onRefresh() {
        // Same page-1 request as loadData but without the loading screen; refreshComplete runs on
        // success, empty and failure alike, so the pull indicator always stops.
        page = 1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), str, MyOrderListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerViewDeliveryOrder.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerViewDeliveryOrder.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and requestedPage keeps that value for the failure
        // check below.
        page++;
        final int requestedPage = page;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), str, MyOrderListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewDeliveryOrder.loadMoreComplete();
                } else {
                    // An empty page ends load-more; page keeps its raised value.
                    xRecyclerViewDeliveryOrder.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Steps back only if page has not changed since; e.g. page 3 is requested, a
                // refresh resets page to 1, then the failure arrives: 1 is not 3, so page stays 1.
                if (page == requestedPage) {
                    page--;
                }
                xRecyclerViewDeliveryOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // Layout that contains the xRecyclerView_delivery_order view bound above.
        return R.layout.fragment_delivery_order;
    }
}
