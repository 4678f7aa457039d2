/*
 * Looks up the RecyclerView, TextView and LinearLayout of SelectDeliveryAddressActivity by id
 * under a root view and stores them in the activity's fields, then clears those fields again in
 * unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content view must already be set when it runs. Each binding can be unbound only once.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SelectDeliveryAddressActivity_ViewBinding implements Unbinder {
  private SelectDeliveryAddressActivity target;

  public SelectDeliveryAddressActivity_ViewBinding(SelectDeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws if an id is missing under source or the view found has
   * another class, so the inflated layout must contain all three ids with these types.
   */
  public SelectDeliveryAddressActivity_ViewBinding(SelectDeliveryAddressActivity target,
      View source) {
    this.target = target;

    target.recyclerViewSelectDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_select_delivery_address, "field 'recyclerViewSelectDeliveryAddress'", RecyclerView.class);
    target.tvSelectDeliveryAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_add, "field 'tvSelectDeliveryAddressAdd'", TextView.class);
    target.llNotSelectDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_not_select_delivery_address, "field 'llNotSelectDeliveryAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of repeating silently.
    SelectDeliveryAddressActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from the old hierarchy.
    target.recyclerViewSelectDeliveryAddress = null;
    target.tvSelectDeliveryAddressAdd = null;
    target.llNotSelectDeliveryAddress = null;
  }
}
