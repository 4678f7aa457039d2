/*
 * Connects a grid-cell holder to the views of its inflated layout. The constructor looks up each
 * view by id and stores it in the holder's fields, and unbind later clears those fields. The two
 * calls must run in that order, and unbind works only once per binding.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MallClassifyAdapter$GridViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private MallClassifyAdapter.GridViewHolder target;

    public MallClassifyAdapter$GridViewHolder_ViewBinding(MallClassifyAdapter.GridViewHolder gridViewHolder, View view) {
        this.target = gridViewHolder;
        // Each lookup fails with an exception when the layout has no view with that id or the view
        // has another type; the quoted text names the field in that error.
        gridViewHolder.ivShopInfoGoodImg = Utils.findRequiredViewAsType(view, R.id.iv_shop_info_goodImg, "field 'ivShopInfoGoodImg'", RoundedImageView.class);
        gridViewHolder.ivShopInfoHot = Utils.findRequiredViewAsType(view, R.id.iv_shop_info_hot, "field 'ivShopInfoHot'", ImageView.class);
        gridViewHolder.ivShopInfoNew = Utils.findRequiredViewAsType(view, R.id.iv_shop_info_new, "field 'ivShopInfoNew'", ImageView.class);
        gridViewHolder.ivShopInfoPromotion = Utils.findRequiredViewAsType(view, R.id.iv_shop_info_promotion, "field 'ivShopInfoPromotion'", ImageView.class);
        gridViewHolder.ivShopInfoBoutique = Utils.findRequiredViewAsType(view, R.id.iv_shop_info_boutique, "field 'ivShopInfoBoutique'", ImageView.class);
        gridViewHolder.ivShopInfoGroupGoods = Utils.findRequiredViewAsType(view, R.id.iv_shop_info_groupGoods, "field 'ivShopInfoGroupGoods'", ImageView.class);
        gridViewHolder.tvShopInfoGoodName = Utils.findRequiredViewAsType(view, R.id.tv_shop_info_goodName, "field 'tvShopInfoGoodName'", TextView.class);
        gridViewHolder.tvShopInfoIntegralDeduction = Utils.findRequiredViewAsType(view, R.id.tv_shop_info_integral_deduction, "field 'tvShopInfoIntegralDeduction'", TextView.class);
        gridViewHolder.tvShopInfoPrice = Utils.findRequiredViewAsType(view, R.id.tv_shop_info_price, "field 'tvShopInfoPrice'", TextView.class);
        gridViewHolder.tvShopInfoOriginalPrice = Utils.findRequiredViewAsType(view, R.id.tv_shop_info_original_price, "field 'tvShopInfoOriginalPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MallClassifyAdapter.GridViewHolder gridViewHolder = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (gridViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first and then every field, so the holder no longer references any
        // of the views, including the original-price text view.
        this.target = null;
        gridViewHolder.ivShopInfoGoodImg = null;
        gridViewHolder.ivShopInfoHot = null;
        gridViewHolder.ivShopInfoNew = null;
        gridViewHolder.ivShopInfoPromotion = null;
        gridViewHolder.ivShopInfoBoutique = null;
        gridViewHolder.ivShopInfoGroupGoods = null;
        gridViewHolder.tvShopInfoGoodName = null;
        gridViewHolder.tvShopInfoIntegralDeduction = null;
        gridViewHolder.tvShopInfoPrice = null;
        gridViewHolder.tvShopInfoOriginalPrice = null;
    }
}
