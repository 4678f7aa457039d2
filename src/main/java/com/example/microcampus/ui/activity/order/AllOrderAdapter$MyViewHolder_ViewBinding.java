/*
 * Connects each view field of an order-row holder to its child view in the row layout, and clears
 * those fields again. The constructor stores the holder and looks up every field by id with a type
 * check. unbind drops the stored holder first and then nulls every field, so calling unbind a
 * second time throws instead of silently doing nothing.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AllOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AllOrderAdapter.MyViewHolder target;

  public AllOrderAdapter$MyViewHolder_ViewBinding(AllOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class, so a layout change that removes or retypes a view fails at bind time rather
    // than as a later null dereference.
    target.rlAllOrderTop = Utils.findRequiredViewAsType(source, R.id.rl_all_order_top, "field 'rlAllOrderTop'", RelativeLayout.class);
    target.ivAllOrderShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_all_order_shop_logo, "field 'ivAllOrderShopLogo'", ImageView.class);
    target.tvAllOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_all_order_shop_name, "field 'tvAllOrderShopName'", TextView.class);
    target.tvAllOrderOrderState = Utils.findRequiredViewAsType(source, R.id.tv_all_order_orderState, "field 'tvAllOrderOrderState'", TextView.class);
    target.recyclerViewGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_list, "field 'recyclerViewGoodsList'", RecyclerView.class);
    target.tvAllOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_goodsNum, "field 'tvAllOrderGoodsNum'", TextView.class);
    target.tvAllOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_order_totalPrice, "field 'tvAllOrderTotalPrice'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderState1 = Utils.findRequiredViewAsType(source, R.id.tv_order_state1, "field 'tvOrderState1'", TextView.class);
    target.llAllOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_all_order_status, "field 'llAllOrderStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderAdapter.MyViewHolder target = this.target;
    // A second call finds the reference already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views.
    target.rlAllOrderTop = null;
    target.ivAllOrderShopLogo = null;
    target.tvAllOrderShopName = null;
    target.tvAllOrderOrderState = null;
    target.recyclerViewGoodsList = null;
    target.tvAllOrderGoodsNum = null;
    target.tvAllOrderTotalPrice = null;
    target.tvOrderState = null;
    target.tvOrderState1 = null;
    target.llAllOrderStatus = null;
  }
}
