/*
 * Shows the user's orders in a paged XRecyclerView and runs the per-order actions behind the
 * adapter's buttons. Each list request goes through HttpPost with statusStr and a page number.
 * loadData and onRefresh replace dataList with page 1, while onLoadMore appends later pages.
 * Cancel and confirm first store the tapped row in pos and show a dialog, whose OK listener reads
 * dataList at that pos to send the request and reloads on success. A RESULT_OK return for request
 * code 100, a pay click in the popup and an EventBus message with flag 0 each call loadData.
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
import com.example.microcampus.dialog.PayWindow;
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

public class AllOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_all_order)
    XRecyclerView xRecyclerViewAllOrder;
    private AllOrderAdapter adapter;
    /**
     * Backing list handed to the adapter through setList; every position passed to the click
     * callbacks indexes into it.
     */
    private List<MyOrderListEntity> dataList = new ArrayList<>();
    private EnsureAndCancleDialog cancelOrderDialog;
    private EnsureAndCancleDialog confirmOrderDialog;
    /**
     * Last page requested: loadData and onRefresh reset it to 1, and onLoadMore pre-increments it,
     * so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Status filter sent unchanged with every order-list request.
     */
    private String statusStr = "0";
    /**
     * Row chosen for a pending cancel or confirm. It is written before the matching dialog is
     * shown and read when that dialog's OK is pressed, so it must still index the same order in
     * dataList at that moment.
     */
    private int pos = 0;
    private PayWindow payWindow;

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so onGetMessage receives events between
        // these two points.
        EventBus.getDefault().register(this);
        cancelOrderDialog = new EnsureAndCancleDialog(getActivity());
        //确认订单dialog
        confirmOrderDialog = new EnsureAndCancleDialog(getActivity());
        //支付PopupWindow
        payWindow = new PayWindow(getActivity());
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop() {

            }

            @Override
            public void onClickPay() {
                // A pay click in the popup reloads the list from page 1 so it reflects the server
                // state.
                loadData();
            }

            @Override
            public void onDis() {

            }
        });
        xRecyclerViewAllOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewAllOrder.setAdapter(adapter);
        // With this fragment as loading listener, the recycler's refresh gesture calls onRefresh
        // and its load-more calls onLoadMore.
        xRecyclerViewAllOrder.setLoadingListener(this);
        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Any open goods-detail activity is finished before the order detail opens.
                // Request code 100 lets onActivityResult reload the list when the detail returns
                // RESULT_OK.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(pos).getId());
                readyGoForResult(OrderDetailsActivity.class, 100, bundle);
            }

            @Override
            public void onCancelOrderClick(int pos) {
                AllOrderFragment.this.pos = pos;
                cancelOrderDialog.showDialog(getString(R.string.cancelOrderHint));
            }

            @Override
            public void onSeeLogisticsClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("shipping_name", dataList.get(pos).getShipping_name());
                bundle.putString("shipping_code", dataList.get(pos).getShipping_code());
                bundle.putString("shipping_url", dataList.get(pos).getShipping_url());
                // The logistics screen gets an image only when the order has items, taken from the
                // first item's image_url; otherwise the extra is left out.
                if (dataList.get(pos).getList() != null && dataList.get(pos).getList().size() > 0) {
                    bundle.putString("shipping_img", dataList.get(pos).getList().get(0).getImage_url());
                }
                bundle.putString("id", dataList.get(pos).getId());
                readyGo(OrderLogisticsActivity.class, bundle);
            }

            @Override
            public void onEvaluateClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(pos).getId());
                // The order's item list is passed as a Serializable. Because the request code is
                // 100, a RESULT_OK return from the comment screen reloads the list.
                bundle.putSerializable("entity", dataList.get(pos).getList());
                readyGoForResult(OrderCommentActivity.class, 100, bundle);
            }

            @Override
            public void onPaymentClick(int pos) {
                if (null != payWindow) {
                    // The amount becomes a string by concatenation and is passed with the order
                    // id; the popup is anchored under the recycler.
                    payWindow.showAsDropDown(xRecyclerViewAllOrder,
                            dataList.get(pos).getOrder_amount() + "", dataList.get(pos).getId(), 1);
                }
            }

            @Override
            public void onConfirmDeliveryClick(int pos) {
                AllOrderFragment.this.pos = pos;
                confirmOrderDialog.showDialog(getString(R.string.confirmOrderHint));
            }

            @Override
            public void onSeeTicketClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(pos).getId());
                bundle.putInt("state", dataList.get(pos).getStatus());
                readyGo(OrderTicketActivity.class, bundle);
            }
        });
        cancelOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // Reads the pos stored by onCancelOrderClick rather than a value captured when the
                // row was tapped.
                cancelOrder(dataList.get(pos).getId());
            }
        });

        confirmOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // Reads the pos stored by onConfirmDeliveryClick, so it depends on dataList not
                // changing while the dialog is open.
                confirmOrder(dataList.get(pos).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100, which both the detail and comment screens use; other
        // codes and non-OK results leave the list as it is.
        if (requestCode == 100) {
            if (resultCode == getActivity().RESULT_OK) {
                loadData();
            }
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id) {
        HttpPost.getDataDialog(this, ShopApiPresent.CancelOrder(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                // The response is parsed as a plain string. Only "1" counts as success and reloads
                // the list; any other value changes nothing on screen.
                String flagStr = FastJsonTo.StringToObject(getActivity(), result, String.class);
                if ("1".equals(flagStr)) {
                    loadData();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    /**
     * 确认订单
     */
    private void confirmOrder(String id) {
        HttpPost.getDataDialog(this, ShopApiPresent.ConfirmOrder(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                // Same success rule as cancelOrder: the list reloads only when the parsed flag
                // equals "1".
                String flagStr = FastJsonTo.StringToObject(getActivity(), result, String.class);
                if ("1".equals(flagStr)) {
                    loadData();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage myOrderListMessage) {
        if (myOrderListMessage != null) {
            // Only messages with flag 0 trigger a reload; null messages and other flags are
            // ignored.
            if (myOrderListMessage.getFlag() == 0) {
                loadData();
            }
        }
    }

    @Override
    protected void loadData() {
        // Starts over from page 1 so that a later onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetOrderList(statusStr, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                List<MyOrderListEntity> arrList = FastJsonTo.StringToList(getActivity(), str, MyOrderListEntity.class);
                // A non-empty result replaces dataList entirely. An empty one keeps the old
                // entries and switches to the empty view instead.
                if (arrList != null && arrList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(arrList);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewAllOrder.refreshComplete();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void before() {
                // Only this full load shows the loading state; onRefresh and onLoadMore leave
                // before() empty.
                showLoading();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetOrderList(statusStr, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<MyOrderListEntity> arrList = FastJsonTo.StringToList(getActivity(), str, MyOrderListEntity.class);
                if (arrList != null && arrList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(arrList);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Called after either branch, and again in fail, so the pull-to-refresh header is
                // ended whatever the outcome.
                xRecyclerViewAllOrder.refreshComplete();
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                xRecyclerViewAllOrder.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // ++page increments before the request. For example, after loadData sets page to 1, the
        // first load-more requests page 2 and leaves page at 2.
        HttpPost.getStringData(this, ShopApiPresent.GetOrderList(statusStr, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<MyOrderListEntity> arrList = FastJsonTo.StringToList(getActivity(), str, MyOrderListEntity.class);
                if (arrList != null && arrList.size() > 0) {
                    dataList.addAll(arrList);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewAllOrder.loadMoreComplete();
                } else {
                    // An empty page marks the recycler as having no more data, and the footer is
                    // set to no-more instead of being completed.
                    xRecyclerViewAllOrder.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String msg) {
                // Ends the load-more footer and steps back the page so a later scroll can retry it.
                page--;
                xRecyclerViewAllOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // BaseFragment inflates this layout, which must contain xRecyclerView_all_order for the
        // view binding to succeed.
        return R.layout.fragment_all_order;
    }
}
