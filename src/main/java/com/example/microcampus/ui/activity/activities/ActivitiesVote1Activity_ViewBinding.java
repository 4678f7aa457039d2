/*
 * Binds the activity's recycler view field from its layout when constructed and sets it back to
 * null in unbind; a second unbind throws.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ActivitiesVote1Activity_ViewBinding implements Unbinder {
  private ActivitiesVote1Activity target;

  public ActivitiesVote1Activity_ViewBinding(ActivitiesVote1Activity target) {
    // The one-argument constructor searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesVote1Activity_ViewBinding(ActivitiesVote1Activity target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or has a different type.
    target.recyclerViewActivitiesVote = Utils.findRequiredViewAsType(source, R.id.recyclerView_activities_vote, "field 'recyclerViewActivitiesVote'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitiesVote1Activity target = this.target;
    // A cleared target marks the binding as done, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivitiesVote = null;
  }
}
