/*
 * Binds the five child views of one goods row into an OrderDetailsGoodsAdapter.ViewHolder and
 * clears them again on unbind.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class OrderDetailsGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsGoodsAdapter.ViewHolder target;

  /**
   * source is the row's item view; each required lookup throws if the row layout lacks the id or
   * the view has another class, so a layout mismatch fails when the holder is created.
   */
  @UiThread
  public OrderDetailsGoodsAdapter$ViewHolder_ViewBinding(OrderDetailsGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemOrderGoodsPic = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_pic, "field 'tvItemOrderGoodsPic'", ImageView.class);
    target.tvItemOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_name, "field 'tvItemOrderGoodsName'", TextView.class);
    target.tvItemOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_price, "field 'tvItemOrderGoodsPrice'", TextView.class);
    target.tvItemOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_num, "field 'tvItemOrderGoodsNum'", TextView.class);
    target.rlItemHomeItemRight = Utils.findRequiredViewAsType(source, R.id.rl_item_home_item_right, "field 'rlItemHomeItemRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsGoodsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared, since no listeners were attached here.
    target.tvItemOrderGoodsPic = null;
    target.tvItemOrderGoodsName = null;
    target.tvItemOrderGoodsPrice = null;
    target.tvItemOrderGoodsNum = null;
    target.rlItemHomeItemRight = null;
  }
}
