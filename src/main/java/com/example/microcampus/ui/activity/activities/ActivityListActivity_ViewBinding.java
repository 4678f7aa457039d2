/*
 * Binds the activity's list field to its view and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so it can find the list only after the content
 * view has been set.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
    this.target = target;

    target.recyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_list, "field 'recyclerViewActivityList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityListActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivityList = null;
  }
}
