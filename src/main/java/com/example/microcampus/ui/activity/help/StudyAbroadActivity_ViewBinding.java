/*
 * Connects StudyAbroadActivity's tabLayout and vp_viewPager fields to views and clears them in
 * unbind. The one-argument constructor searches the window's decor view, and the other searches
 * the root view it is given.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class StudyAbroadActivity_ViewBinding implements Unbinder {
  private StudyAbroadActivity target;

  @UiThread
  public StudyAbroadActivity_ViewBinding(StudyAbroadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAbroadActivity_ViewBinding(StudyAbroadActivity target, View source) {
    this.target = target;

    // Fails, naming the quoted field, when the id is absent or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_study_abroad, "field 'tabLayout'", TitleIndicator.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_study_abroad_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAbroadActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_viewPager = null;
  }
}
