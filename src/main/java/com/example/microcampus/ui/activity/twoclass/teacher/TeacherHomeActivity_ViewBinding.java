/*
 * Connects the four view fields of TeacherHomeActivity to views by id and clears them again.
 * Lookups throw if an id is missing or has another type, and unbind may run only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherHomeActivity_ViewBinding implements Unbinder {
  private TeacherHomeActivity target;

  public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target) {
    // Searches the whole window from the decor view, so the ids may be anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherHomeActivity_ViewBinding(TeacherHomeActivity target, View source) {
    this.target = target;

    target.rvTeacherHomeButton = Utils.findRequiredViewAsType(source, R.id.rv_teacher_home_button, "field 'rvTeacherHomeButton'", RecyclerView.class);
    target.tvTeacherHomeBack = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_back, "field 'tvTeacherHomeBack'", TextView.class);
    target.tvTeacherHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_title, "field 'tvTeacherHomeTitle'", TextView.class);
    target.rlTeacherHomeBg = Utils.findRequiredViewAsType(source, R.id.rl_teacher_home_bg, "field 'rlTeacherHomeBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherHomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so later use of them would throw.
    target.rvTeacherHomeButton = null;
    target.tvTeacherHomeBack = null;
    target.tvTeacherHomeTitle = null;
    target.rlTeacherHomeBg = null;
  }
}
