/*
 * Connects the four view fields of TeacherApproveActivity, the two tabs, the tab bar and the
 * fragment container, to widgets in its window, and releases them again on unbind. All four
 * lookups run in the constructor, so the activity's content view must already be set.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherApproveActivity_ViewBinding implements Unbinder {
  private TeacherApproveActivity target;

  public TeacherApproveActivity_ViewBinding(TeacherApproveActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a mismatched view type fails at once with the quoted
   * field name.
   */
  public TeacherApproveActivity_ViewBinding(TeacherApproveActivity target, View source) {
    this.target = target;

    target.tvTeacherApproveDeclare = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_declare, "field 'tvTeacherApproveDeclare'", TextView.class);
    target.tvTeacherApproveActivity = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_activity, "field 'tvTeacherApproveActivity'", TextView.class);
    target.llTeacherApproveTitle = Utils.findRequiredViewAsType(source, R.id.ll_teacher_approve_title, "field 'llTeacherApproveTitle'", LinearLayout.class);
    // The field container is bound to teacher_approve_container, the same id that changeFragment
    // adds the fragments to.
    target.container = Utils.findRequiredViewAsType(source, R.id.teacher_approve_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TeacherApproveActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherApproveDeclare = null;
    target.tvTeacherApproveActivity = null;
    target.llTeacherApproveTitle = null;
    target.container = null;
  }
}
