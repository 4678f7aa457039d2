/*
 * Attaches the activity's XRecyclerView field to the view with id
 * xRecyclerView_two_class_enroll_num, and clears that field on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherEnrollNumActivity_ViewBinding implements Unbinder {
  private TeacherEnrollNumActivity target;

  public TeacherEnrollNumActivity_ViewBinding(TeacherEnrollNumActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherEnrollNumActivity_ViewBinding(TeacherEnrollNumActivity target, View source) {
    this.target = target;

    target.xRecyclerViewEnrollNum = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_enroll_num, "field 'xRecyclerViewEnrollNum'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherEnrollNumActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewEnrollNum = null;
  }
}
