/*
 * Binds EmploymentHelpActivity's tab indicator and ViewPager fields from its layout and clears
 * them again in unbind(), which throws IllegalStateException if it is called twice.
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

public class EmploymentHelpActivity_ViewBinding implements Unbinder {
  private EmploymentHelpActivity target;

  @UiThread
  public EmploymentHelpActivity_ViewBinding(EmploymentHelpActivity target) {
    // With no explicit root view, lookups start from the window's decor view, which holds the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmploymentHelpActivity_ViewBinding(EmploymentHelpActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_study_abroad, "field 'tabLayout'", TitleIndicator.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_study_abroad_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_viewPager = null;
  }
}
