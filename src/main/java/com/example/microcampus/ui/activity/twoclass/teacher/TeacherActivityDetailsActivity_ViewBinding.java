/*
 * Attaches the details screen's header, scroll, content, participant and bottom-bar widgets to the
 * detail activity's fields, and nulls them all on unbind. Each lookup is required, so the layout
 * must contain every listed ID with a compatible class. Binding must happen after the content view
 * is set, and unbind may happen only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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

public class TeacherActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null only between construction and unbind, and unbind relies on it to detect
   * a repeated call.
   */
  private TeacherActivityDetailsActivity target;

  /**
   * Resolves all views from the window's decor view, so setContentView must already have run on
   * the target.
   */
  public TeacherActivityDetailsActivity_ViewBinding(TeacherActivityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the ID is absent or its view cannot be cast to the
   * stated class. A missing widget therefore fails at binding time rather than at first use.
   */
  public TeacherActivityDetailsActivity_ViewBinding(TeacherActivityDetailsActivity target, View source) {
    this.target = target;

    target.ivCourseDetailsTopPic = Utils.findRequiredViewAsType(source, R.id.iv_course_details_top_pic, "field 'ivCourseDetailsTopPic'", ImageView.class);
    target.tvCourseDetailsLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_course_details_limited_num, "field 'tvCourseDetailsLimitedNum'", TextView.class);
    target.tvCourseDetailsLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_course_details_learn_time, "field 'tvCourseDetailsLearnTime'", TextView.class);
    target.rlCourseDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_course_details_top, "field 'rlCourseDetailsTop'", RelativeLayout.class);
    target.tvCourseDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tvCourseDetailsTitle'", TextView.class);
    target.tvCourseDetailsView = Utils.findRequiredViewAsType(source, R.id.tv_course_details_view, "field 'tvCourseDetailsView'", TextView.class);
    // The class argument must stay KYWebView; a plain WebView in the layout would make this cast
    // fail.
    target.wbCourseDetailsContent = Utils.findRequiredViewAsType(source, R.id.wb_course_details_content, "field 'wbCourseDetailsContent'", KYWebView.class);
    target.tvCourseDetailsPeople = Utils.findRequiredViewAsType(source, R.id.tv_course_details_people, "field 'tvCourseDetailsPeople'", TextView.class);
    // The view with this ID must be a PileLayout.
    target.plCourseDetailsHead = Utils.findRequiredViewAsType(source, R.id.pl_course_details_head, "field 'plCourseDetailsHead'", PileLayout.class);
    target.tvCourseDetailsSum = Utils.findRequiredViewAsType(source, R.id.tv_course_details_sum, "field 'tvCourseDetailsSum'", TextView.class);
    // Typed as ATListenedScrollView rather than a plain ScrollView, so the layout must use that
    // class at this ID.
    target.slCourseDetailsScrollView = Utils.findRequiredViewAsType(source, R.id.sl_course_details_scrollView, "field 'slCourseDetailsScrollView'", ATListenedScrollView.class);
    target.ivCourseDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_course_details_back, "field 'ivCourseDetailsBack'", ImageView.class);
    target.tvCourseDetailsTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_details_top_title, "field 'tvCourseDetailsTopTitle'", TextView.class);
    // Two RelativeLayouts are bound here: rlCourseDetailsTop above and rlCourseDetailsHome here,
    // under separate IDs.
    target.rlCourseDetailsHome = Utils.findRequiredViewAsType(source, R.id.rl_course_details_home, "field 'rlCourseDetailsHome'", RelativeLayout.class);
    target.tvCourseDetailsEdit = Utils.findRequiredViewAsType(source, R.id.tv_course_details_edit, "field 'tvCourseDetailsEdit'", TextView.class);
    target.tvCourseDetailsSign = Utils.findRequiredViewAsType(source, R.id.tv_course_details_sign, "field 'tvCourseDetailsSign'", TextView.class);
    target.llCourseDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_course_details_bottom, "field 'llCourseDetailsBottom'", LinearLayout.class);
    target.tvCourseDetailsEnrollTime = Utils.findRequiredViewAsType(source, R.id.tv_course_details_enroll_time, "field 'tvCourseDetailsEnrollTime'", TextView.class);
    // The enroll-time and learn-time rows are bound twice, once as a container LinearLayout and
    // once as the inner TextView, so they can be handled separately.
    target.llCourseDetailsEnrollTime = Utils.findRequiredViewAsType(source, R.id.ll_course_details_enroll_time, "field 'llCourseDetailsEnrollTime'", LinearLayout.class);
    target.llCourseDetailsLearnTime = Utils.findRequiredViewAsType(source, R.id.ll_course_details_learn_time, "field 'llCourseDetailsLearnTime'", LinearLayout.class);
    target.ivCourseDetailsMore = Utils.findRequiredViewAsType(source, R.id.iv_course_details_more, "field 'ivCourseDetailsMore'", ImageView.class);
    target.tvTeacherCourseDetailsHouse = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_house, "field 'tvTeacherCourseDetailsHouse'", TextView.class);
    target.tvTeacherCourseDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_label, "field 'tvTeacherCourseDetailsLabel'", TextView.class);
    target.llTeacherCourseDetailsLabel = Utils.findRequiredViewAsType(source, R.id.ll_teacher_course_details_label, "field 'llTeacherCourseDetailsLabel'", LinearLayout.class);
    target.llCourseDetailsStartLimitedNum = Utils.findRequiredViewAsType(source, R.id.ll_course_details_start_limited_num, "field 'llCourseDetailsStartLimitedNum'", LinearLayout.class);
    // The adopt and no-adopt labels are separate TextViews with their own IDs.
    target.tvCourseDetailsAdopt = Utils.findRequiredViewAsType(source, R.id.tv_course_details_adopt, "field 'tvCourseDetailsAdopt'", TextView.class);
    target.tvCourseDetailsNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_course_details_no_adopt, "field 'tvCourseDetailsNoAdopt'", TextView.class);
    target.tvTeacherCourseDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_details_type, "field 'tvTeacherCourseDetailsType'", TextView.class);
    // The field name includes "Teacher", but the ID is tv_course_details_address. A rename must
    // update the field, the ID and the description string separately.
    target.tvTeacherCourseDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_course_details_address, "field 'tvTeacherCourseDetailsAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the binding has already been marked empty. A
    // repeated unbind throws IllegalStateException instead of silently doing nothing.
    TeacherActivityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference releases the view tree held through the activity. Code running after
    // unbind must not use these fields, because they are now null.
    target.ivCourseDetailsTopPic = null;
    target.tvCourseDetailsLimitedNum = null;
    target.tvCourseDetailsLearnTime = null;
    target.rlCourseDetailsTop = null;
    target.tvCourseDetailsTitle = null;
    target.tvCourseDetailsView = null;
    target.wbCourseDetailsContent = null;
    target.tvCourseDetailsPeople = null;
    target.plCourseDetailsHead = null;
    target.tvCourseDetailsSum = null;
    target.slCourseDetailsScrollView = null;
    target.ivCourseDetailsBack = null;
    target.tvCourseDetailsTopTitle = null;
    target.rlCourseDetailsHome = null;
    target.tvCourseDetailsEdit = null;
    target.tvCourseDetailsSign = null;
    target.llCourseDetailsBottom = null;
    target.tvCourseDetailsEnrollTime = null;
    target.llCourseDetailsEnrollTime = null;
    target.llCourseDetailsLearnTime = null;
    target.ivCourseDetailsMore = null;
    target.tvTeacherCourseDetailsHouse = null;
    target.tvTeacherCourseDetailsLabel = null;
    target.llTeacherCourseDetailsLabel = null;
    target.llCourseDetailsStartLimitedNum = null;
    target.tvCourseDetailsAdopt = null;
    target.tvCourseDetailsNoAdopt = null;
    target.tvTeacherCourseDetailsType = null;
    // This is the last field cleared; every field bound in the constructor has a matching null
    // assignment in this method.
    target.tvTeacherCourseDetailsAddress = null;
  }
}
