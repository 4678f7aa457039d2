/*
 * Binds SignCourseQueryOneActivity's three query labels and its ViewPager by id and sends taps on
 * any label to the activity's onClick(View). All lookups are required, so the constructor must run
 * after the layout is inflated and fails if an id is missing or the widget type differs. unbind
 * clears the fields, detaches the listeners and the target, and throws if called a second time.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignCourseQueryOneActivity_ViewBinding implements Unbinder {
  private SignCourseQueryOneActivity target;

  /**
   * Kept separately so unbind can still detach listeners after the activity fields are nulled.
   */
  private View tvSignCourseQueryView;

  private View tvSignDormitoryQueryView;

  private View tvSignActivityQueryView;

  public SignCourseQueryOneActivity_ViewBinding(SignCourseQueryOneActivity target) {
    // The decor view root lets the lookups search the full window content.
    this(target, target.getWindow().getDecorView());
  }
  public SignCourseQueryOneActivity_ViewBinding(final SignCourseQueryOneActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_sign_course_query, "field 'tvSignCourseQuery' and method 'onClick'");
    target.tvSignCourseQuery = Utils.castView(view, R.id.tv_sign_course_query, "field 'tvSignCourseQuery'", TextView.class);
    tvSignCourseQueryView = view;
    // The debouncing listener suppresses rapid repeat taps; every label shares the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_dormitory_query, "field 'tvSignDormitoryQuery' and method 'onClick'");
    target.tvSignDormitoryQuery = Utils.castView(view, R.id.tv_sign_dormitory_query, "field 'tvSignDormitoryQuery'", TextView.class);
    tvSignDormitoryQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_activity_query, "field 'tvSignActivityQuery' and method 'onClick'");
    target.tvSignActivityQuery = Utils.castView(view, R.id.tv_sign_activity_query, "field 'tvSignActivityQuery'", TextView.class);
    tvSignActivityQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpagerSignQuery = Utils.findRequiredViewAsType(source, R.id.viewpager_sign_query, "field 'viewpagerSignQuery'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SignCourseQueryOneActivity target = this.target;
    // Clearing target before the fields makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignCourseQuery = null;
    target.tvSignDormitoryQuery = null;
    target.tvSignActivityQuery = null;
    target.viewpagerSignQuery = null;

    // Removing listeners releases the anonymous classes that hold the activity.
    tvSignCourseQueryView.setOnClickListener(null);
    tvSignCourseQueryView = null;
    tvSignDormitoryQueryView.setOnClickListener(null);
    tvSignDormitoryQueryView = null;
    tvSignActivityQueryView.setOnClickListener(null);
    tvSignActivityQueryView = null;
  }
}
