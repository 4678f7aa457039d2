/*
 * Binds the list activity's XRecyclerView field to its view and clears it on unbind. The
 * one-argument constructor looks it up under the window's decor view, and the lookup fails at once
 * if the id is absent from the layout.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxConnectBLEListActivity_ViewBinding implements Unbinder {
  private TjcjdxConnectBLEListActivity target;

  public TjcjdxConnectBLEListActivity_ViewBinding(TjcjdxConnectBLEListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxConnectBLEListActivity_ViewBinding(TjcjdxConnectBLEListActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewConnectBLEList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_connect_ble_list, "field 'xRecyclerViewConnectBLEList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxConnectBLEListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewConnectBLEList = null;
  }
}
