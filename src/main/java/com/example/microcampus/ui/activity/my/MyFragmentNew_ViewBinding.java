/*
 * Binds the fragment's one ButterKnife field: the constructor finds xRecyclerView_my in the given
 * view and fails if it is missing, and unbind() clears it again.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MyFragmentNew_ViewBinding implements Unbinder {
  private MyFragmentNew target;

  public MyFragmentNew_ViewBinding(MyFragmentNew target, View source) {
    this.target = target;

    target.xRecyclerView_my = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my, "field 'xRecyclerView_my'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFragmentNew target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_my = null;
  }
}
