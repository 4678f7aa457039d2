/*
 * Finds the report list's RecyclerView in the activity's view tree and stores it on the activity;
 * the one-argument constructor searches the window's decor view. unbind clears the field, and a
 * second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyReportInfoActivity_ViewBinding implements Unbinder {
  private TjtdxyReportInfoActivity target;

  public TjtdxyReportInfoActivity_ViewBinding(TjtdxyReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyReportInfoActivity_ViewBinding(TjtdxyReportInfoActivity target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a RecyclerView.
    target.rvTjtdxyReportInfoTList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_report_info_tList, "field 'rvTjtdxyReportInfoTList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TjtdxyReportInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjtdxyReportInfoTList = null;
  }
}
