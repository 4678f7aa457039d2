/*
 * Binds TjtdxyOrientationActivity's XRecyclerView and its no-data LinearLayout to fields by view
 * id. The one-argument constructor searches from the activity window's decor view. unbind nulls
 * both fields and marks the binding cleared, so calling it twice throws.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyOrientationActivity_ViewBinding implements Unbinder {
  private TjtdxyOrientationActivity target;

  public TjtdxyOrientationActivity_ViewBinding(TjtdxyOrientationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyOrientationActivity_ViewBinding(TjtdxyOrientationActivity target, View source) {
    this.target = target;

    target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjtdxyOrientationActivity target = this.target;
    // Fails on a repeated unbind, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTwoClassLabel = null;
    target.not_data = null;
  }
}
