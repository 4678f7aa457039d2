/*
 * Binds the cart screen's XRecyclerView, select-all ImageView, total TextView and bottom Button to
 * ShopCarActivity's fields, and sends clicks on the icon and the button to onViewClicked. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * fields and listeners once and throws on a second call.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * Held only so unbind can remove the click listeners attached in the constructor.
   */
  private View shoppingCarRbView;
  private View shopCarGotoBuyView;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.xRecyclerViewCar = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_car, "field 'xRecyclerViewCar'", XRecyclerView.class);
    // findRequiredView followed by castView gives the same missing-view and type checks as
    // findRequiredViewAsType while keeping the plain View for the listener.
    view = Utils.findRequiredView(source, R.id.shopping_car_rb, "field 'shoppingCarRb' and method 'onViewClicked'");
    target.shoppingCarRb = Utils.castView(view, R.id.shopping_car_rb, "field 'shoppingCarRb'", ImageView.class);
    shoppingCarRbView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCarTransportationCost = Utils.findRequiredViewAsType(source, R.id.shop_car_transportation_cost, "field 'shopCarTransportationCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_goto_buy, "field 'shopCarGotoBuy' and method 'onViewClicked'");
    target.shopCarGotoBuy = Utils.castView(view, R.id.shop_car_goto_buy, "field 'shopCarGotoBuy'", Button.class);
    shopCarGotoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.xRecyclerViewCar = null;
    target.shoppingCarRb = null;
    target.shopCarTransportationCost = null;
    target.shopCarGotoBuy = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity after unbind.
    shoppingCarRbView.setOnClickListener(null);
    shoppingCarRbView = null;
    shopCarGotoBuyView.setOnClickListener(null);
    shopCarGotoBuyView = null;
  }
}
