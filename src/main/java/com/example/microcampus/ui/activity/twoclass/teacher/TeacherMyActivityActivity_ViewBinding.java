/*
 * Looks up the tab strip, pager and shadow image of TeacherMyActivityActivity by id and stores
 * them in its fields. unbind nulls those fields again.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;

public class TeacherMyActivityActivity_ViewBinding implements Unbinder {
  private TeacherMyActivityActivity target;

  public TeacherMyActivityActivity_ViewBinding(TeacherMyActivityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMyActivityActivity_ViewBinding(TeacherMyActivityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout lacking any
    // of the three views fails here rather than later.
    target.tdMyCourseTitle = Utils.findRequiredViewAsType(source, R.id.td_my_course_title, "field 'tdMyCourseTitle'", PagerSlidingTabStripNew.class);
    target.vpMyCourseViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_course_viewPager, "field 'vpMyCourseViewPager'", ViewPager.class);
    target.ivMyCourseShadow = Utils.findRequiredViewAsType(source, R.id.iv_my_course_shadow, "field 'ivMyCourseShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherMyActivityActivity target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdMyCourseTitle = null;
    target.vpMyCourseViewPager = null;
    target.ivMyCourseShadow = null;
  }
}
