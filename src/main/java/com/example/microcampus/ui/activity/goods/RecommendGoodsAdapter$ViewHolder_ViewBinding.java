/*
 * Wires a RecommendGoodsAdapter.ViewHolder to its row layout. The constructor finds five views by
 * resource id under the source root and stores each one, cast to its widget type, in a field of
 * the holder. unbind later sets those fields back to null. It may run only once per binding, and a
 * second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RecommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGoodsAdapter.ViewHolder target;

  public RecommendGoodsAdapter$ViewHolder_ViewBinding(RecommendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view has another type, and
    // the error names the quoted field, so a layout change fails here instead of leaving a null
    // field.
    target.ivGoodsInfoItemGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_item_goods_pic, "field 'ivGoodsInfoItemGoodsPic'", ImageView.class);
    target.tvGoodsInfoItemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_name, "field 'tvGoodsInfoItemGoodsName'", TextView.class);
    target.tvGoodsInfoItemIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_integral_deduction, "field 'tvGoodsInfoItemIntegralDeduction'", TextView.class);
    target.tvGoodsInfoItemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_price, "field 'tvGoodsInfoItemGoodsPrice'", TextView.class);
    target.tvGoodsInfoItemGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_item_goods_original_price, "field 'tvGoodsInfoItemGoodsOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared means a repeated unbind hits the null check
    // above. The holder then no longer holds the row's views.
    this.target = null;

    target.ivGoodsInfoItemGoodsPic = null;
    target.tvGoodsInfoItemGoodsName = null;
    target.tvGoodsInfoItemIntegralDeduction = null;
    target.tvGoodsInfoItemGoodsPrice = null;
    target.tvGoodsInfoItemGoodsOriginalPrice = null;
  }
}
