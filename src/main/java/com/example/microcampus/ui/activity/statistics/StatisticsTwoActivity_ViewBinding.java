/*
 * ButterKnife binding for StatisticsTwoActivity. It looks up titleIndicator and viewPager as
 * required views, failing at bind time if either id is missing from the root, and sets no
 * listeners. unbind nulls target first, so a second call throws, and then clears both fields.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class StatisticsTwoActivity_ViewBinding implements Unbinder {
  private StatisticsTwoActivity target;

  @UiThread
  public StatisticsTwoActivity_ViewBinding(StatisticsTwoActivity target) {
    // Searches from the window's decor view, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsTwoActivity_ViewBinding(StatisticsTwoActivity target, View source) {
    this.target = target;

    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIndicator = null;
    target.viewPager = null;
  }
}
