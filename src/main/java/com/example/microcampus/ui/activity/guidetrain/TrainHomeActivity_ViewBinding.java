/*
 * Fills TrainHomeActivity's list and help-icon fields from the view tree and clears them on
 * unbind, which may run only once.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TrainHomeActivity_ViewBinding implements Unbinder {
  private TrainHomeActivity target;

  public TrainHomeActivity_ViewBinding(TrainHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainHomeActivity_ViewBinding(TrainHomeActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the given type. The quoted field
    // name identifies the field in the error.
    target.rvTrainHomeList = Utils.findRequiredViewAsType(source, R.id.rv_train_home_list, "field 'rvTrainHomeList'", XRecyclerView.class);
    target.ivTrainHomeHelp = Utils.findRequiredViewAsType(source, R.id.iv_train_home_help, "field 'ivTrainHomeHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrainHomeList = null;
    target.ivTrainHomeHelp = null;
  }
}
