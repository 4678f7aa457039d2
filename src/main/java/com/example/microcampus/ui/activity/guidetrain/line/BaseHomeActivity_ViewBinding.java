/*
 * Finds the course list view by id, in the activity's decor view or in a given root, and stores it
 * in the activity's rvBackboneHomeList field. unbind clears that field, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class BaseHomeActivity_ViewBinding implements Unbinder {
  private BaseHomeActivity target;

  public BaseHomeActivity_ViewBinding(BaseHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseHomeActivity_ViewBinding(BaseHomeActivity target, View source) {
    this.target = target;

    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
