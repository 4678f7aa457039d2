/*
 * Binds six views of a ConfirmOrderActivity (the order list, total price, submit button, discount
 * row, discount text and discount switch) to the activity's fields by resource id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set when it runs. The two-argument constructor searches any view it
 * is given.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view has another type. The
    // quoted field name is used in the error message.
    target.xRecyclerViewConfirmOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_confirm_order, "field 'xRecyclerViewConfirmOrder'", XRecyclerView.class);
    target.tvConfiremOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_totalPrice, "field 'tvConfiremOrderTotalPrice'", TextView.class);
    target.tvConfirmOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_submit, "field 'tvConfirmOrderSubmit'", TextView.class);
    target.rlConfirmOrderDiscount = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_discount, "field 'rlConfirmOrderDiscount'", RelativeLayout.class);
    target.tvConfirmOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_discount, "field 'tvConfirmOrderDiscount'", TextView.class);
    target.switchConfirmOrderIsNeedDiscount = Utils.findRequiredViewAsType(source, R.id.switch_confirm_order_isNeedDiscount, "field 'switchConfirmOrderIsNeedDiscount'", Switch.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target before the fields makes unbind usable once only; a second call throws
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewConfirmOrder = null;
    target.tvConfiremOrderTotalPrice = null;
    target.tvConfirmOrderSubmit = null;
    target.rlConfirmOrderDiscount = null;
    target.tvConfirmOrderDiscount = null;
    target.switchConfirmOrderIsNeedDiscount = null;
  }
}
