/*
 * Binds MallHomeActivity's list field by finding its view id under a root view, and clears it
 * again on unbind.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MallHomeActivity_ViewBinding implements Unbinder {
  private MallHomeActivity target;

  public MallHomeActivity_ViewBinding(MallHomeActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MallHomeActivity_ViewBinding(MallHomeActivity target, View source) {
    this.target = target;

    target.rvMallHome = Utils.findRequiredViewAsType(source, R.id.rv_mall_home, "field 'rvMallHome'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MallHomeActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMallHome = null;
  }
}
