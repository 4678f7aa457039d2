/*
 * Shows a paged list of the user's orders, fetched from the shop order-list API with the fixed
 * status filter "3", in a pull-to-refresh XRecyclerView. loadData does a full first-page load that
 * drives the fragment's loading, empty and error states. onRefresh reloads page 1 behind the pull
 * gesture, and onLoadMore fetches the next page and appends it. All three share the page counter
 * and dataList, which is handed to the adapter after each change. An EventBus message with flag 3
 * triggers loadData. Tapping an order opens its details for a result, and the ticket button opens
 * the ticket screen.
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

public class UseOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_use_order)
    XRecyclerView xRecyclerViewUseOrder;

    private AllOrderAdapter adapter;
    private List<MyOrderListEntity> dataList=new ArrayList<>();
    /**
     * One-based page index sent with each request: loadData and onRefresh set it to 1, onLoadMore
     * increments it, and a failed load-more decrements it again.
     */
    private int page=1;
    /**
     * Status filter passed unchanged to every list request made by this fragment.
     */
    private String statusStr="3";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_use_order;
    }
    @Override
    protected void initViewsAndEvents() {
        // Registration here lets onGetMessage receive events; it is paired with the unregister in
        // onDestroy, so messages stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
        xRecyclerViewUseOrder.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewUseOrder.setAdapter(adapter);
        // With the fragment as listener, the pull gesture calls onRefresh and scrolling to the end
        // calls onLoadMore.
        xRecyclerViewUseOrder.setLoadingListener(this);
        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onPaymentClick(int position) {

            }

            @Override
            public void onCancelOrderClick(int position) {

            }

            @Override
            public void onConfirmDeliveryClick(int position) {

            }

            @Override
            public void onSeeLogisticsClick(int position) {

            }

            @Override
            public void onEvaluateClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle=new Bundle();
                // Position is used as an index into dataList, the list last passed to
                // adapter.setList, so it picks the order that was tapped.
                bundle.putString("id",dataList.get(position).getId());
                // Request code 400 is the value onActivityResult tests for.
                readyGoForResult(OrderDetailsActivity.class,400,bundle);
            }

            @Override
            public void onSeeTicketClick(int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",dataList.get(position).getId());
                bundle.putInt("state",dataList.get(position).getStatus());
                readyGo(OrderTicketActivity.class,bundle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==400){
            getActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //获取 EventBus 发来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage message) {
        // Null messages and any flag other than 3 are ignored, so only events aimed at this list
        // cause a reload.
        if (message!=null&&3==message.getFlag()){
           loadData();
        }
    }

    @Override
    protected void loadData() {
        // A full load always restarts at page 1, so the next load-more asks for page 2.
        page=1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }
            @Override
            public void success(String response) {
                showSuccess();
                List<MyOrderListEntity> data=FastJsonTo.StringToList(getActivity(),response,MyOrderListEntity.class);
                // A null or empty parse result shows the empty state and leaves the previous
                // dataList untouched.
                if (data!=null&&data.size()>0){
                    // Clearing first makes page 1 replace the list instead of appending to it.
                    dataList.clear();
                    dataList.addAll(data);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewUseOrder.refreshComplete();
                }else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }
            @Override
            public void fail(String message) {
                showError(message);
            }
        });
    }

    @Override
    public void onRefresh() {
        page=1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MyOrderListEntity> data=FastJsonTo.StringToList(getActivity(),response,MyOrderListEntity.class);
                if (data!=null&&data.size()>0){
                    dataList.clear();
                    dataList.addAll(data);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Called on both branches and in fail, so the pull-to-refresh indicator stops
                // whatever the response.
                xRecyclerViewUseOrder.refreshComplete();
            }

            @Override
            public void fail(String message) {
                showError(message);
                xRecyclerViewUseOrder.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. For example, after a full load page is 1, so
        // the first scroll to the end requests page 2.
        page++;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MyOrderListEntity> data=FastJsonTo.StringToList(getActivity(),response,MyOrderListEntity.class);
                if (data!=null&&data.size()>0){
                    // Appended, not cleared, so rows from earlier pages stay in place.
                    dataList.addAll(data);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewUseOrder.loadMoreComplete();
                }else {
                    // An empty page is taken as the end of the data; setNoMore stops further
                    // load-more calls.
                    xRecyclerViewUseOrder.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                // The page is rolled back so a retry asks for the same page. For example, if page
                // 3 fails, page returns to 2, and the next scroll increments it to 3 again.
                page--;
                xRecyclerViewUseOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(),message);
            }

            @Override
            public void before() {
            }
        });
    }
}
