/*
 * Connects ClassDetailsActivity's view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view;
 * the two-argument one takes any root, which must contain every id. Each lookup is required and
 * typed: findRequiredViewAsType throws if the id is missing or the view has a different class,
 * naming the quoted field in its message. unbind drops the activity reference first, so a second
 * call throws IllegalStateException, then sets every bound field to null.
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
import com.example.microcampus.widget.ATListenedScrollView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ClassDetailsActivity target;

  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
    // Searching the decor view means setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target, View source) {
    this.target = target;

    // Fields are assigned here in the same order unbind nulls them; a view added to one list must
    // be added to the other.
    target.ivClassDetailsTopPic = Utils.findRequiredViewAsType(source, R.id.iv_class_details_top_pic, "field 'ivClassDetailsTopPic'", ImageView.class);
    target.tvClassDetailsLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_class_details_limited_num, "field 'tvClassDetailsLimitedNum'", TextView.class);
    target.tvClassDetailsStartStopTime = Utils.findRequiredViewAsType(source, R.id.tv_class_details_start_stop_time, "field 'tvClassDetailsStartStopTime'", TextView.class);
    target.tvClassDetailsStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_class_details_study_time, "field 'tvClassDetailsStudyTime'", TextView.class);
    target.tvClassDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_details_title, "field 'tvClassDetailsTitle'", TextView.class);
    target.tvClassDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_class_details_view, "field 'tvClassDetailsView'", TextView.class);
    // Bound as the custom KYWebView type, so the view with this id must be that class or a
    // subclass, or the typed lookup throws.
    target.wbClassDetailsShowAll = Utils.findRequiredViewAsType(source, R.id.wb_class_details_showAll, "field 'wbClassDetailsShowAll'", KYWebView.class);
    target.llClassDetailsPeople = Utils.findRequiredViewAsType(source, R.id.ll_class_details_people, "field 'llClassDetailsPeople'", LinearLayout.class);
    target.tvClassDetailsPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_class_details_people_num, "field 'tvClassDetailsPeopleNum'", TextView.class);
    // The same typed check applies to the custom PileLayout.
    target.plClassDetailsHead = Utils.findRequiredViewAsType(source, R.id.pl_class_details_head, "field 'plClassDetailsHead'", PileLayout.class);
    target.rlClassDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_class_details_top, "field 'rlClassDetailsTop'", RelativeLayout.class);
    target.ivClassDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_class_details_back, "field 'ivClassDetailsBack'", ImageView.class);
    target.tvClassDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_details_address, "field 'tvClassDetailsAddress'", TextView.class);
    target.tvClassDetailsTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_details_top_title, "field 'tvClassDetailsTopTitle'", TextView.class);
    // The field rlClassDetails is bound to the id rl_class_details_home; field name and id differ
    // here, so search by the id when changing the layout.
    target.rlClassDetails = Utils.findRequiredViewAsType(source, R.id.rl_class_details_home, "field 'rlClassDetails'", RelativeLayout.class);
    // The scroll view must be the custom ATListenedScrollView, not a plain scroll view.
    target.slClassDetailsScrollView = Utils.findRequiredViewAsType(source, R.id.sl_class_details_scrollView, "field 'slClassDetailsScrollView'", ATListenedScrollView.class);
    target.ivClassDetailsTopMore = Utils.findRequiredViewAsType(source, R.id.iv_class_details_top_more, "field 'ivClassDetailsTopMore'", ImageView.class);
    target.tvClassDetailsEnroll = Utils.findRequiredViewAsType(source, R.id.tv_class_details_enroll, "field 'tvClassDetailsEnroll'", TextView.class);
    target.tvClassDetailsAnswer = Utils.findRequiredViewAsType(source, R.id.tv_class_details_answer, "field 'tvClassDetailsAnswer'", TextView.class);
    target.tvClassDetailsSign = Utils.findRequiredViewAsType(source, R.id.tv_class_details_sign, "field 'tvClassDetailsSign'", TextView.class);
    target.tvClassDetailsEnrollSuccess = Utils.findRequiredViewAsType(source, R.id.tv_class_details_enrollSuccess, "field 'tvClassDetailsEnrollSuccess'", TextView.class);
    target.tvClassDetailsPeriod = Utils.findRequiredViewAsType(source, R.id.tv_class_details_period, "field 'tvClassDetailsPeriod'", TextView.class);
    target.tvClassDetailsCourseType = Utils.findRequiredViewAsType(source, R.id.tv_class_details_course_type, "field 'tvClassDetailsCourseType'", TextView.class);
    target.tvClassDetailsManager = Utils.findRequiredViewAsType(source, R.id.tv_class_details_manager, "field 'tvClassDetailsManager'", TextView.class);
    target.tvClassDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_class_details_label, "field 'tvClassDetailsLabel'", TextView.class);
    target.tvClassDetailsDeclare = Utils.findRequiredViewAsType(source, R.id.tv_class_details_declare, "field 'tvClassDetailsDeclare'", TextView.class);
    target.tvClassDetailsReEdit = Utils.findRequiredViewAsType(source, R.id.tv_class_details_reEdit, "field 'tvClassDetailsReEdit'", TextView.class);
    target.rlClassDetailsReason = Utils.findRequiredViewAsType(source, R.id.rl_class_details_reason, "field 'rlClassDetailsReason'", RelativeLayout.class);
    target.tvClassDetailsReason = Utils.findRequiredViewAsType(source, R.id.tv_class_details_reason, "field 'tvClassDetailsReason'", TextView.class);
    target.ivClassDetailsDeleteReason = Utils.findRequiredViewAsType(source, R.id.iv_class_details_delete_reason, "field 'ivClassDetailsDeleteReason'", ImageView.class);
    target.tvClassDetailsEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_class_details_evaluation, "field 'tvClassDetailsEvaluation'", TextView.class);
    // If any earlier lookup throws, the constructor stops there and the fields after it stay
    // unassigned.
    target.llClassDetails = Utils.findRequiredViewAsType(source, R.id.ll_class_details, "field 'llClassDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassDetailsActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first; the local copy is then used to null the fields.
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the activity holds no view
    // references after unbind.
    target.ivClassDetailsTopPic = null;
    target.tvClassDetailsLimitedNum = null;
    target.tvClassDetailsStartStopTime = null;
    target.tvClassDetailsStudyTime = null;
    target.tvClassDetailsTitle = null;
    target.tvClassDetailsView = null;
    target.wbClassDetailsShowAll = null;
    target.llClassDetailsPeople = null;
    target.tvClassDetailsPeopleNum = null;
    target.plClassDetailsHead = null;
    target.rlClassDetailsTop = null;
    target.ivClassDetailsBack = null;
    target.tvClassDetailsAddress = null;
    target.tvClassDetailsTopTitle = null;
    target.rlClassDetails = null;
    target.slClassDetailsScrollView = null;
    target.ivClassDetailsTopMore = null;
    target.tvClassDetailsEnroll = null;
    target.tvClassDetailsAnswer = null;
    target.tvClassDetailsSign = null;
    target.tvClassDetailsEnrollSuccess = null;
    target.tvClassDetailsPeriod = null;
    target.tvClassDetailsCourseType = null;
    target.tvClassDetailsManager = null;
    target.tvClassDetailsLabel = null;
    target.tvClassDetailsDeclare = null;
    target.tvClassDetailsReEdit = null;
    target.rlClassDetailsReason = null;
    target.tvClassDetailsReason = null;
    target.ivClassDetailsDeleteReason = null;
    target.tvClassDetailsEvaluation = null;
    target.llClassDetails = null;
  }
}
