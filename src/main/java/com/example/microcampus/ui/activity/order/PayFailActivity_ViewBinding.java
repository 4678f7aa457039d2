/*
 * Finds PayFailActivity's complete button under a root view, which is the window's decor view by
 * default, and nulls the field on unbind. A missing or mistyped view raises an exception naming
 * the field, and unbinding twice throws.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
    this.target = target;

    target.tvPayFailComplete = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail_complete, "field 'tvPayFailComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    PayFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayFailComplete = null;
  }
}
