/*
 * Binds the five views of TActivityAddTwoActivity's layout to its fields by resource id and clears
 * them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so each id must exist in the layout that activity inflates.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TActivityAddTwoActivity_ViewBinding implements Unbinder {
  private TActivityAddTwoActivity target;

  public TActivityAddTwoActivity_ViewBinding(TActivityAddTwoActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TActivityAddTwoActivity_ViewBinding(TActivityAddTwoActivity target, View source) {
    this.target = target;

    target.ivTActivityAddEnrol = Utils.findRequiredViewAsType(source, R.id.iv_t_activity_add_enrol, "field 'ivTActivityAddEnrol'", ImageView.class);
    target.llTActivityAddEnrol = Utils.findRequiredViewAsType(source, R.id.ll_t_activity_add_enrol, "field 'llTActivityAddEnrol'", LinearLayout.class);
    target.ivTActivityAddScan = Utils.findRequiredViewAsType(source, R.id.iv_t_activity_add_scan, "field 'ivTActivityAddScan'", ImageView.class);
    target.ivTActivityAddPoint = Utils.findRequiredViewAsType(source, R.id.iv_t_activity_add_point, "field 'ivTActivityAddPoint'", ImageView.class);
    target.tvTeacherCourseAddSubmit = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_add_submit, "field 'tvTeacherCourseAddSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TActivityAddTwoActivity target = this.target;
    // The target is cleared before the fields, so any second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTActivityAddEnrol = null;
    target.llTActivityAddEnrol = null;
    target.ivTActivityAddScan = null;
    target.ivTActivityAddPoint = null;
    target.tvTeacherCourseAddSubmit = null;
  }
}
