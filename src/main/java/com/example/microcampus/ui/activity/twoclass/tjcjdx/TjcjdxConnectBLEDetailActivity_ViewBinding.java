/*
 * Binds the activity's XRecyclerView field to its view and clears it again. The one-argument
 * constructor uses the window's decor view as the lookup root, so it only works once the content
 * view is set. Unbind may run once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxConnectBLEDetailActivity_ViewBinding implements Unbinder {
  private TjcjdxConnectBLEDetailActivity target;

  public TjcjdxConnectBLEDetailActivity_ViewBinding(TjcjdxConnectBLEDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxConnectBLEDetailActivity_ViewBinding(TjcjdxConnectBLEDetailActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewConnectBLEDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_connect_ble_detail, "field 'xRecyclerViewConnectBLEDetail'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxConnectBLEDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewConnectBLEDetail = null;
  }
}
