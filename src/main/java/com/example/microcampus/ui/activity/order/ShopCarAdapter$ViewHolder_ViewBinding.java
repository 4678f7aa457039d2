/*
 * Connects a ShopCarAdapter.ViewHolder to its store row. The constructor finds each of the five
 * views in the source view by resource id, casts it to the field's widget type and stores it on
 * the holder. unbind later clears those fields so the holder no longer refers to the views.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.ViewHolder target;

  public ShopCarAdapter$ViewHolder_ViewBinding(ShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the layout or the view has another type,
    // ButterKnife fails, and the quoted field name shows which binding broke.
    target.shopCarStorehouseCb = Utils.findRequiredViewAsType(source, R.id.shop_car_storehouse_cb, "field 'shopCarStorehouseCb'", ImageView.class);
    target.shopCarStorehouseName = Utils.findRequiredViewAsType(source, R.id.shop_car_storehouse_name, "field 'shopCarStorehouseName'", TextView.class);
    target.recyclerViewCarGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_car_goods, "field 'recyclerViewCarGoods'", RecyclerView.class);
    target.tvFullDiscount = Utils.findRequiredViewAsType(source, R.id.tv_full_discount, "field 'tvFullDiscount'", TextView.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rlShopInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind work only once; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCarStorehouseCb = null;
    target.shopCarStorehouseName = null;
    target.recyclerViewCarGoods = null;
    target.tvFullDiscount = null;
    target.rlShopInfo = null;
  }
}
