/*
 * Binds the part-time job screen's filter bars, their labels, the job list and the no-data view to
 * fields of PartTimeJobActivity, and later clears them. The one-argument constructor takes the
 * window's decor view as the root. The two-argument constructor looks up each id and fails with
 * the quoted field name if a view is missing or has the wrong type. unbind clears the stored
 * activity and then every field, so calling it twice throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PartTimeJobActivity_ViewBinding implements Unbinder {
  private PartTimeJobActivity target;

  public PartTimeJobActivity_ViewBinding(PartTimeJobActivity target) {
    // Searches the whole window content, so every id must exist in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PartTimeJobActivity_ViewBinding(PartTimeJobActivity target, View source) {
    this.target = target;

    target.tvPartTimeJobTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_time, "field 'tvPartTimeJobTime'", TextView.class);
    target.llPartTimeJobTime = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_time, "field 'llPartTimeJobTime'", LinearLayout.class);
    target.tvPartTimeJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_price, "field 'tvPartTimeJobPrice'", TextView.class);
    target.llPartTimeJobPrice = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_price, "field 'llPartTimeJobPrice'", LinearLayout.class);
    target.tvPartTimeJobType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_type, "field 'tvPartTimeJobType'", TextView.class);
    target.llPartTimeJobType = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_type, "field 'llPartTimeJobType'", LinearLayout.class);
    target.rvPartTimeJobList = Utils.findRequiredViewAsType(source, R.id.rv_part_time_job_list, "field 'rvPartTimeJobList'", XRecyclerView.class);
    target.tvPartTimeJobPlace = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_place, "field 'tvPartTimeJobPlace'", TextView.class);
    target.llPartTimeJobPlace = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_place, "field 'llPartTimeJobPlace'", LinearLayout.class);
    // Looked up without a type cast because the field is a plain View.
    target.noData = Utils.findRequiredView(source, R.id.view_nodata, "field 'noData'");
  }

  @Override
  public void unbind() {
    PartTimeJobActivity target = this.target;
    // A second unbind finds target null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the released state is recorded before the fields are nulled.
    this.target = null;

    target.tvPartTimeJobTime = null;
    target.llPartTimeJobTime = null;
    target.tvPartTimeJobPrice = null;
    target.llPartTimeJobPrice = null;
    target.tvPartTimeJobType = null;
    target.llPartTimeJobType = null;
    target.rvPartTimeJobList = null;
    target.tvPartTimeJobPlace = null;
    target.llPartTimeJobPlace = null;
    target.noData = null;
  }
}
