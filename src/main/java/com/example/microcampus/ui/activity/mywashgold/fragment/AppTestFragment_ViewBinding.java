/*
 * Binds the fragment's XRecyclerView field to the view with id xRecyclerView and nulls it again on
 * unbind. A second unbind throws IllegalStateException, because the target is cleared first.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class AppTestFragment_ViewBinding implements Unbinder {
  private AppTestFragment target;

  public AppTestFragment_ViewBinding(AppTestFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AppTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
