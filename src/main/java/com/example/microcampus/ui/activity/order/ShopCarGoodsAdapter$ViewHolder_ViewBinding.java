/*
 * Connects a ShopCarGoodsAdapter.ViewHolder to its goods row. The constructor finds eleven views
 * in the source view by resource id, casts each to the field's widget type and assigns it. The
 * normal-mode container, the edit-mode container, both stepper buttons and the count label are
 * among them, so every id must exist in the row layout. unbind clears all eleven fields so the
 * holder drops its view references.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ShopCarGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarGoodsAdapter.ViewHolder target;

  public ShopCarGoodsAdapter$ViewHolder_ViewBinding(ShopCarGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of a different type makes ButterKnife
    // fail, and the quoted field name identifies which one.
    target.shopCarGoodsCb = Utils.findRequiredViewAsType(source, R.id.shop_car_goods_cb, "field 'shopCarGoodsCb'", ImageView.class);
    target.carGoodsPic = Utils.findRequiredViewAsType(source, R.id.car_goods_pic, "field 'carGoodsPic'", ImageView.class);
    target.carGoodsName = Utils.findRequiredViewAsType(source, R.id.car_goods_name, "field 'carGoodsName'", TextView.class);
    target.carGoodsYuanPrice = Utils.findRequiredViewAsType(source, R.id.car_goods_yuan_price, "field 'carGoodsYuanPrice'", TextView.class);
    target.carGoodsNum = Utils.findRequiredViewAsType(source, R.id.car_goods_num, "field 'carGoodsNum'", TextView.class);
    target.rlItemHomeItemRight = Utils.findRequiredViewAsType(source, R.id.rl_item_home_item_right, "field 'rlItemHomeItemRight'", RelativeLayout.class);
    target.llCarGoodsNormal = Utils.findRequiredViewAsType(source, R.id.ll_car_goods_normal, "field 'llCarGoodsNormal'", LinearLayout.class);
    target.shoppingcartBtnMinus = Utils.findRequiredViewAsType(source, R.id.shoppingcart_btn_minus, "field 'shoppingcartBtnMinus'", Button.class);
    target.shoppingcartTvNums = Utils.findRequiredViewAsType(source, R.id.shoppingcart_tv_nums, "field 'shoppingcartTvNums'", TextView.class);
    target.shoppingcartBtnPlus = Utils.findRequiredViewAsType(source, R.id.shoppingcart_btn_plus, "field 'shoppingcartBtnPlus'", Button.class);
    target.llCarGoodsEdit = Utils.findRequiredViewAsType(source, R.id.ll_car_goods_edit, "field 'llCarGoodsEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarGoodsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so unbind works only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCarGoodsCb = null;
    target.carGoodsPic = null;
    target.carGoodsName = null;
    target.carGoodsYuanPrice = null;
    target.carGoodsNum = null;
    target.rlItemHomeItemRight = null;
    target.llCarGoodsNormal = null;
    target.shoppingcartBtnMinus = null;
    target.shoppingcartTvNums = null;
    target.shoppingcartBtnPlus = null;
    target.llCarGoodsEdit = null;
  }
}
