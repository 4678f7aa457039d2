/*
 * Connects StudentSignHistoryActivity's eight view fields to views found by id, either in the
 * activity's own window or under a given root, and clears them on unbind. Each lookup throws if
 * the id is missing or the view has another type, so the layout must hold all eight.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentSignHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private StudentSignHistoryActivity target;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole activity
   * layout. The content view must already be set.
   */
  public StudentSignHistoryActivity_ViewBinding(StudentSignHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field before returning, so the activity can use all of them once binding
   * completes.
   */
  public StudentSignHistoryActivity_ViewBinding(StudentSignHistoryActivity target, View source) {
    this.target = target;

    target.rlCheckInTop = Utils.findRequiredViewAsType(source, R.id.rl_check_in_top, "field 'rlCheckInTop'", RelativeLayout.class);
    target.tvStudentSignHistoryBack = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_back, "field 'tvStudentSignHistoryBack'", TextView.class);
    target.tvStudentSignHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_time, "field 'tvStudentSignHistoryTime'", TextView.class);
    target.ivCheckInBgPic = Utils.findRequiredViewAsType(source, R.id.iv_check_in_bgPic, "field 'ivCheckInBgPic'", ImageView.class);
    target.tvStudentSignSuccess = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_success, "field 'tvStudentSignSuccess'", TextView.class);
    target.llStudentSignHistory = Utils.findRequiredViewAsType(source, R.id.ll_student_sign_history, "field 'llStudentSignHistory'", LinearLayout.class);
    target.ivStudentSignTick = Utils.findRequiredViewAsType(source, R.id.iv_student_sign_tick, "field 'ivStudentSignTick'", ImageView.class);
    target.tvStudentSignHistoryTime2 = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_time_2, "field 'tvStudentSignHistoryTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentSignHistoryActivity target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rlCheckInTop = null;
    target.tvStudentSignHistoryBack = null;
    target.tvStudentSignHistoryTime = null;
    target.ivCheckInBgPic = null;
    target.tvStudentSignSuccess = null;
    target.llStudentSignHistory = null;
    target.ivStudentSignTick = null;
    target.tvStudentSignHistoryTime2 = null;
  }
}
