/*
 * Connects TeacherStudentMarkLabelActivity's list and layout fields to views in its window, and
 * releases them on unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches any given root. unbind clears both fields and its own reference,
 * so a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherStudentMarkLabelActivity_ViewBinding implements Unbinder {
  private TeacherStudentMarkLabelActivity target;

  public TeacherStudentMarkLabelActivity_ViewBinding(TeacherStudentMarkLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherStudentMarkLabelActivity_ViewBinding(TeacherStudentMarkLabelActivity target,
      View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw instead of leaving the
    // field null.
    target.rvStudentMarkLabelList = Utils.findRequiredViewAsType(source, R.id.rv_student_mark_label_list, "field 'rvStudentMarkLabelList'", RecyclerView.class);
    target.rlStudentMarkLabelList = Utils.findRequiredViewAsType(source, R.id.rl_student_mark_label_list, "field 'rlStudentMarkLabelList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherStudentMarkLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentMarkLabelList = null;
    target.rlStudentMarkLabelList = null;
  }
}
