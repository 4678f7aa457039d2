/*
 * Binds the list-row holder in the same way: the constructor fills its five view fields from the
 * row view by id, and unbind clears them once.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallClassifyAdapter$LinearViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call.
     */
    private MallClassifyAdapter.LinearViewHolder target;

    public MallClassifyAdapter$LinearViewHolder_ViewBinding(MallClassifyAdapter.LinearViewHolder linearViewHolder, View view) {
        this.target = linearViewHolder;
        // Every view here is required; a missing id or a wrong view type stops construction with
        // an exception that names the field.
        linearViewHolder.ivGoodsInfoItemGoodsPic = Utils.findRequiredViewAsType(view, R.id.iv_goods_info_item_goods_pic, "field 'ivGoodsInfoItemGoodsPic'", ImageView.class);
        linearViewHolder.tvGoodsInfoItemGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_info_item_goods_name, "field 'tvGoodsInfoItemGoodsName'", TextView.class);
        linearViewHolder.tvGoodsInfoItemIntegralDeduction = Utils.findRequiredViewAsType(view, R.id.tv_goods_info_item_integral_deduction, "field 'tvGoodsInfoItemIntegralDeduction'", TextView.class);
        linearViewHolder.tvGoodsInfoItemGoodsPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_info_item_goods_price, "field 'tvGoodsInfoItemGoodsPrice'", TextView.class);
        linearViewHolder.tvGoodsInfoItemGoodsOriginalPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_info_item_goods_original_price, "field 'tvGoodsInfoItemGoodsOriginalPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MallClassifyAdapter.LinearViewHolder linearViewHolder = this.target;
        // A second unbind throws, since the first one already cleared the target.
        if (linearViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        linearViewHolder.ivGoodsInfoItemGoodsPic = null;
        linearViewHolder.tvGoodsInfoItemGoodsName = null;
        linearViewHolder.tvGoodsInfoItemIntegralDeduction = null;
        linearViewHolder.tvGoodsInfoItemGoodsPrice = null;
        linearViewHolder.tvGoodsInfoItemGoodsOriginalPrice = null;
    }
}
