/*
 * Binds the five view fields of TeacherEnrolReviewActivity to their layout views and clears them
 * again. The one-argument constructor searches the window's decor view, while the other searches a
 * given source view. Each id is looked up with findRequiredViewAsType as the field's declared
 * type. unbind drops the target and nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherEnrolReviewActivity_ViewBinding implements Unbinder {
  private TeacherEnrolReviewActivity target;

  public TeacherEnrolReviewActivity_ViewBinding(TeacherEnrolReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field-name strings only label lookup errors. A missing id or a view of the wrong type
   * fails here, during construction.
   */
  public TeacherEnrolReviewActivity_ViewBinding(TeacherEnrolReviewActivity target, View source) {
    this.target = target;

    target.xRecyclerViewEnrollReview = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_teacher_enroll_review, "field 'xRecyclerViewEnrollReview'", XRecyclerView.class);
    target.llEnrolReviewBottom = Utils.findRequiredViewAsType(source, R.id.ll_enrol_review_bottom, "field 'llEnrolReviewBottom'", LinearLayout.class);
    target.ivAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_allChoose, "field 'ivAllChoose'", ImageView.class);
    target.tvEnrolReviewPass = Utils.findRequiredViewAsType(source, R.id.tv_enrol_review_pass, "field 'tvEnrolReviewPass'", TextView.class);
    target.tvEnrolReviewUnpass = Utils.findRequiredViewAsType(source, R.id.tv_enrol_review_unpass, "field 'tvEnrolReviewUnpass'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherEnrolReviewActivity target = this.target;
    // A cleared target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewEnrollReview = null;
    target.llEnrolReviewBottom = null;
    target.ivAllChoose = null;
    target.tvEnrolReviewPass = null;
    target.tvEnrolReviewUnpass = null;
  }
}
