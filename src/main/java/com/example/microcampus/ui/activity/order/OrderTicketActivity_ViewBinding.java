/*
 * Attaches OrderTicketActivity's four view fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, and
 * each lookup throws an exception naming the field if the id is missing or the view has another
 * type.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class OrderTicketActivity_ViewBinding implements Unbinder {
  private OrderTicketActivity target;

  public OrderTicketActivity_ViewBinding(OrderTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTicketActivity_ViewBinding(OrderTicketActivity target, View source) {
    this.target = target;

    target.tvOrderTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_ticket_title, "field 'tvOrderTicketTitle'", TextView.class);
    target.tvOrderTicketPassword = Utils.findRequiredViewAsType(source, R.id.tv_order_ticket_password, "field 'tvOrderTicketPassword'", TextView.class);
    target.ivOrderTicketQrPic = Utils.findRequiredViewAsType(source, R.id.iv_order_ticket_qr_pic, "field 'ivOrderTicketQrPic'", ImageView.class);
    target.ivOrderTicketIsUsed = Utils.findRequiredViewAsType(source, R.id.iv_order_ticket_isUsed, "field 'ivOrderTicketIsUsed'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderTicketActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the activity's QR callback detect cleared bindings.
    target.tvOrderTicketTitle = null;
    target.tvOrderTicketPassword = null;
    target.ivOrderTicketQrPic = null;
    target.ivOrderTicketIsUsed = null;
  }
}
