/*
 * Loads one order by the "id" extra and renders its state, logistics, consignee, goods, amounts,
 * invoice, order number, times and bottom buttons from the order status. Each response is parsed
 * twice: once into MyOrderListEntity, and once as a raw JSONObject for fields the entity does not
 * expose. Clicks open confirm dialogs, the pay window or other order screens. Any change (cancel,
 * confirm receipt, payment, a submitted comment) sets RESULT_OK and calls loadData again, so this
 * screen and the caller's list both see the new status. The order field is shared by showOrder and
 * onViewClicked, and clicks are ignored until it has been loaded.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.dialog.PayWindow;
import com.example.microcampus.entity.InvoiceData;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.text.DecimalFormat;

/**
 * 订单详情：状态、物流、收货信息、店铺与商品、金额、发票、订单号与各时间，
 * 底部按状态提供取消订单、去付款、查看物流、确认收货、评价，到店订单可查看电子券码。
 * 订单有变动时以 RESULT_OK 返回，列表据此刷新。
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_order_details_state)
    TextView tvOrderDetailsState;
    @BindView(R.id.tv_order_details_see_code)
    TextView tvOrderDetailsSeeCode;
    @BindView(R.id.iv_order_details_state)
    ImageView ivOrderDetailsState;
    @BindView(R.id.iv_order_details_logistics)
    ImageView ivOrderDetailsLogistics;
    @BindView(R.id.iv_order_details_logistics_arrow)
    ImageView ivOrderDetailsLogisticsArrow;
    @BindView(R.id.tv_order_details_logistics)
    TextView tvOrderDetailsLogistics;
    @BindView(R.id.tv_order_details_logistics_time)
    TextView tvOrderDetailsLogisticsTime;
    @BindView(R.id.rl_order_details_logistics)
    LinearLayout rlOrderDetailsLogistics;
    @BindView(R.id.iv_order_details_shipping)
    ImageView ivOrderDetailsShipping;
    @BindView(R.id.tv_order_details_shipping_name)
    TextView tvOrderDetailsShippingName;
    @BindView(R.id.tv_order_details_shipping_phone)
    TextView tvOrderDetailsShippingPhone;
    @BindView(R.id.tv_order_details_shipping_address)
    TextView tvOrderDetailsShippingAddress;
    @BindView(R.id.rl_order_details_shipping)
    LinearLayout rlOrderDetailsShipping;
    @BindView(R.id.iv_order_details_shop)
    ImageView ivOrderDetailsShop;
    @BindView(R.id.tv_order_details_shopstate)
    TextView tvOrderDetailsShopstate;
    @BindView(R.id.tv_order_details_shopname)
    TextView tvOrderDetailsShopname;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.ll_order_details_goods)
    LinearLayout llOrderDetailsGoods;
    @BindView(R.id.tv_order_details_shipping_method)
    TextView tvOrderDetailsShippingMethod;
    @BindView(R.id.tv_order_details_integral_deduction)
    TextView tvOrderDetailsIntegralDeduction;
    @BindView(R.id.tv_order_details_pay_amount)
    TextView tvOrderDetailsPayAmount;
    @BindView(R.id.tv_order_details_pay_amount_title)
    TextView tvOrderDetailsPayAmountTitle;
    @BindView(R.id.tv_order_details_invoice_title)
    TextView tvOrderDetailsInvoiceTitle;
    @BindView(R.id.tv_order_details_invoice_content)
    TextView tvOrderDetailsInvoiceContent;
    @BindView(R.id.tv_order_details_invoice_num)
    TextView tvOrderDetailsInvoiceNum;
    @BindView(R.id.tv_order_details_order_sn)
    TextView tvOrderDetailsOrderSn;
    @BindView(R.id.tv_order_details_creat_time)
    TextView tvOrderDetailsCreatTime;
    @BindView(R.id.tv_order_details_pay_time)
    TextView tvOrderDetailsPayTime;
    @BindView(R.id.tv_order_details_delivery_time)
    TextView tvOrderDetailsDeliveryTime;
    @BindView(R.id.tv_order_details_complete_time)
    TextView tvOrderDetailsCompleteTime;
    @BindView(R.id.tv_order_details_cancle_order)
    TextView tvOrderDetailsCancleOrder;
    @BindView(R.id.tv_order_details_to_pay)
    TextView tvOrderDetailsToPay;
    @BindView(R.id.tv_order_details_view_logistics)
    TextView tvOrderDetailsViewLogistics;
    @BindView(R.id.tv_order_details_confirm_receipt)
    TextView tvOrderDetailsConfirmReceipt;
    @BindView(R.id.tv_order_details_evaluate)
    TextView tvOrderDetailsEvaluate;
    @BindView(R.id.ll_order_details_bottom)
    LinearLayout llOrderDetailsBottom;
    @BindView(R.id.ll_order_details_invoice)
    LinearLayout llOrderDetailsInvoice;
    @BindView(R.id.ll_order_details_invoice_code)
    LinearLayout llOrderDetailsInvoiceCode;

    /**
     * Order id taken from the extras; every request (GetOrderInfo, CancelOrder, ConfirmOrder) is
     * built from it rather than from the loaded order.
     */
    private String id;
    /**
     * Last successfully parsed order; null before the first load completes, and onViewClicked
     * returns early while it is null.
     */
    private MyOrderListEntity order;
    private OrderDetailsGoodsAdapter goodsAdapter;
    private EnsureAndCancleDialog cancelOrderDialog;
    private EnsureAndCancleDialog confirmOrderDialog;
    private PayWindow payWindow;
    /**
     * Always two decimals, so 12.5 is shown as "12.50" and 3 as "3.00" before
     * TextUtil.getPriceString decorates it.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Matched in onActivityResult to tell a finished comment screen apart from other results.
     */
    private static final int REQUEST_CODE_COMMENT = 100;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.my_order);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the goods list does not handle scroll gestures itself.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        goodsAdapter = new OrderDetailsGoodsAdapter(this);
        recyclerViewGoods.setAdapter(goodsAdapter);

        // Cancel and confirm-receipt use two separate instances of the same dialog class, each
        // with its own OK action, so the hint text and request never get mixed up.
        cancelOrderDialog = new EnsureAndCancleDialog(this);
        cancelOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // Sends the cancel request for the current id; the outcome is handled in
                // changeOrder.
                changeOrder(ShopApiPresent.CancelOrder(id));
            }
        });
        confirmOrderDialog = new EnsureAndCancleDialog(this);
        confirmOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                changeOrder(ShopApiPresent.ConfirmOrder(id));
            }
        });
        payWindow = new PayWindow(this);
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onClickPay() {
                // After a payment the caller is told the order changed, and the details are
                // fetched again to show the new status.
                setResult(RESULT_OK);
                loadData();
            }

            // The pay window's other callbacks do nothing on this screen.
            @Override
            public void onClickOKPop() {

            }

            @Override
            public void onDis() {

            }
        });
    }

    @Override
    protected void loadData() {
        // before() puts the page in its loading state; success or fail replaces it with content,
        // an empty state or an error.
        HttpPost.getStringData(this, ShopApiPresent.GetOrderInfo(id), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                order = FastJsonTo.StringToObject(OrderDetailsActivity.this, result, MyOrderListEntity.class);
                // If the entity cannot be parsed, the page shows the empty state and stops; the
                // raw JSON is never read and order stays null, so clicks are ignored.
                if (order == null) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                // 收货人与时间等实体中没有的字段直接取自同一份数据
                JSONObject info = FastJsonTo.StringToObject(OrderDetailsActivity.this, result, JSONObject.class);
                // A null JSON result is replaced by an empty object, so valueOf never needs a null
                // check and every key-based field simply shows "".
                showOrder(info == null ? new JSONObject() : info);
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    /**
     * Requires order to be non-null (loadData only calls it after that check). Status codes map to
     * the same labels as in the order list. An unknown status gives a blank label. For example,
     * status 111 with shipping_id 1 shows not_used, and with any other shipping_id shows
     * seller_shipped.
     */
    private void showOrder(JSONObject info) {
        int status = order.getStatus();
        // 与订单列表相同的状态划分；到店订单（shipping_id 为 1）已付款即为未使用
        boolean ticket = 1 == order.getShipping_id();
        String state;
        if (100 == status) {
            state = getString(R.string.pending_payment);
        } else if (101 == status) {
            state = getString(R.string.wait_seller_deliver_goods);
        } else if (111 == status && !ticket) {
            state = getString(R.string.seller_shipped);
        } else if (111 == status) {
            state = getString(R.string.not_used);
        } else if (211 == status) {
            state = getString(R.string.buyers_signed);
        } else if (300 == status) {
            state = getString(R.string.trade_cancel);
        } else if (411 == status) {
            state = getString(R.string.trade_success);
        } else if (500 == status) {
            state = getString(R.string.obsolete);
        } else {
            state = "";
        }
        tvOrderDetailsState.setText(state);
        // The same label is used in the header and in the shop row.
        tvOrderDetailsShopstate.setText(state);
        tvOrderDetailsShopname.setText(TextUtils.isEmpty(order.getName()) ? "" : order.getName());

        //物流
        boolean shipped = (111 == status || 211 == status || 411 == status) && !ticket && !TextUtils.isEmpty(order.getShipping_code());
        rlOrderDetailsLogistics.setVisibility(shipped ? View.VISIBLE : View.GONE);
        // A space is added after the carrier name only when the name is non-empty. A name with no
        // code therefore shows "name " with a trailing space, and a code alone shows just the
        // code.
        tvOrderDetailsLogistics.setText((TextUtils.isEmpty(order.getShipping_name()) ? "" : order.getShipping_name() + " ")
                + (TextUtils.isEmpty(order.getShipping_code()) ? "" : order.getShipping_code()));
        // The logistics time and the delivery time lower down are both filled from the same
        // "shipping_time" key.
        tvOrderDetailsLogisticsTime.setText(valueOf(info, "shipping_time"));

        //收货信息
        tvOrderDetailsShippingName.setText(valueOf(info, "consignee"));
        tvOrderDetailsShippingPhone.setText(valueOf(info, "mobile"));
        tvOrderDetailsShippingAddress.setText(valueOf(info, "address"));
        // In-store orders have no consignee block; the texts are still set but stay hidden.
        rlOrderDetailsShipping.setVisibility(ticket ? View.GONE : View.VISIBLE);

        //商品
        if (order.getList() != null && order.getList().size() > 0) {
            llOrderDetailsGoods.setVisibility(View.VISIBLE);
            goodsAdapter.setData(order.getList());
        } else {
            llOrderDetailsGoods.setVisibility(View.GONE);
        }

        //金额
        tvOrderDetailsShippingMethod.setText(TextUtils.isEmpty(order.getShipping_fee()) ? "" : getString(R.string.coin) + order.getShipping_fee());
        tvOrderDetailsIntegralDeduction.setText(valueOf(info, "integral_money"));
        // Unpaid (100), cancelled (300) and obsolete (500) orders show the order amount; every
        // other status shows the amount actually paid. For example, 100 uses order_amount and 411
        // uses money_paid.
        double amount = (100 == status || 300 == status || 500 == status) ? order.getOrder_amount() : order.getMoney_paid();
        tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, decimalFormat.format(amount)));

        //发票
        InvoiceData invoice = order.getInvoiceData();
        // The invoice section is shown only when is_invoice is exactly 1, and the code row only
        // when is_unit is 1.
        if (invoice != null && invoice.getIs_invoice() == 1) {
            llOrderDetailsInvoice.setVisibility(View.VISIBLE);
            tvOrderDetailsInvoiceTitle.setText(TextUtils.isEmpty(invoice.getTitle()) ? "" : invoice.getTitle());
            tvOrderDetailsInvoiceContent.setText(R.string.invoice_information);
            llOrderDetailsInvoiceCode.setVisibility(invoice.getIs_unit() == 1 ? View.VISIBLE : View.GONE);
            tvOrderDetailsInvoiceNum.setText(TextUtils.isEmpty(invoice.getIden()) ? "" : invoice.getIden());
        } else {
            // The section is hidden, but its texts are still reset so stale values from an earlier
            // load cannot reappear.
            llOrderDetailsInvoice.setVisibility(View.GONE);
            llOrderDetailsInvoiceCode.setVisibility(View.GONE);
            tvOrderDetailsInvoiceTitle.setText(R.string.no_invoice);
            tvOrderDetailsInvoiceContent.setText("");
            tvOrderDetailsInvoiceNum.setText("");
        }

        //订单号与时间
        tvOrderDetailsOrderSn.setText(TextUtils.isEmpty(valueOf(info, "order_sn")) ? order.getId() : valueOf(info, "order_sn"));
        tvOrderDetailsCreatTime.setText(valueOf(info, "add_time"));
        tvOrderDetailsPayTime.setText(valueOf(info, "pay_time"));
        tvOrderDetailsDeliveryTime.setText(valueOf(info, "shipping_time"));
        tvOrderDetailsCompleteTime.setText(valueOf(info, "confirm_time"));

        //底部按钮
        tvOrderDetailsCancleOrder.setVisibility(100 == status ? View.VISIBLE : View.GONE);
        tvOrderDetailsToPay.setVisibility(100 == status ? View.VISIBLE : View.GONE);
        tvOrderDetailsViewLogistics.setVisibility(111 == status && !ticket ? View.VISIBLE : View.GONE);
        tvOrderDetailsConfirmReceipt.setVisibility(111 == status && !ticket ? View.VISIBLE : View.GONE);
        tvOrderDetailsEvaluate.setVisibility(211 == status ? View.VISIBLE : View.GONE);
        tvOrderDetailsSeeCode.setVisibility(111 == status && ticket ? View.VISIBLE : View.GONE);
        boolean anyButton = 100 == status || 111 == status || 211 == status;
        llOrderDetailsBottom.setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns "" for a missing key or a JSON null, so callers can pass the result straight to
     * setText.
     */
    private static String valueOf(JSONObject info, String key) {
        String value = info.getString(key);
        return value == null ? "" : value;
    }

    public void onViewClicked(View view) {
        // Guards every branch below, since they all read order.
        if (order == null) {
            return;
        }
        // One bundle per click; it is filled only by the branches that start another activity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_order_details_cancle_order:
                cancelOrderDialog.showDialog(getString(R.string.cancelOrderHint));
                break;
            case R.id.tv_order_details_confirm_receipt:
                confirmOrderDialog.showDialog(getString(R.string.confirmOrderHint));
                break;
            case R.id.tv_order_details_to_pay:
                // The window is anchored to the bottom bar and given the unpaid order_amount as a
                // string, the order id and a literal 1.
                payWindow.showAsDropDown(llOrderDetailsBottom, order.getOrder_amount() + "", order.getId(), 1);
                break;
            // The logistics row and the logistics button open the same screen. The first goods
            // image is added only when the list has at least one item.
            case R.id.rl_order_details_logistics:
            case R.id.tv_order_details_view_logistics:
                bundle.putString("shipping_name", order.getShipping_name());
                bundle.putString("shipping_code", order.getShipping_code());
                bundle.putString("shipping_url", order.getShipping_url());
                if (order.getList() != null && order.getList().size() > 0) {
                    bundle.putString("shipping_img", order.getList().get(0).getImage_url());
                }
                bundle.putString("id", order.getId());
                readyGo(OrderLogisticsActivity.class, bundle);
                break;
            case R.id.tv_order_details_evaluate:
                bundle.putString("id", order.getId());
                bundle.putSerializable("entity", order.getList());
                // Started for a result, so a submitted comment comes back through onActivityResult
                // and triggers a refresh.
                readyGoForResult(OrderCommentActivity.class, REQUEST_CODE_COMMENT, bundle);
                break;
            case R.id.tv_order_details_see_code:
                bundle.putString("id", order.getId());
                // Passes the current status along with the id to the ticket screen.
                bundle.putInt("state", order.getStatus());
                readyGo(OrderTicketActivity.class, bundle);
                break;
        }
    }

    /**
     * 取消或确认收货：返回 "1" 时刷新并告知列表
     */
    private void changeOrder(com.example.microcampus.api.FunctionParams params) {
        HttpPost.getDataDialog(this, params, new SuccessListenter() {
            @Override
            public void success(String result) {
                String flagStr = FastJsonTo.StringToObject(OrderDetailsActivity.this, result, String.class);
                if ("1".equals(flagStr)) {
                    setResult(RESULT_OK);
                    loadData();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(OrderDetailsActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment screen is passed on to the caller and reloads
        // the details.
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadData();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
