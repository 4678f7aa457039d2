/*
 * Fills the history museum screen's tab strip and view pager fields from the layout by id, and
 * clears both on unbind. A lookup throws, naming the field, if its id is absent or the view has a
 * different type. Unbind throws if the binding was already cleared.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

public class HistoryMuseumActivity_ViewBinding implements Unbinder {
  private HistoryMuseumActivity target;

  public HistoryMuseumActivity_ViewBinding(HistoryMuseumActivity target) {
    // Using the decor view as the root means the layout must already be on the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryMuseumActivity_ViewBinding(HistoryMuseumActivity target, View source) {
    this.target = target;

    target.tdHistoryMuseumTitle = Utils.findRequiredViewAsType(source, R.id.td_history_museum_title_bar, "field 'tdHistoryMuseumTitle'", PagerSlidingTabStrip.class);
    target.viewPagerHistoryMuseum = Utils.findRequiredViewAsType(source, R.id.vp_history_museum_viewPager, "field 'viewPagerHistoryMuseum'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdHistoryMuseumTitle = null;
    target.viewPagerHistoryMuseum = null;
  }
}
