/*
 * Binds PaySuccessActivity's points text, payment method text, list and complete button to views
 * under a root view, which is the window's decor view unless one is passed, and nulls all four on
 * unbind. Each lookup throws with the field name if the id is missing or the view is of another
 * type.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.tvPaySuccessIntegral = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_integral, "field 'tvPaySuccessIntegral'", TextView.class);
    target.tvPaySuccessPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_payment_method, "field 'tvPaySuccessPaymentMethod'", TextView.class);
    target.rvPaySuccessPwdList = Utils.findRequiredViewAsType(source, R.id.rv_pay_success_pwdList, "field 'rvPaySuccessPwdList'", RecyclerView.class);
    target.tvPaySuccessComplete = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_complete, "field 'tvPaySuccessComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Target is set to null on the first call, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaySuccessIntegral = null;
    target.tvPaySuccessPaymentMethod = null;
    target.rvPaySuccessPwdList = null;
    target.tvPaySuccessComplete = null;
  }
}
