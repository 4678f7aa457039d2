/*
 * ButterKnife binder for ActivitiesActivity. It fills the recyclerViewActivityList and
 * activityList fields from views found by id under the given root, which is the window's decor
 * view when only the activity is passed. unbind clears both fields.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  private ActivitiesActivity target;

  public ActivitiesActivity_ViewBinding(ActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesActivity_ViewBinding(ActivitiesActivity target, View source) {
    this.target = target;

    // This throws if recyclerView_activity_list is absent or is not an XRecyclerView.
    target.recyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_list, "field 'recyclerViewActivityList'", XRecyclerView.class);
    // The activity_list view must be a RelativeLayout, or the lookup throws.
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivityList = null;
    target.activityList = null;
  }
}
