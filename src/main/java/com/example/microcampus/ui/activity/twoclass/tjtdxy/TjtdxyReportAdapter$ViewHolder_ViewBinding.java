/*
 * Looks up the four text views of one report row inside the row's view and stores them on the
 * holder, and unbind clears them again. The constructor must run before the holder's fields are
 * read. unbind may run once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyReportAdapter.ViewHolder target;

  public TjtdxyReportAdapter$ViewHolder_ViewBinding(TjtdxyReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, so layout
    // ids and field types must agree.
    target.tvTjtdxyReportItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_title, "field 'tvTjtdxyReportItemTitle'", TextView.class);
    target.tvTjtdxyReportItemNum = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_num, "field 'tvTjtdxyReportItemNum'", TextView.class);
    target.tvTjtdxyReportItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_house, "field 'tvTjtdxyReportItemHouse'", TextView.class);
    target.tvTjtdxyReportItemPlan = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_report_item_plan, "field 'tvTjtdxyReportItemPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjtdxyReportItemTitle = null;
    target.tvTjtdxyReportItemNum = null;
    target.tvTjtdxyReportItemHouse = null;
    target.tvTjtdxyReportItemPlan = null;
  }
}
