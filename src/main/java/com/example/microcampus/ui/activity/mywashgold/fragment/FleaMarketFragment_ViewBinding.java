/*
 * Binds the fragment's XRecyclerView field to the view with id xRecyclerView and clears it on
 * unbind. Because the target is dropped first, a repeated unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class FleaMarketFragment_ViewBinding implements Unbinder {
  private FleaMarketFragment target;

  public FleaMarketFragment_ViewBinding(FleaMarketFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FleaMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
