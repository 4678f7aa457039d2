/*
 * Binds the four views of the logistics activity into its fields by id and clears them on unbind,
 * without attaching any listeners.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
  private OrderLogisticsActivity target;

  @UiThread
  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.ivOrderLogisticsPic = Utils.findRequiredViewAsType(source, R.id.iv_order_logistics_pic, "field 'ivOrderLogisticsPic'", ImageView.class);
    target.tvOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics_company, "field 'tvOrderLogisticsCompany'", TextView.class);
    target.tvOrderLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics_code, "field 'tvOrderLogisticsCode'", TextView.class);
    target.rlWebParent = Utils.findRequiredViewAsType(source, R.id.rl_order_logistics_web_parent, "field 'rlWebParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code running after unbind must not touch
    // them.
    target.ivOrderLogisticsPic = null;
    target.tvOrderLogisticsCompany = null;
    target.tvOrderLogisticsCode = null;
    target.rlWebParent = null;
  }
}
