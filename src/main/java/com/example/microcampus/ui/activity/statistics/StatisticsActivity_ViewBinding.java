/*
 * Connects the activity's view fields to the inflated layout. The constructor finds each required
 * view by id under the given root and assigns it to the target, and unbind sets every field back
 * to null and drops the target. A second unbind throws.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ControlHorizontalScrollView;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // With no explicit root, the window's decor view is searched, which contains the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view is of another type,
    // rather than leaving a null field.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.hsvHead = Utils.findRequiredViewAsType(source, R.id.hsv_statistics_head, "field 'hsvHead'", HorizontalScrollView.class);
    target.llHeadChild = Utils.findRequiredViewAsType(source, R.id.ll_statistics_head_child, "field 'llHeadChild'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // Uses the untyped lookup because the notRecord field is declared as a plain View.
    target.notRecord = Utils.findRequiredView(source, R.id.not_record, "field 'notRecord'");
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_statistics_title, "field 'rvTitle'", RecyclerView.class);
    target.hsvContent = Utils.findRequiredViewAsType(source, R.id.hsv_statistics_content, "field 'hsvContent'", ControlHorizontalScrollView.class);
    target.rvContentChild = Utils.findRequiredViewAsType(source, R.id.rv_statistics_content_child, "field 'rvContentChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // target is nulled on the first unbind, so this guard turns a repeated call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMonth = null;
    target.tvRange = null;
    target.img = null;
    target.hsvHead = null;
    target.llHeadChild = null;
    target.llData = null;
    target.notRecord = null;
    target.rvTitle = null;
    target.hsvContent = null;
    target.rvContentChild = null;
  }
}
