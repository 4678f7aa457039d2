/*
 * Connects MyPartakeActivity's six annotated view fields to views found by id in a source view,
 * and clears them again. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup goes through Butterknife's findRequiredViewAsType, which fails when a view
 * is missing or has another type. unbind nulls the fields and can run only once per binding.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

public class MyPartakeActivity_ViewBinding implements Unbinder {
  private MyPartakeActivity target;

  public MyPartakeActivity_ViewBinding(MyPartakeActivity target) {
    // Searches the whole window, so the content view must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyPartakeActivity_ViewBinding(MyPartakeActivity target, View source) {
    this.target = target;

    target.ivMyPartakeBack = Utils.findRequiredViewAsType(source, R.id.iv_my_partake_back, "field 'ivMyPartakeBack'", ImageView.class);
    target.ivMyPartakeFilter = Utils.findRequiredViewAsType(source, R.id.iv_my_partake_filter, "field 'ivMyPartakeFilter'", ImageView.class);
    target.tdMyPartakeTitle = Utils.findRequiredViewAsType(source, R.id.td_two_class_my_partake_title_bar, "field 'tdMyPartakeTitle'", PagerSlidingTabStrip.class);
    target.vpMyPartakeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_partake_viewPager, "field 'vpMyPartakeViewPager'", ViewPager.class);
    target.ivMyPartakeBg = Utils.findRequiredViewAsType(source, R.id.iv_my_partake_bg, "field 'ivMyPartakeBg'", ImageView.class);
    target.tvMyPartakeTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_partake_title, "field 'tvMyPartakeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPartakeActivity target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.ivMyPartakeBack = null;
    target.ivMyPartakeFilter = null;
    target.tdMyPartakeTitle = null;
    target.vpMyPartakeViewPager = null;
    target.ivMyPartakeBg = null;
    target.tvMyPartakeTitle = null;
  }
}
