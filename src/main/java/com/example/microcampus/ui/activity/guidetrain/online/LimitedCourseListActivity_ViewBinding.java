/*
 * Connects LimitedCourseListActivity's list field to its view and clears it again. The
 * one-argument constructor searches the activity window's decor view, and unbind nulls the field,
 * throwing IllegalStateException on a second call.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

@SuppressWarnings("all")
public class LimitedCourseListActivity_ViewBinding implements Unbinder {
  private LimitedCourseListActivity target;

  public LimitedCourseListActivity_ViewBinding(LimitedCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LimitedCourseListActivity_ViewBinding(LimitedCourseListActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.rvBackboneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_backbone_home_list, "field 'rvBackboneHomeList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LimitedCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackboneHomeList = null;
  }
}
