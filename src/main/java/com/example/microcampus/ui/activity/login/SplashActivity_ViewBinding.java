/*
 * Connects SplashActivity's annotated fields to views in its layout and sends clicks on the start
 * button to its onClick. unbind nulls the fields and removes that listener.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View startButtonView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // With only an activity, the search for views starts at the window's decor view, so
    // setContentView must run first, as it does in SplashActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorLayout'", LinearLayout.class);
    // If this view is missing from the layout, binding fails here instead of leaving startButton
    // null.
    View view = Utils.findRequiredView(source, R.id.start_Button, "field 'startButton' and method 'onClick'");
    target.startButton = Utils.castView(view, R.id.start_Button, "field 'startButton'", TextView.class);
    // The view is kept so that unbind can remove its listener after target.startButton has been
    // cleared.
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activitySplash = Utils.findRequiredViewAsType(source, R.id.activity_splash, "field 'activitySplash'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorLayout = null;
    target.startButton = null;
    target.activitySplash = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
