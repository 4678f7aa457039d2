/*
 * Connects ScheduleActivity's annotated fields to views in its layout, and routes clicks on the
 * back icon, the add text and the week selector to its onClick. The one-argument constructor binds
 * against the activity window's decor view, so the content layout has to be set first; a required
 * view that is missing or of the wrong type makes binding throw. The three clickable views are
 * kept here so that unbind can detach their listeners after it clears the activity's fields.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.course.CourseDateBarView;
import com.example.microcampus.widget.course.CourseLinearView;
import com.example.microcampus.widget.course.CourseListView;
import com.example.microcampus.widget.course.CourseNumersBarView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View ivToolbarBackView;

  private View tvToolbarAddView;

  private View llSelectWeekView;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleSelectWeek = Utils.findRequiredViewAsType(source, R.id.title_select_week, "field 'titleSelectWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_add, "field 'tvToolbarAdd' and method 'onClick'");
    target.tvToolbarAdd = Utils.castView(view, R.id.tv_toolbar_add, "field 'tvToolbarAdd'", TextView.class);
    tvToolbarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.datebar = Utils.findRequiredViewAsType(source, R.id.datebar, "field 'datebar'", CourseDateBarView.class);
    target.addCourseRl = Utils.findRequiredViewAsType(source, R.id.add_course_rl, "field 'addCourseRl'", CourseListView.class);
    target.scrollBody = Utils.findRequiredViewAsType(source, R.id.scroll_body, "field 'scrollBody'", ScrollView.class);
    target.addCourseLl = Utils.findRequiredViewAsType(source, R.id.add_course_ll, "field 'addCourseLl'", CourseLinearView.class);
    target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
    target.courseNumersBarView = Utils.findRequiredViewAsType(source, R.id.courseNumersBarView, "field 'courseNumersBarView'", CourseNumersBarView.class);
    // The week selector is bound only for its click, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_select_week, "method 'onClick'");
    llSelectWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.titleSelectWeek = null;
    target.tvToolbarAdd = null;
    target.datebar = null;
    target.addCourseRl = null;
    target.scrollBody = null;
    target.addCourseLl = null;
    target.tvScheduleTitle = null;
    target.courseNumersBarView = null;

    // Removing the listeners stops the views from holding the activity through the click wrappers.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvToolbarAddView.setOnClickListener(null);
    tvToolbarAddView = null;
    llSelectWeekView.setOnClickListener(null);
    llSelectWeekView = null;
  }
}
