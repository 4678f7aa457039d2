/*
 * Binds ShopInfoActivity's two @BindView fields to views found by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
    private ShopInfoActivity target;

    public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.xRecyclerViewShopInfo = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_shop_info, "field 'xRecyclerViewShopInfo'", XRecyclerView.class);
        target.ivShopInfoCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_customer_service, "field 'ivShopInfoCustomerService'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewShopInfo = null;
        target.ivShopInfoCustomerService = null;
    }
}
