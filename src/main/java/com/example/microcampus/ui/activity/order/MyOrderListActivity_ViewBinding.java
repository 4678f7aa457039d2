/*
 * Binds the fifteen tab views of MyOrderListActivity: the constructor looks each one up by id
 * under a root view and writes it into the activity's fields, and unbind clears those fields
 * again. The one-argument constructor uses the window's decor view as that root, so it must run
 * after the content view is set.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private MyOrderListActivity target;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or, for the typed calls, if
    // the view is of another class, and the quoted field name goes into that error message. The
    // underline views are kept as plain View.
    target.rlMyOrderListAll = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_all, "field 'rlMyOrderListAll'", RelativeLayout.class);
    target.tvMyOrderListAll = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_all, "field 'tvMyOrderListAll'", TextView.class);
    target.lineAll = Utils.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.rlMyOrderListObligation = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_obligation, "field 'rlMyOrderListObligation'", RelativeLayout.class);
    target.tvMyOrderListObligation = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_obligation, "field 'tvMyOrderListObligation'", TextView.class);
    target.lineObligation = Utils.findRequiredView(source, R.id.line_obligation, "field 'lineObligation'");
    target.rlMyOrderListDelivery = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_delivery, "field 'rlMyOrderListDelivery'", RelativeLayout.class);
    target.tvMyOrderListDelivery = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_delivery, "field 'tvMyOrderListDelivery'", TextView.class);
    target.lineDelivery = Utils.findRequiredView(source, R.id.line_delivery, "field 'lineDelivery'");
    target.rlMyOrderListUse = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_use, "field 'rlMyOrderListUse'", RelativeLayout.class);
    target.tvMyOrderListUse = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_use, "field 'tvMyOrderListUse'", TextView.class);
    target.lineUse = Utils.findRequiredView(source, R.id.line_use, "field 'lineUse'");
    target.rlMyOrderListEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_my_order_list_evaluate, "field 'rlMyOrderListEvaluate'", RelativeLayout.class);
    target.tvMyOrderListEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_my_order_list_evaluate, "field 'tvMyOrderListEvaluate'", TextView.class);
    target.lineEvaluate = Utils.findRequiredView(source, R.id.line_evaluate, "field 'lineEvaluate'");
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again; clearing target first makes
    // any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; click listeners the activity set on these views are
    // not removed here.
    target.rlMyOrderListAll = null;
    target.tvMyOrderListAll = null;
    target.lineAll = null;
    target.rlMyOrderListObligation = null;
    target.tvMyOrderListObligation = null;
    target.lineObligation = null;
    target.rlMyOrderListDelivery = null;
    target.tvMyOrderListDelivery = null;
    target.lineDelivery = null;
    target.rlMyOrderListUse = null;
    target.tvMyOrderListUse = null;
    target.lineUse = null;
    target.rlMyOrderListEvaluate = null;
    target.tvMyOrderListEvaluate = null;
    target.lineEvaluate = null;
  }
}
