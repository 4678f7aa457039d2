/*
 * Binds the fragment's rvTeacherApproveList field to the required R.id.rv_teacher_approve_list
 * view and nulls it again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherApproveCourseFragment_ViewBinding implements Unbinder {
  private TeacherApproveCourseFragment target;

  public TeacherApproveCourseFragment_ViewBinding(TeacherApproveCourseFragment target,
      View source) {
    this.target = target;

    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherApproveCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the field.
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
