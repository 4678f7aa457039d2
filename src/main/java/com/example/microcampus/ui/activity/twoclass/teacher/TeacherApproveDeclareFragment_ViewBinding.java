/*
 * Binds the declare fragment's rvTeacherApproveList field to the required
 * R.id.rv_teacher_approve_list view and clears it on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherApproveDeclareFragment_ViewBinding implements Unbinder {
  private TeacherApproveDeclareFragment target;

  public TeacherApproveDeclareFragment_ViewBinding(TeacherApproveDeclareFragment target,
      View source) {
    this.target = target;

    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherApproveDeclareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above instead of silently
    // repeating.
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
