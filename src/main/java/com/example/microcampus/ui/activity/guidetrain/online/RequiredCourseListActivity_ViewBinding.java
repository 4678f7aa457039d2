/*
 * Binds the activity's course RecyclerView to its rvBackboneHomeList field, and unbind() clears it
 * again.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class RequiredCourseListActivity_ViewBinding implements Unbinder {
  private RequiredCourseListActivity target;

  public RequiredCourseListActivity_ViewBinding(RequiredCourseListActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RequiredCourseListActivity_ViewBinding(RequiredCourseListActivity target, View source) {
    this.target = target;

    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RequiredCourseListActivity target = this.target;
    // unbind() can run only once per instance; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
