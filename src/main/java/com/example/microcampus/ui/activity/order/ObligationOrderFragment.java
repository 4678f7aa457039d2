/*
 * Shows orders filtered by status "1" in a pull-to-refresh list, with paging and with cancel, pay
 * and open-details actions. Three requests share dataList and page: loadData and onRefresh replace
 * the list with page 1, and onLoadMore appends the next page. The shared pos index records which
 * row an action started from; that row is removed when cancellation succeeds or the details screen
 * returns RESULT_OK. The fragment is registered with the default EventBus while it exists and
 * reloads when MyOrderListActivity posts index 1, the index of this tab.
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

/**
 * 待付款
 */
public class ObligationOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_obligation_order)
    XRecyclerView xRecyclerViewObligationOrder;


    /**
     * Confirmation dialog reused for every cancel; its OK handler reads pos, so pos must be set
     * before the dialog is shown.
     */
    private EnsureAndCancleDialog cancelOrderDialog;
    private List<MyOrderListEntity> dataList=new ArrayList<>();
    /**
     * 1-based number of the last page requested; loadData and onRefresh reset it to 1, onLoadMore
     * raises it and lowers it again if that request fails.
     */
    private int page=1;
    private String statusStr="1";
    private AllOrderAdapter adapter;
    private PayWindow payWindow;
    /**
     * Row index of the pending cancel or details action. The item click and the cancel click set
     * it; the payment click does not.
     */
    private  int pos=0;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_obligation_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so the subscriber method below only fires
        // while the fragment exists.
        EventBus.getDefault().register(this);
        cancelOrderDialog = new EnsureAndCancleDialog(getActivity());

        payWindow = new PayWindow(getActivity());
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onClickPay() {
                // When the pay window reports a payment, the list is fetched again from page 1
                // with the loading state shown.
                loadData();
            }

            @Override
            public void onClickOKPop() {

            }

            @Override
            public void onDis() {

            }
        });

        xRecyclerViewObligationOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewObligationOrder.setAdapter(adapter);
        xRecyclerViewObligationOrder.setLoadingListener(this);
//        待付款
        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Before opening details, any open GoodsDetailsActivity is finished through the
                // app manager; pos is saved so that onActivityResult can remove this row.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                pos=position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                // Request code 200 is the one matched in onActivityResult.
                readyGoForResult(OrderDetailsActivity.class,200,bundle);
            }

            @Override
            public void onCancelOrderClick(int position) {
                pos=position;
                cancelOrderDialog.showDialog(getString(R.string.cancelOrderHint));
            }

            @Override
            public void onPaymentClick(int position) {
                if (payWindow != null) {

                    // Passes the amount as text, the order id and the literal 1 to the pay window,
                    // which opens anchored below the list.
                    payWindow.showAsDropDown(xRecyclerViewObligationOrder, dataList.get(position).getOrder_amount() + "", dataList.get(position).getId(), 1);

                }
            }

            @Override
            public void onConfirmDeliveryClick(int position) {

            }

            @Override
            public void onSeeLogisticsClick(int position) {

            }

            @Override
            public void onSeeTicketClick(int position) {

            }

            @Override
            public void onEvaluateClick(int position) {

            }
        });

        // The OK handler uses the pos saved by onCancelOrderClick to find the id of the order to
        // cancel.
        cancelOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
//             去取消订单
                cancelOrder(dataList.get(pos).getId());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with RESULT_OK removes the row at pos; a cancelled or any other result
        // leaves the list unchanged. Removing the last row switches to the empty page.
        if (requestCode == 200) {
            if (resultCode == getActivity().RESULT_OK) {
                dataList.remove(pos);
                if (dataList != null && dataList.size() == 0) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 取消订单
     */
    private void cancelOrder(String gid) {


        HttpPost.getDataDialog(this, ShopApiPresent.CancelOrder(gid), new SuccessListenter() {

            @Override
            public void success(String response) {

                // The response is parsed as a string, and only the value "1" counts as cancelled;
                // any other value leaves the row in place with no message, while a request failure
                // shows a toast.
                String recodeEntity = FastJsonTo.StringToObject(getActivity(), response, String.class);
                if ("1".equals(recodeEntity)) {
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

    /**
     * Runs on the main thread because it touches the list. Only flag 1, posted when this tab's
     * header is tapped, triggers a reload; the other tab indices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage message) {
        if (message != null) {
            if (1 == message.getFlag()) {
                loadData();
            }
        }
    }


    @Override
    protected void loadData() {
        // Resets paging and reloads the first page, using the base fragment's loading, success,
        // empty and error states. A non-empty page replaces dataList in place; a null or empty
        // result shows the empty page and leaves the old rows in dataList.
        page=1;

        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                 showSuccess();

                List<MyOrderListEntity> recodeEntities = FastJsonTo.StringToList(getActivity(), response, MyOrderListEntity.class);

                if (recodeEntities != null && recodeEntities.size() > 0) {

                    dataList.clear();
                    dataList.addAll(recodeEntities);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewObligationOrder.refreshComplete();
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
        // Pull-to-refresh version of loadData without the loading page; refreshComplete is called
        // on every outcome, so the refresh header always stops.
        page=1;

          HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
              @Override
              public void success(String response) {
                  List<MyOrderListEntity> recodeEntities = FastJsonTo.StringToList(getActivity(), response, MyOrderListEntity.class);

                  if (recodeEntities != null && recodeEntities.size() > 0) {

                      dataList.clear();
                      dataList.addAll(recodeEntities);
                      adapter.setList(dataList);
                      adapter.notifyDataSetChanged();
                  } else {
                      showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                  }
                  xRecyclerViewObligationOrder.refreshComplete();
              }

              @Override
              public void fail(String error) {
                  showError(error);
                  xRecyclerViewObligationOrder.refreshComplete();
              }

              @Override
              public void before() {

              }
          });
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so it names the page being fetched. For example, after
        // page 1 it asks for 2; on failure page drops back to 1, so the next pull retries page 2.
        page++;

         HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
             @Override
             public void success(String response) {
                 List<MyOrderListEntity> recodeEntities = FastJsonTo.StringToList(getActivity(), response, MyOrderListEntity.class);

                 if (recodeEntities != null && recodeEntities.size() > 0) {
                     dataList.addAll(recodeEntities);
                     adapter.setList(dataList);
                     adapter.notifyDataSetChanged();
                     xRecyclerViewObligationOrder.loadMoreComplete();
                 } else {
                     // An empty page means there is no more data: the footer switches to its
                     // no-more state, and page keeps the number of the empty page.
                     xRecyclerViewObligationOrder.setNoMore(true);
                 }

             }

             @Override
             public void fail(String error) {
                 page--;
                 xRecyclerViewObligationOrder.loadMoreComplete();
                 ToastUtil.showShort(getActivity(), error);
             }

             @Override
             public void before() {

             }
         });

    }
}
