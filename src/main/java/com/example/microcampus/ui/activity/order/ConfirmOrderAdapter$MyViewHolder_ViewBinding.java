/*
 * Fills the eight view fields of one ConfirmOrderAdapter row holder from its item view, and nulls
 * them on unbind. There is no decor-view constructor here, because a row has no window of its own;
 * the caller must pass the inflated item view. The lookups are scoped to that item view, so each
 * row's holder gets that row's own views even though every row uses the same ids.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ConfirmOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.MyViewHolder target;

  public ConfirmOrderAdapter$MyViewHolder_ViewBinding(ConfirmOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvConfirmOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_shop_name, "field 'tvConfirmOrderShopName'", TextView.class);
    target.recyclerViewConfirmOrderGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_confirm_order_goods_list, "field 'recyclerViewConfirmOrderGoodsList'", RecyclerView.class);
    target.rlConfirmOrderInvoice = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_invoice, "field 'rlConfirmOrderInvoice'", RelativeLayout.class);
    target.tvConfirmOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_invoice, "field 'tvConfirmOrderInvoice'", TextView.class);
    // This field uses the same id, tv_confirm_order_totalPrice, as the activity's total price
    // view. Because the search starts at the row's item view, it finds the row's own view and not
    // the activity's.
    target.tcConfirmOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_totalPrice, "field 'tcConfirmOrderTotalPrice'", TextView.class);
    target.tvConfirmOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_goodsNum, "field 'tvConfirmOrderGoodsNum'", TextView.class);
    target.rlDistributionMode = Utils.findRequiredViewAsType(source, R.id.rl_distribution_mode, "field 'rlDistributionMode'", RelativeLayout.class);
    target.tvDistributionModeName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_mode_name, "field 'tvDistributionModeName'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderAdapter.MyViewHolder target = this.target;
    // A cleared binding rejects a second unbind, so the holder's fields are nulled exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmOrderShopName = null;
    target.recyclerViewConfirmOrderGoodsList = null;
    target.rlConfirmOrderInvoice = null;
    target.tvConfirmOrderInvoice = null;
    target.tcConfirmOrderTotalPrice = null;
    target.tvConfirmOrderGoodsNum = null;
    target.rlDistributionMode = null;
    target.tvDistributionModeName = null;
  }
}
