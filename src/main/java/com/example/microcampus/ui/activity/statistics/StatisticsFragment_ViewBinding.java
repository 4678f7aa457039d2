/*
 * Wires StatisticsFragment to its inflated layout: the constructor finds each bound view by id in
 * the source view, checks its type, and assigns it to the matching fragment field. unbind later
 * sets every one of those fields back to null, so the fragment stops holding its views. Lookups
 * are required, so a layout lacking one of these ids fails during binding rather than leaving a
 * field null.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleProgressBar;
import com.example.microcampus.widget.NoScrollGridView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.circleProgressOne = Utils.findRequiredViewAsType(source, R.id.circleProgressOne, "field 'circleProgressOne'", CircleProgressBar.class);
    target.circleProgressTwo = Utils.findRequiredViewAsType(source, R.id.circleProgressTwo, "field 'circleProgressTwo'", CircleProgressBar.class);
    target.noScrollGridViewStatistics = Utils.findRequiredViewAsType(source, R.id.noScrollGridView_statistics, "field 'noScrollGridViewStatistics'", NoScrollGridView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType1Num = Utils.findRequiredViewAsType(source, R.id.tv_type1_num, "field 'tvType1Num'", TextView.class);
    target.tvType2Num = Utils.findRequiredViewAsType(source, R.id.tv_type2_num, "field 'tvType2Num'", TextView.class);
    target.llLayoutData = Utils.findRequiredViewAsType(source, R.id.ll_layout_data, "field 'llLayoutData'", LinearLayout.class);
    // notRecord is declared as a plain View, so it is found without a type check.
    target.notRecord = Utils.findRequiredView(source, R.id.not_record, "field 'notRecord'");
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // Clearing this.target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressOne = null;
    target.circleProgressTwo = null;
    target.noScrollGridViewStatistics = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType1Num = null;
    target.tvType2Num = null;
    target.llLayoutData = null;
    target.notRecord = null;
  }
}
