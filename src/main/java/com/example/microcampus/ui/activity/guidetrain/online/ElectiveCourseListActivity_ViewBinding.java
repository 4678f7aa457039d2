/*
 * Binds the activity's recycler view. The one-argument constructor uses the window's decor view as
 * the search root, and the two-argument one finds the required view by id and assigns it to the
 * activity's field. unbind nulls that field again.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ElectiveCourseListActivity_ViewBinding implements Unbinder {
  private ElectiveCourseListActivity target;

  public ElectiveCourseListActivity_ViewBinding(ElectiveCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectiveCourseListActivity_ViewBinding(ElectiveCourseListActivity target, View source) {
    this.target = target;

    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectiveCourseListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
