/*
 * Shows an order for confirmation, lets the user choose the address, delivery mode, invoices and
 * whether to spend points, then submits the order and opens payment. getBundleExtras stores
 * idJson, type and an optional ConfirmOrderEntity, which loadData reads. For type "1" loadData
 * uses the entity passed in; otherwise it fetches the pre-order. setInfo then fills the address
 * header and the per-supplier rows. orderList, goodsTotalPrice, discountPrice and isNeedDiscount
 * are shared by the switch listener, the adapter callbacks and onClick. The header view's
 * visibility also marks whether any row is delivered. onClick builds a SubmitOrderEntity and
 * addOrder posts it, then shows the PayWindow or opens the order list.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.PayWindow;
import com.example.microcampus.entity.ConfirmOrderEntity;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.InvoiceData;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.entity.SubmitOrderEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are one MyOrderListEntity per supplier, shown by ConfirmOrderAdapter below the address
 * header view.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.xRecyclerView_confirm_order)
    XRecyclerView xRecyclerViewConfirmOrder;
    @BindView(R.id.rl_confirm_order_discount)
    RelativeLayout rlConfirmOrderDiscount;
    @BindView(R.id.tv_confirm_order_totalPrice)
    TextView tvConfiremOrderTotalPrice;
    @BindView(R.id.tv_confirm_order_discount)
    TextView tvConfirmOrderDiscount;
    @BindView(R.id.switch_confirm_order_isNeedDiscount)
    Switch switchConfirmOrderIsNeedDiscount;
    @BindView(R.id.tv_confirm_order_submit)
    TextView tvConfirmOrderSubmit;

    private View view;
    private LinearLayout llDeliveryAddress;
    private LinearLayout llAddDeliveryAddress;
    private TextView tvConsignee;
    private TextView tvPhone;
    private TextView tvDeliveryAddress;
    private ConfirmOrderAdapter adapter;
    private List<MyOrderListEntity> orderList = new ArrayList<>();
    private String addressId = "";
    /**
     * Row index whose invoice screen is open, so the request-111 result updates that same row.
     */
    private int pos = 0;
    /**
     * Running payable amount, fees included and discount taken off when isNeedDiscount is set. It
     * may go below zero: displays clamp it to 0, and addOrder treats any value <= 0 as nothing to
     * pay.
     */
    private double goodsTotalPrice = 0;
    /**
     * Money value of the usable points, from total_score_money; setInfo subtracts it at start.
     */
    private double discountPrice = 0;
    private String gid = "";
    private String num = "";
    private String type = "";
    private String idJson;
    private DecimalFormat decimalFormat;
    /**
     * Starts true to match setInfo, which always subtracts discountPrice on load.
     */
    private boolean isNeedDiscount = true;
    private PayWindow payWindow;
    private ConfirmOrderEntity confirmOrderEntity;

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("确认订单");
        toolbarBack.setOnClickListener(this);
        tvConfirmOrderSubmit.setOnClickListener(this);
        switchConfirmOrderIsNeedDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The total changes by the discount's size, not by recomputing: with 30 before the
                // discount and 5 off, checking gives 25 and unchecking gives 30 again.
                isNeedDiscount = isChecked;
                if (isChecked)
                    goodsTotalPrice = goodsTotalPrice - discountPrice;
                else
                    goodsTotalPrice = goodsTotalPrice + discountPrice;
                // Only the shown text is clamped to 0; the field keeps its negative value.
                tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0 : goodsTotalPrice)));

            }
        });
        // "##0.00" always prints two decimals and at least one integer digit, e.g. 5 gives "5.00"
        // and 0.5 gives "0.50".
        decimalFormat = new DecimalFormat("##0.00");
        //支付弹窗
        payWindow = new PayWindow(this);
        // Closing the window and choosing to pay both close ShopCarActivity and this screen.
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop() {
            }

            @Override
            public void onDis() {
                BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                finish();
            }

            @Override
            public void onClickPay() {
                BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                finish();
            }
        });
        // This header holds the address block and the add-address prompt, and setInfo toggles
        // between them. Tapping anywhere on it opens address selection (request 222) with the
        // current addressId.
        view = LayoutInflater.from(this).inflate(R.layout.layout_delivery_address, null);
        tvConsignee = (TextView) view.findViewById(R.id.tv_consignee);
        tvDeliveryAddress = (TextView) view.findViewById(R.id.tv_delivery_address);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        llDeliveryAddress = (LinearLayout) view.findViewById(R.id.ll_delivery_address);
        llAddDeliveryAddress = (LinearLayout) view.findViewById(R.id.ll_add_delivery_address);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", addressId);
                readyGoForResult(SelectDeliveryAddressActivity.class, 222, bundle);
            }
        });
        // Added once here; the express and pickup callbacks later add or remove it as delivery
        // modes change.
        xRecyclerViewConfirmOrder.addHeaderView(view);
        xRecyclerViewConfirmOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ConfirmOrderAdapter(this);
        xRecyclerViewConfirmOrder.setAdapter(adapter);
        xRecyclerViewConfirmOrder.setPullRefreshEnabled(false);
        xRecyclerViewConfirmOrder.setLoadingMoreEnabled(false);
        xRecyclerViewConfirmOrder.setNestedScrollingEnabled(false);
        xRecyclerViewConfirmOrder.setFocusable(true);
        // The adapter reports invoice taps and delivery-mode changes by row position.
        adapter.setOnItemClickListener(new ConfirmOrderAdapter.onItemClickListener() {
            @Override
            public void onInvoiceClick(int position) {
                pos = position;
                Bundle bundle = new Bundle();
                if (orderList != null && orderList.size() > position)
                    bundle.putSerializable("invoice", orderList.get(position).getInvoiceData());
                // Only a result code of 101 for request 111 is accepted in onActivityResult.
                readyGoForResult(InvoiceActivity.class, 111, bundle);
            }

            @Override
            public void onExpressClick(int position) {
                // The header is shown again and re-added when any row switches to express, since
                // an address is needed then.
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                    xRecyclerViewConfirmOrder.addHeaderView(view);
                }
                // Rebuilds the total from every row's goods_amount, so each row's amount must
                // already include or omit its fee for its current mode.
                double totalPrice = 0;
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        totalPrice += orderList.get(i).getGoods_amount();
                    }
                }
                // Example: rows of 25 and 10 with a discount of 5 give 30 if points are on, 35 if
                // off.
                if (isNeedDiscount)
                    goodsTotalPrice = totalPrice - discountPrice;
                else
                    goodsTotalPrice = totalPrice;
                tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0 : goodsTotalPrice)));
            }

            @Override
            public void onGetClick(int position) {
                // Counts pickup rows; only when every row is pickup is the header hidden, which
                // onClick reads as no address needed. An empty list also gives count 0 == size 0.
                int count = 0;
                for (int i = 0; i < orderList.size(); i++) {
                    if (!orderList.get(i).isExpress())
                        count++;
                }
                if (count == orderList.size()) {
                    view.setVisibility(View.GONE);
                    xRecyclerViewConfirmOrder.removeHeaderView(view);
                }
                // Same total rebuild as in onExpressClick, applied after the header decision.
                double totalPrice = 0;
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        totalPrice += orderList.get(i).getGoods_amount();
                    }
                }
                if (isNeedDiscount)
                    goodsTotalPrice = totalPrice - discountPrice;
                else
                    goodsTotalPrice = totalPrice;
                tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0 : goodsTotalPrice)));
            }
        });
    }

    @Override
    protected void loadData() {
        //type = 1代表拼团
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            if (confirmOrderEntity != null)
                setInfo();
        } else {
            // before() shows loading, then success() parses the reply; a failed parse leaves the
            // screen without data.
            HttpPost.getStringData(this, ShopApiPresent.GetPreOrder(idJson), new SuccessLoadingListenter() {
                @Override
                public void success(String json) {
                    showSuccess();
                    confirmOrderEntity = FastJsonTo.StringToObject(ConfirmOrderActivity.this, json, ConfirmOrderEntity.class);
                    if (confirmOrderEntity != null) {
                        setInfo();
                    }
                }

                @Override
                public void fail(final String error) {
                    showError(error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }

    }

    /**
     * Fills the header from the first address, which becomes the default addressId, or shows the
     * add prompt when there are none.
     */
    private void setInfo() {
        //地址
        if (confirmOrderEntity.getAddress() != null && confirmOrderEntity.getAddress().size() > 0) {
            llDeliveryAddress.setVisibility(View.VISIBLE);
            llAddDeliveryAddress.setVisibility(View.GONE);
            addressId = confirmOrderEntity.getAddress().get(0).getId();
            tvConsignee.setText("收货人:" + confirmOrderEntity.getAddress().get(0).getConsignee());
            tvDeliveryAddress.setText("收货地址:" + confirmOrderEntity.getAddress().get(0).getProvince() + confirmOrderEntity.getAddress().get(0).getCity() + confirmOrderEntity.getAddress().get(0).getDistrict() + confirmOrderEntity.getAddress().get(0).getAddress());
            tvPhone.setText(confirmOrderEntity.getAddress().get(0).getMobile());
        } else {
            llDeliveryAddress.setVisibility(View.GONE);
            llAddDeliveryAddress.setVisibility(View.VISIBLE);
        }
        // With no rows, nothing below runs: the list, discount row and total stay as they were.
        if (confirmOrderEntity.getInfo() != null && confirmOrderEntity.getInfo().size() > 0) {
            for (int i = 0; i < confirmOrderEntity.getInfo().size(); i++) {
                // Only rows that start as express ("1", or "2" below) get the fee added to
                // goods_amount, e.g. 20.0 plus "5" gives 25.0; the adapter adds or removes it when
                // the mode changes. shipping_fee must then be a numeric string, or Double.valueOf
                // throws.
                if ("1".equals(confirmOrderEntity.getInfo().get(i).getIs_shipping()) || "2".equals(confirmOrderEntity.getInfo().get(i).getIs_shipping())) {//不包邮
                    confirmOrderEntity.getInfo().get(i).setGoods_amount(confirmOrderEntity.getInfo().get(i).getGoods_amount() + Double.valueOf(confirmOrderEntity.getInfo().get(i).getShipping_fee()));
                }
            }
            orderList.clear();
            // The adapter gets this same list instance, so later changes to row fields show after
            // notifyDataSetChanged.
            orderList.addAll(confirmOrderEntity.getInfo());
            adapter.setList(orderList);
            for (int i = 0; i < orderList.size(); i++) {
                // Only "2" marks a row as express at start; other rows start as pickup.
                if ("2".equals(orderList.get(i).getIs_shipping())) {//物流
                    orderList.get(i).setExpress(true);
                }
                //默认不要发票
                InvoiceData invoiceData = new InvoiceData();
                invoiceData.setIs_invoice(0);
                orderList.get(i).setInvoiceData(invoiceData);
                // Adds onto the current goodsTotalPrice rather than starting from zero.
                goodsTotalPrice += orderList.get(i).getGoods_amount();
            }
            adapter.notifyDataSetChanged();
            discountPrice = confirmOrderEntity.getTotal_score_money();
            // The points row is hidden when the discount is zero or less; it is still subtracted
            // below.
            if (discountPrice > 0) {
                rlConfirmOrderDiscount.setVisibility(View.VISIBLE);
                tvConfirmOrderDiscount.setText("可用" + confirmOrderEntity.getTotal_score() + "积分抵扣" + decimalFormat.format(discountPrice) + "元");
            } else {
                rlConfirmOrderDiscount.setVisibility(View.GONE);
            }
            // Example: rows of 25 and 10 with total_score_money 5 give 30.
            goodsTotalPrice = goodsTotalPrice - discountPrice;
            tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0 : goodsTotalPrice)));
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_confirm_order;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            idJson = extras.getString("id");
            gid = extras.getString("gid");
            num = extras.getString("dataNum");
            type = extras.getString("type");
            confirmOrderEntity = (ConfirmOrderEntity) extras.getSerializable("data");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so the invoice screen must return an Intent with
        // result 101.
        if (requestCode == 111 && resultCode == 101) {
            InvoiceData invoiceData = (InvoiceData) data.getSerializableExtra("invoice");
            if (invoiceData != null) {
                // Replaces the invoice on the row saved in pos by onInvoiceClick.
                orderList.get(pos).setInvoiceData(invoiceData);
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 222 && resultCode == RESULT_OK) {
            DeliveryAddressEntity entity = (DeliveryAddressEntity) data.getSerializableExtra("entity");
            if (entity != null) {
                // Swaps the add prompt for the address block the first time an address is picked.
                if (llDeliveryAddress.getVisibility() == View.GONE) {
                    llDeliveryAddress.setVisibility(View.VISIBLE);
                    llAddDeliveryAddress.setVisibility(View.GONE);
                }
                addressId = entity.getId();
                tvConsignee.setText("收货人:" + entity.getConsignee());
                tvDeliveryAddress.setText("收货地址:" + entity.getProvince() + entity.getCity() + entity.getDistrict() + entity.getAddress());
                tvPhone.setText(entity.getMobile());
            }
        }
    }

    /**
     * Joins goods ids with commas, e.g. ids 3, 7 and 9 give "3,7,9"; an empty list gives "".
     */
    private String getGoodsId(List<GoodsEntity> goodsEntityList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < goodsEntityList.size(); i++) {
            if (i == 0)
                sb.append(goodsEntityList.get(i).getGoods_id());
            else
                sb.append("," + goodsEntityList.get(i).getGoods_id());
        }
        return sb.toString();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // With no return here, the submit check below still runs, but v cannot be both views.
        if (v == toolbarBack)
            finish();
        if (v == tvConfirmOrderSubmit) {
            //提交订单
            SubmitOrderEntity submitOrderEntity = new SubmitOrderEntity();
            // Header hidden means every row is pickup, and address "0" is sent in place of an id.
            if (view.getVisibility() == View.GONE) //自提无地址
                submitOrderEntity.setAddress("0");
            else {
                // When any row is delivered, submitting stops until an address id is set.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.showShort(this, "请选择收货地址");
                    return;
                } else {
                    submitOrderEntity.setAddress(addressId);
                }
            }
            // Submitting is blocked unless at least one of the three payment flags equals 1.
            if (Constants.BALANCEPAY != 1 && Constants.WECHATPAY != 1 && Constants.ALIPAY != 1) {
                ToastUtil.showShort(this, "暂无支付方式,请稍后再试");
                return;
            }
            List<SubmitOrderEntity.DataBean> dataBeanList = new ArrayList<>();
            if (orderList != null && orderList.size() > 0) {
                for (int i = 0; i < orderList.size(); i++) {
                    SubmitOrderEntity.DataBean dataBean = new SubmitOrderEntity.DataBean();
                    dataBean.setGoods(getGoodsId(orderList.get(i).getList()));
                    // num from extras is sent only for type "1" orders.
                    if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                        dataBean.setNum(num);
                    }
                    // Ship 2 sends the row's fee string; ship 1 (pickup) always sends "0".
                    if (orderList.get(i).isExpress()) {//物流
                        dataBean.setShip(2);
                        dataBean.setShipping_fee(orderList.get(i).getShipping_fee());
                    } else {//自提
                        dataBean.setShip(1);
                        dataBean.setShipping_fee("0");
                    }
                    // Invoice type 0 means none and is also forced for pickup rows. Delivered rows
                    // send 1 when is_unit is 0, with empty name and code, or 2 with the title and
                    // iden fields.
                    if (orderList.get(i).getInvoiceData().getIs_invoice() == 0) { //不要发票
                        dataBean.setInvoice_type(0);
                        dataBean.setInvoice_name("");
                        dataBean.setInvoice_code("");
                    } else {
                        if (!orderList.get(i).isExpress()) {//自提不带发票
                            dataBean.setInvoice_type(0);
                            dataBean.setInvoice_name("");
                            dataBean.setInvoice_code("");
                        } else {
                            if (orderList.get(i).getInvoiceData().getIs_unit() == 0) {//个人
                                dataBean.setInvoice_type(1);
                                dataBean.setInvoice_name("");
                                dataBean.setInvoice_code("");
                            } else {
                                dataBean.setInvoice_type(2);//单位
                                dataBean.setInvoice_name(orderList.get(i).getInvoiceData().getTitle());
                                dataBean.setInvoice_code(orderList.get(i).getInvoiceData().getIden());
                            }
                        }
                    }
                    // The row id is sent as the supplier id.
                    dataBean.setSupplier_id(orderList.get(i).getId());
                    dataBeanList.add(dataBean);
                }
            }
            submitOrderEntity.setData(dataBeanList);
            // String concatenation of a double, e.g. 5.0 gives "5.0"; "0" is sent when points are
            // off.
            if (isNeedDiscount)
                submitOrderEntity.setTotal_score_money(discountPrice + "");
            else
                submitOrderEntity.setTotal_score_money("0");

            // fastjson serializes the entity to the JSON string that addOrder posts.
            addOrder(JSON.toJSONString(submitOrderEntity));
        }
    }

    /**
     * Type "1" posts to the group-order endpoint, any other type to the normal one; both success
     * and fail handlers act the same.
     */
    private void addOrder(String json) {
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            HttpPost.getDataDialog(this, ShopApiPresent.AddGroupOrder(json), new SuccessListenter() {
                @Override
                public void success(String json) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(ConfirmOrderActivity.this, json, ToastEntity.class);
                    // Nothing happens on success unless the reply parses and carries a non-empty
                    // pay_code.
                    if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getPay_code())) {
                        // A total of zero or less skips payment: the shopping cart closes and this
                        // screen is replaced by the order list.
                        if (goodsTotalPrice <= 0) {//无需支付，直接转至订单列表
                            BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                            readyGoThenKill(MyOrderListActivity.class);
                        } else {
                            if (payWindow != null) {
                                // The amount is String.valueOf of the raw double, not the
                                // formatted display, e.g. 25.5 gives "25.5".
                                payWindow.showAsDropDown(tvConfirmOrderSubmit, String.valueOf(goodsTotalPrice), toastEntity.getPay_code(), 0);
                            }
                        }
                    }
                }

                @Override
                public void fail(final String error) {
                    ToastUtil.showShort(ConfirmOrderActivity.this, error);
                }
            });
        } else {
            HttpPost.getDataDialog(this, ShopApiPresent.addOrder(json), new SuccessListenter() {
                @Override
                public void success(String json) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(ConfirmOrderActivity.this, json, ToastEntity.class);
                    if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getPay_code())) {
                        // Same zero-total rule as the group branch above.
                        if (goodsTotalPrice <= 0) {//无需支付，直接转至订单列表
                            BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                            readyGoThenKill(MyOrderListActivity.class);
                        } else {
                            if (payWindow != null) {
                                // Passes the unformatted total and pay_code to the pay window
                                // under the submit button.
                                payWindow.showAsDropDown(tvConfirmOrderSubmit, String.valueOf(goodsTotalPrice), toastEntity.getPay_code(), 0);
                            }
                        }
                    }
                }

                @Override
                public void fail(final String error) {
                    ToastUtil.showShort(ConfirmOrderActivity.this, error);
                }
            });
        }
    }
}
