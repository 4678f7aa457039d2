/*
 * Connects UnConfirmedActivity's recycler field to the view with id xRecyclerView_unconfirmed and
 * clears that field again on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class UnConfirmedActivity_ViewBinding implements Unbinder {
  private UnConfirmedActivity target;

  public UnConfirmedActivity_ViewBinding(UnConfirmedActivity target) {
    // The one-argument form searches the activity's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnConfirmedActivity_ViewBinding(UnConfirmedActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or names a view of another type.
    target.xRecycleViewUnConfirmed = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_unconfirmed, "field 'xRecycleViewUnConfirmed'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UnConfirmedActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleViewUnConfirmed = null;
  }
}
