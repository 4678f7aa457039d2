/*
 * Binds StudentListActivity's recycler field to its layout view, using the window's decor view
 * when only the activity is given. unbind clears that field, and a second call to it throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  public StudentListActivity_ViewBinding(StudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.recyclerViewStudentList = Utils.findRequiredViewAsType(source, R.id.recyclerView_student_list, "field 'recyclerViewStudentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStudentList = null;
  }
}
