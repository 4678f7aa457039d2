/*
 * Binds AllOrderFragment's recycler view from the inflated layout and clears that reference on
 * unbind.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks this id or the view there is not an
    // XRecyclerView.
    target.xRecyclerViewAllOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_all_order, "field 'xRecyclerViewAllOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewAllOrder = null;
  }
}
