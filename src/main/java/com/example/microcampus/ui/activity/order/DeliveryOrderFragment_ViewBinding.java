/*
 * Finds the fragment's XRecyclerView by id when constructed and clears the field on unbind. A
 * missing view or one of another type throws at bind time.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeliveryOrderFragment_ViewBinding implements Unbinder {
  private DeliveryOrderFragment target;

  public DeliveryOrderFragment_ViewBinding(DeliveryOrderFragment target, View source) {
    this.target = target;

    target.xRecyclerViewDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_delivery_order, "field 'xRecyclerViewDeliveryOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewDeliveryOrder = null;
  }
}
