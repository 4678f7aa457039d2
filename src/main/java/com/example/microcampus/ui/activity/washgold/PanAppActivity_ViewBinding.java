/*
 * Finds the filter containers, filter labels, list and no-data view in PanAppActivity's layout,
 * stores them in the activity's fields, and clears them in unbind. All lookups happen in the
 * constructor. When no root is given they search the decor view, so the content view must already
 * be set. A missing id or a wrong view class throws at once, and unbind may run only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PanAppActivity_ViewBinding implements Unbinder {
  private PanAppActivity target;

  public PanAppActivity_ViewBinding(PanAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanAppActivity_ViewBinding(PanAppActivity target, View source) {
    this.target = target;

    target.llTimeParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_app_filter_time_parent, "field 'llTimeParent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_filter_time, "field 'tvTime'", TextView.class);
    target.llPriceParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_app_filter_price_parent, "field 'llPriceParent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_filter_price, "field 'tvPrice'", TextView.class);
    target.llTypeParent = Utils.findRequiredViewAsType(source, R.id.ll_pan_app_filter_type_parent, "field 'llTypeParent'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_filter_type, "field 'tvType'", TextView.class);
    target.xrvList = Utils.findRequiredViewAsType(source, R.id.xrv_pan_app_list, "field 'xrvList'", XRecyclerView.class);
    // noData is looked up without a type check because its field is a plain View.
    target.noData = Utils.findRequiredView(source, R.id.view_nodata, "field 'noData'");
  }

  @Override
  public void unbind() {
    PanAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the guard and throws.
    this.target = null;

    target.llTimeParent = null;
    target.tvTime = null;
    target.llPriceParent = null;
    target.tvPrice = null;
    target.llTypeParent = null;
    target.tvType = null;
    target.xrvList = null;
    target.noData = null;
  }
}
