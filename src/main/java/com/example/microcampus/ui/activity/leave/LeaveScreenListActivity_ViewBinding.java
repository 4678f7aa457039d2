/*
 * Binds LeaveScreenListActivity's single recycler field from a view tree and clears it in unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveScreenListActivity_ViewBinding implements Unbinder {
  private LeaveScreenListActivity target;

  public LeaveScreenListActivity_ViewBinding(LeaveScreenListActivity target) {
    // Without an explicit view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveScreenListActivity_ViewBinding(LeaveScreenListActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_screen, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveScreenListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
