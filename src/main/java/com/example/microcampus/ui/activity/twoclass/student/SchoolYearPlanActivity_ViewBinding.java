/*
 * Binds the year plan photo view to the activity's field, searching from the window's decor view
 * when only the activity is given. unbind sets the field back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.photoenlarge.PhotoView;

public class SchoolYearPlanActivity_ViewBinding implements Unbinder {
  private SchoolYearPlanActivity target;

  public SchoolYearPlanActivity_ViewBinding(SchoolYearPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolYearPlanActivity_ViewBinding(SchoolYearPlanActivity target, View source) {
    this.target = target;

    target.photoViewSchoolYearPlan = Utils.findRequiredViewAsType(source, R.id.photoView_school_year_plan, "field 'photoViewSchoolYearPlan'", PhotoView.class);
  }

  @Override
  public void unbind() {
    SchoolYearPlanActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoViewSchoolYearPlan = null;
  }
}
