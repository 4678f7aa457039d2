/*
 * Connects BackboneHomeActivity's list field to R.id.rv_backbone_home_list, found in the window's
 * decor view or in a given root view. It fails at once if that view is missing or of another type.
 * unbind clears the field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class BackboneHomeActivity_ViewBinding implements Unbinder {
  private BackboneHomeActivity target;

  public BackboneHomeActivity_ViewBinding(BackboneHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackboneHomeActivity_ViewBinding(BackboneHomeActivity target, View source) {
    this.target = target;

    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BackboneHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
