/*
 * Connects MyPartakeFilterActivity's four annotated view fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view.
 * Butterknife's findRequiredViewAsType fails when a view is missing or has the wrong type. The
 * binding can be unbound only once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.GridViewInViewPager;

public class MyPartakeFilterActivity_ViewBinding implements Unbinder {
  private MyPartakeFilterActivity target;

  public MyPartakeFilterActivity_ViewBinding(MyPartakeFilterActivity target) {
    // The content view must already be set, since lookups run against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyPartakeFilterActivity_ViewBinding(MyPartakeFilterActivity target, View source) {
    this.target = target;

    target.viewPagerFilter = Utils.findRequiredViewAsType(source, R.id.viewpage_my_partake_filter, "field 'viewPagerFilter'", GridViewInViewPager.class);
    target.llFilterDot = Utils.findRequiredViewAsType(source, R.id.ll_my_partake_filter_dot, "field 'llFilterDot'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_my_partake_filter_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_my_partake_filter_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPartakeFilterActivity target = this.target;
    // Calling unbind twice throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerFilter = null;
    target.llFilterDot = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
