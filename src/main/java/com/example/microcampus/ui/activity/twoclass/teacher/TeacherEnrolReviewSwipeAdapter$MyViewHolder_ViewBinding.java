/*
 * Connects a TeacherEnrolReviewSwipeAdapter.MyViewHolder to the views of one inflated row. The
 * constructor looks up nine views by id inside the row's root view and stores each one in a holder
 * field. unbind() later releases them, and it can run only once. The holder field names and layout
 * ids used here must match the ones declared with @BindView in the holder.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.swipelayout.SwipeLayout;

public class TeacherEnrolReviewSwipeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private TeacherEnrolReviewSwipeAdapter.MyViewHolder target;

  public TeacherEnrolReviewSwipeAdapter$MyViewHolder_ViewBinding(
      TeacherEnrolReviewSwipeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row's view tree for the id and casts the result to the given class.
    // A missing id or a view of the wrong type raises an exception whose message quotes the field
    // string, so the row layout and the holder must stay in step.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.ivIfSelected = Utils.findRequiredViewAsType(source, R.id.iv_teacher_enrol_review_item_selected, "field 'ivIfSelected'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_enrol_review_item_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_class, "field 'tvClass'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_pass, "field 'tvPass'", TextView.class);
    target.tvUnpass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_unpass, "field 'tvUnpass'", TextView.class);
    target.tvSwipeAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_adopt, "field 'tvSwipeAdopt'", TextView.class);
    target.tvSwipeNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_enrol_review_item_no_adopt, "field 'tvSwipeNoAdopt'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherEnrolReviewSwipeAdapter.MyViewHolder target = this.target;
    // On a second call target is already null, so this throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.ivIfSelected = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvPass = null;
    target.tvUnpass = null;
    target.tvSwipeAdopt = null;
    target.tvSwipeNoAdopt = null;
  }
}
