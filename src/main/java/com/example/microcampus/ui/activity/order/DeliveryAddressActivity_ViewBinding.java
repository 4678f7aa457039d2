/*
 * Binds three DeliveryAddressActivity views (the address list, the add button and the empty
 * placeholder) by id and nulls them on unbind. The one-argument form searches the window's decor
 * view, so it needs the content view already set. Missing or wrongly typed views fail at bind
 * time.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target, View source) {
    this.target = target;

    target.recyclerViewDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_delivery_address, "field 'recyclerViewDeliveryAddress'", RecyclerView.class);
    target.tvDeliveryAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_add, "field 'tvDeliveryAddressAdd'", TextView.class);
    target.llNotDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_not_delivery_address, "field 'llNotDeliveryAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // Since target is cleared first, unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDeliveryAddress = null;
    target.tvDeliveryAddressAdd = null;
    target.llNotDeliveryAddress = null;
  }
}
