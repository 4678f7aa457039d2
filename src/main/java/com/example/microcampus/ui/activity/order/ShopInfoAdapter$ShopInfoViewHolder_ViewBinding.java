/*
 * Fills the ten view fields of a ShopInfoAdapter.ShopInfoViewHolder from one item view and nulls
 * them on unbind. Each lookup goes by layout id and is checked against the field's declared type,
 * so item_shop_info must hold all ten ids with matching view classes, or construction fails with
 * the quoted field name. ButterKnife.bind in the holder's constructor creates this binding. unbind
 * works once per instance, and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ShopInfoAdapter$ShopInfoViewHolder_ViewBinding implements Unbinder {
    private ShopInfoAdapter.ShopInfoViewHolder target;

    public ShopInfoAdapter$ShopInfoViewHolder_ViewBinding(ShopInfoAdapter.ShopInfoViewHolder target, View source) {
        this.target = target;

        // The image is a RoundedImageView; the holder resizes it to a square right after binding.
        target.ivShopInfoGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_goodImg, "field 'ivShopInfoGoodImg'", RoundedImageView.class);
        target.ivShopInfoHot = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_hot, "field 'ivShopInfoHot'", ImageView.class);
        target.ivShopInfoNew = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_new, "field 'ivShopInfoNew'", ImageView.class);
        target.ivShopInfoPromotion = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_promotion, "field 'ivShopInfoPromotion'", ImageView.class);
        target.ivShopInfoBoutique = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_boutique, "field 'ivShopInfoBoutique'", ImageView.class);
        target.ivShopInfoGroupGoods = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_groupGoods, "field 'ivShopInfoGroupGoods'", ImageView.class);
        target.tvShopInfoGoodName = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_goodName, "field 'tvShopInfoGoodName'", TextView.class);
        // The points line, which onBindViewHolder hides or fills from the score fields.
        target.tvShopInfoIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_integral_deduction, "field 'tvShopInfoIntegralDeduction'", TextView.class);
        // The price text, which receives the formatted goods price on each bind.
        target.tvShopInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_price, "field 'tvShopInfoPrice'", TextView.class);
        target.tvShopInfoOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_original_price, "field 'tvShopInfoOriginalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopInfoAdapter.ShopInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail instead of nulling again.
        this.target = null;

        // Nulling each field drops the holder's references to the item's views.
        target.ivShopInfoGoodImg = null;
        target.ivShopInfoHot = null;
        target.ivShopInfoNew = null;
        target.ivShopInfoPromotion = null;
        target.ivShopInfoBoutique = null;
        target.ivShopInfoGroupGoods = null;
        target.tvShopInfoGoodName = null;
        target.tvShopInfoIntegralDeduction = null;
        target.tvShopInfoPrice = null;
        target.tvShopInfoOriginalPrice = null;
    }
}
