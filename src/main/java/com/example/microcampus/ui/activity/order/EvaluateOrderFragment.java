/*
 * Shows a paged, pull-to-refresh list of orders fetched with one fixed status filter, and drops an
 * order from it when the details or comment screen it opened returns RESULT_OK. loadData,
 * onRefresh and onLoadMore all call the same order-list request with statusStr and page. The first
 * two reset page to 1 and replace dataList; load-more appends the next page. pos remembers the
 * tapped row so onActivityResult knows which entry to remove. EventBus is registered in
 * initViewsAndEvents and unregistered in onDestroy, and a MyOrderListMessage with flag 4 triggers
 * a full reload.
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
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener{

    @BindView(R.id.xRecyclerView_evaluate_order)
    XRecyclerView xRecyclerViewEvaluateOrder;

    /**
     * Backing list handed to the adapter through setList; positions from the adapter callbacks
     * index into it, so it must stay in step with what the adapter shows.
     */
    private List<MyOrderListEntity> dataList = new ArrayList<>();

    private AllOrderAdapter adapter;

    /**
     * One-based page number: reset to 1 before a full load, raised before a load-more request and
     * lowered again if that request fails, so a retry asks for the same page.
     */
    private int page = 1;

    /**
     * Status filter sent unchanged with every order-list request from this fragment.
     */
    private String statusStr = "4";

    /**
     * Index of the row whose screen was last opened for a result; it holds one index only, so each
     * new launch overwrites it before onActivityResult reads it.
     */
    private int pos=0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_evaluate_order;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);

        xRecyclerViewEvaluateOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewEvaluateOrder.setAdapter(adapter);
        // Pull-down gestures call onRefresh and scrolling to the end calls onLoadMore on this
        // fragment.
        xRecyclerViewEvaluateOrder.setLoadingListener(this);

        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //订单详情
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                // Stored before launching, so the result handler removes the row that was actually
                // tapped.
                pos=position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                // Request code 500 is shared with the comment screen, so a RESULT_OK from either
                // one removes the row at pos.
                readyGoForResult(OrderDetailsActivity.class, 500, bundle);
            }

            @Override
            public void onPaymentClick(int position) {
                //去付款

            }

            @Override
            public void onCancelOrderClick(int position) {
                //取消订单

            }

            @Override
            public void onSeeTicketClick(int position) {
                //查看凭票
            }

            @Override
            public void onConfirmDeliveryClick(int position) {
                //确认收货

            }

            @Override
            public void onSeeLogisticsClick(int position) {
                //查看物流

            }

            @Override
            public void onEvaluateClick(int position) {
                //评价
                pos=position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                // Besides the order id, the entry's nested list is passed as a Serializable under
                // "entity".
                bundle.putSerializable("entity",dataList.get(position).getList());
                readyGoForResult(OrderCommentActivity.class, 500, bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the user taps row 2 and the opened screen returns RESULT_OK, so
        // dataList.remove(2) drops that order; if it was the only one left, the list is now empty
        // and the empty view is shown.
        if (requestCode == 500) {
            // RESULT_OK is the static Activity constant, read here through the activity instance.
            if (getActivity().RESULT_OK == resultCode) {
                dataList.remove(pos);
                if (dataList != null && dataList.size() == 0) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // The adapter was given dataList through setList, so it is told to redraw after
                // the removal.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage messageBean) {
        // Null messages and any flag other than 4 are ignored; only flag 4 reloads from the first
        // page.
        if (null!=messageBean&&4 == messageBean.getFlag()) {
            loadData();
        }
    }


    @Override
    protected void loadData() {
        // Resetting to 1 makes a later load-more continue with page 2.
        page = 1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The loading state shown in before() is cleared as soon as any response arrives,
                // before parsing.
                showSuccess();
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                // clear plus addAll keeps the same list instance the adapter already holds. When
                // the response is empty, the old entries stay in dataList and only the empty view
                // is shown.
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewEvaluateOrder.refreshComplete();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                // Only the first load uses the fragment's full loading state. Refresh and
                // load-more leave before() empty and end the list's own indicators themselves.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-down starts paging over from the first page.
        page = 1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Called on both success branches and on failure, so the refresh header stops in
                // every case.
                xRecyclerViewEvaluateOrder.refreshComplete();
            }

            @Override
            public void fail(String result) {
                showError(result);
                xRecyclerViewEvaluateOrder.refreshComplete();
            }

            @Override
            public void before() {
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, the first load-more asks for page 2; if that call fails, page
        // falls back to 1 and the next attempt asks for page 2 again.
        page++;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewEvaluateOrder.loadMoreComplete();
                } else {
                    // An empty page marks the end of the data, so the list stops offering further
                    // load-more.
                    xRecyclerViewEvaluateOrder.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                // Undoes the earlier increment so the failed page is not skipped.
                page--;
                xRecyclerViewEvaluateOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(), result);
            }

            @Override
            public void before() {
            }
        });
    }
}
