/*
 * Looks up the view with id xRecyclerView in the given root and assigns it to
 * PartTimeJobFragment's field, then clears that field again on unbind.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PartTimeJobFragment_ViewBinding implements Unbinder {
  private PartTimeJobFragment target;

  public PartTimeJobFragment_ViewBinding(PartTimeJobFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PartTimeJobFragment target = this.target;
    // Unbinding twice throws here because target is already null, so each binding is cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
