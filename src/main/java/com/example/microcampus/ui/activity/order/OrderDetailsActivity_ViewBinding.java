/*
 * Binds the order-details activity's views by id and wires its clickable views to the activity's
 * onViewClicked, then undoes both on unbind. The constructor writes each looked-up view straight
 * into a field of the activity. For the eight clickable views it also keeps its own reference so
 * it can remove the listener later. The activity receives the clicked view itself, so it must tell
 * these eight apart from that view. Construction has to happen after the activity's layout is set,
 * and unbind may run only once, because a second call throws.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it also serves as the bound/unbound flag, since unbind nulls it and
   * treats a null here as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Holds the tv_order_details_see_code view so unbind can remove its click listener; each of the
   * eight View fields below pairs with one clickable view in the same way.
   */
  private View view7f090f25;

  /**
   * Holds the rl_order_details_logistics view.
   */
  private View view7f0909b9;

  /**
   * Holds the rl_order_details_shipping view.
   */
  private View view7f0909ba;

  /**
   * Holds the tv_order_details_evaluate view.
   */
  private View view7f090f1a;

  /**
   * Holds the tv_order_details_cancle_order view.
   */
  private View view7f090f15;

  /**
   * Holds the tv_order_details_to_pay view.
   */
  private View view7f090f2d;

  /**
   * Holds the tv_order_details_view_logistics view.
   */
  private View view7f090f2e;

  /**
   * Holds the tv_order_details_confirm_receipt view.
   */
  private View view7f090f17;

  /**
   * Searches the whole window, since the decor view is the root of the activity's view tree; this
   * works only once the content view has been set, otherwise every required lookup fails.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the ButterKnife helper throw, so a layout
    // change that drops or retypes one of these ids fails here at bind time rather than later as a
    // null field; the quoted text only feeds that error message.
    target.tvOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_order_details_state, "field 'tvOrderDetailsState'", TextView.class);
    // Clickable views are fetched as a plain View first because the same object is needed both for
    // the typed field and for holding the listener; castView then checks the class.
    view = Utils.findRequiredView(source, R.id.tv_order_details_see_code, "field 'tvOrderDetailsSeeCode' and method 'onViewClicked'");
    target.tvOrderDetailsSeeCode = Utils.castView(view, R.id.tv_order_details_see_code, "field 'tvOrderDetailsSeeCode'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    view7f090f25 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on, for example, the pay
    // button runs onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with the clicked view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.ivOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.iv_order_details_state, "field 'ivOrderDetailsState'", ImageView.class);
    target.ivOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.iv_order_details_logistics, "field 'ivOrderDetailsLogistics'", ImageView.class);
    target.ivOrderDetailsLogisticsArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_details_logistics_arrow, "field 'ivOrderDetailsLogisticsArrow'", ImageView.class);
    target.tvOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics, "field 'tvOrderDetailsLogistics'", TextView.class);
    target.tvOrderDetailsLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_time, "field 'tvOrderDetailsLogisticsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_details_logistics, "field 'rlOrderDetailsLogistics' and method 'onViewClicked'");
    target.rlOrderDetailsLogistics = Utils.castView(view, R.id.rl_order_details_logistics, "field 'rlOrderDetailsLogistics'", LinearLayout.class);
    view7f0909b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderDetailsShipping = Utils.findRequiredViewAsType(source, R.id.iv_order_details_shipping, "field 'ivOrderDetailsShipping'", ImageView.class);
    target.tvOrderDetailsShippingName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_name, "field 'tvOrderDetailsShippingName'", TextView.class);
    target.tvOrderDetailsShippingPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_phone, "field 'tvOrderDetailsShippingPhone'", TextView.class);
    target.tvOrderDetailsShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_address, "field 'tvOrderDetailsShippingAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_details_shipping, "field 'rlOrderDetailsShipping' and method 'onViewClicked'");
    target.rlOrderDetailsShipping = Utils.castView(view, R.id.rl_order_details_shipping, "field 'rlOrderDetailsShipping'", LinearLayout.class);
    view7f0909ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderDetailsShop = Utils.findRequiredViewAsType(source, R.id.iv_order_details_shop, "field 'ivOrderDetailsShop'", ImageView.class);
    target.tvOrderDetailsShopstate = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shopstate, "field 'tvOrderDetailsShopstate'", TextView.class);
    target.tvOrderDetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shopname, "field 'tvOrderDetailsShopname'", TextView.class);
    // Only the RecyclerView reference is bound here; its adapter and layout manager are not set in
    // this class.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.llOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.ll_order_details_goods, "field 'llOrderDetailsGoods'", LinearLayout.class);
    target.tvOrderDetailsShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_method, "field 'tvOrderDetailsShippingMethod'", TextView.class);
    target.tvOrderDetailsIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_order_details_integral_deduction, "field 'tvOrderDetailsIntegralDeduction'", TextView.class);
    target.tvOrderDetailsPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_amount, "field 'tvOrderDetailsPayAmount'", TextView.class);
    target.tvOrderDetailsPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_amount_title, "field 'tvOrderDetailsPayAmountTitle'", TextView.class);
    target.tvOrderDetailsInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_details_invoice_title, "field 'tvOrderDetailsInvoiceTitle'", TextView.class);
    target.tvOrderDetailsInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_order_details_invoice_content, "field 'tvOrderDetailsInvoiceContent'", TextView.class);
    target.tvOrderDetailsInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_invoice_num, "field 'tvOrderDetailsInvoiceNum'", TextView.class);
    target.tvOrderDetailsOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_sn, "field 'tvOrderDetailsOrderSn'", TextView.class);
    target.tvOrderDetailsCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_creat_time, "field 'tvOrderDetailsCreatTime'", TextView.class);
    target.tvOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_time, "field 'tvOrderDetailsPayTime'", TextView.class);
    target.tvOrderDetailsDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_delivery_time, "field 'tvOrderDetailsDeliveryTime'", TextView.class);
    target.tvOrderDetailsCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_complete_time, "field 'tvOrderDetailsCompleteTime'", TextView.class);
    // The remaining clickable views follow the same find, cast, store and listen steps; their
    // order here differs from the View field declarations, which is harmless because each is
    // paired by field name.
    view = Utils.findRequiredView(source, R.id.tv_order_details_cancle_order, "field 'tvOrderDetailsCancleOrder' and method 'onViewClicked'");
    target.tvOrderDetailsCancleOrder = Utils.castView(view, R.id.tv_order_details_cancle_order, "field 'tvOrderDetailsCancleOrder'", TextView.class);
    view7f090f15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_to_pay, "field 'tvOrderDetailsToPay' and method 'onViewClicked'");
    target.tvOrderDetailsToPay = Utils.castView(view, R.id.tv_order_details_to_pay, "field 'tvOrderDetailsToPay'", TextView.class);
    view7f090f2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_view_logistics, "field 'tvOrderDetailsViewLogistics' and method 'onViewClicked'");
    target.tvOrderDetailsViewLogistics = Utils.castView(view, R.id.tv_order_details_view_logistics, "field 'tvOrderDetailsViewLogistics'", TextView.class);
    view7f090f2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_confirm_receipt, "field 'tvOrderDetailsConfirmReceipt' and method 'onViewClicked'");
    target.tvOrderDetailsConfirmReceipt = Utils.castView(view, R.id.tv_order_details_confirm_receipt, "field 'tvOrderDetailsConfirmReceipt'", TextView.class);
    view7f090f17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_evaluate, "field 'tvOrderDetailsEvaluate' and method 'onViewClicked'");
    target.tvOrderDetailsEvaluate = Utils.castView(view, R.id.tv_order_details_evaluate, "field 'tvOrderDetailsEvaluate'", TextView.class);
    view7f090f1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain containers with no listener; unbind only nulls their fields.
    target.llOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_details_bottom, "field 'llOrderDetailsBottom'", LinearLayout.class);
    target.llOrderDetailsInvoice = Utils.findRequiredViewAsType(source, R.id.ll_order_details_invoice, "field 'llOrderDetailsInvoice'", LinearLayout.class);
    target.llOrderDetailsInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ll_order_details_invoice_code, "field 'llOrderDetailsInvoiceCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    OrderDetailsActivity target = this.target;
    // A second unbind finds null here and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views of a torn-down layout; code
    // that touches these fields after unbind gets a NullPointerException.
    target.tvOrderDetailsState = null;
    target.tvOrderDetailsSeeCode = null;
    target.ivOrderDetailsState = null;
    target.ivOrderDetailsLogistics = null;
    target.ivOrderDetailsLogisticsArrow = null;
    target.tvOrderDetailsLogistics = null;
    target.tvOrderDetailsLogisticsTime = null;
    target.rlOrderDetailsLogistics = null;
    target.ivOrderDetailsShipping = null;
    target.tvOrderDetailsShippingName = null;
    target.tvOrderDetailsShippingPhone = null;
    target.tvOrderDetailsShippingAddress = null;
    target.rlOrderDetailsShipping = null;
    target.ivOrderDetailsShop = null;
    target.tvOrderDetailsShopstate = null;
    target.tvOrderDetailsShopname = null;
    target.recyclerViewGoods = null;
    target.llOrderDetailsGoods = null;
    target.tvOrderDetailsShippingMethod = null;
    target.tvOrderDetailsIntegralDeduction = null;
    target.tvOrderDetailsPayAmount = null;
    target.tvOrderDetailsPayAmountTitle = null;
    target.tvOrderDetailsInvoiceTitle = null;
    target.tvOrderDetailsInvoiceContent = null;
    target.tvOrderDetailsInvoiceNum = null;
    target.tvOrderDetailsOrderSn = null;
    target.tvOrderDetailsCreatTime = null;
    target.tvOrderDetailsPayTime = null;
    target.tvOrderDetailsDeliveryTime = null;
    target.tvOrderDetailsCompleteTime = null;
    target.tvOrderDetailsCancleOrder = null;
    target.tvOrderDetailsToPay = null;
    target.tvOrderDetailsViewLogistics = null;
    target.tvOrderDetailsConfirmReceipt = null;
    target.tvOrderDetailsEvaluate = null;
    target.llOrderDetailsBottom = null;
    target.llOrderDetailsInvoice = null;
    target.llOrderDetailsInvoiceCode = null;

    // Each anonymous listener captured the activity, so leaving it on the view would keep the
    // activity reachable from the view tree; removing it and dropping the reference breaks that
    // link.
    view7f090f25.setOnClickListener(null);
    view7f090f25 = null;
    view7f0909b9.setOnClickListener(null);
    view7f0909b9 = null;
    view7f0909ba.setOnClickListener(null);
    view7f0909ba = null;
    view7f090f15.setOnClickListener(null);
    view7f090f15 = null;
    view7f090f2d.setOnClickListener(null);
    view7f090f2d = null;
    view7f090f2e.setOnClickListener(null);
    view7f090f2e = null;
    view7f090f17.setOnClickListener(null);
    view7f090f17 = null;
    view7f090f1a.setOnClickListener(null);
    view7f090f1a = null;
  }
}
