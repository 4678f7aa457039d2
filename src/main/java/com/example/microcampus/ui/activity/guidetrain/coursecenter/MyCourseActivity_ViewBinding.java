/*
 * Binds every view field MyCourseActivity uses, looked up from its decor view or a given root, and
 * releases them all in unbind. The fields fall into groups: a TextView and RecyclerView per course
 * category, a RelativeLayout content block per category, header and progress widgets, and three
 * title rows that each have a count TextView. The binder holds its target only between
 * construction and unbind, and unbind can be called once. A missing or wrongly typed view fails
 * construction instead of leaving a null field.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.FlikerProgressBar;

public class MyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private MyCourseActivity target;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Searches the whole window, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // The required, limited and elective categories each get a title TextView and a RecyclerView.
    // They are bound in that order, with backbone and base training after them.
    target.tvMyCourseRequiredCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_required_course, "field 'tvMyCourseRequiredCourse'", TextView.class);
    target.rvMyCourseRequiredCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course_required_course, "field 'rvMyCourseRequiredCourse'", RecyclerView.class);
    target.tvMyCourseLimitedCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_limited_course, "field 'tvMyCourseLimitedCourse'", TextView.class);
    target.rvMyCourseLimitedCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course_limited_course, "field 'rvMyCourseLimitedCourse'", RecyclerView.class);
    target.tvMyCourseElectiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_elective_course, "field 'tvMyCourseElectiveCourse'", TextView.class);
    target.rvMyCourseElectiveCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course_elective_course, "field 'rvMyCourseElectiveCourse'", RecyclerView.class);
    target.tvMyCourseBackboneTraining = Utils.findRequiredViewAsType(source, R.id.tv_my_course_backbone_training, "field 'tvMyCourseBackboneTraining'", TextView.class);
    target.rvMyCourseBackboneTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_course_backbone_training, "field 'rvMyCourseBackboneTraining'", RecyclerView.class);
    target.tvMyCourseBaseTraining = Utils.findRequiredViewAsType(source, R.id.tv_my_course_base_training, "field 'tvMyCourseBaseTraining'", TextView.class);
    target.rvMyCourseBaseTraining = Utils.findRequiredViewAsType(source, R.id.rv_my_course_base_training, "field 'rvMyCourseBaseTraining'", RecyclerView.class);
    // The course-count text, the FlikerProgressBar and the house text are bound as single views
    // outside the category groups.
    target.tvMyCourseCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_course_num, "field 'tvMyCourseCourseNum'", TextView.class);
    target.pbMyCourseProgress = Utils.findRequiredViewAsType(source, R.id.pb_my_course_progress, "field 'pbMyCourseProgress'", FlikerProgressBar.class);
    target.tvMyCourseHouse = Utils.findRequiredViewAsType(source, R.id.tv_my_course_house, "field 'tvMyCourseHouse'", TextView.class);
    // The typed lookup accepts subclasses, so the layout may use any ScrollView subtype here.
    target.slMyCourseScrollview = Utils.findRequiredViewAsType(source, R.id.sl_my_course_scrollview, "field 'slMyCourseScrollview'", ScrollView.class);
    // One RelativeLayout per category, in the same order as the title and list pairs above. These
    // use separate ids from the lists.
    target.rlMyCourseRequiredContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_required_content, "field 'rlMyCourseRequiredContent'", RelativeLayout.class);
    target.rlMyCourseLimitedContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_limited_content, "field 'rlMyCourseLimitedContent'", RelativeLayout.class);
    target.rlMyCourseElectiveContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_elective_content, "field 'rlMyCourseElectiveContent'", RelativeLayout.class);
    target.rlMyCourseBackboneContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_backbone_content, "field 'rlMyCourseBackboneContent'", RelativeLayout.class);
    target.rlMyCourseBaseContent = Utils.findRequiredViewAsType(source, R.id.rl_my_course_base_content, "field 'rlMyCourseBaseContent'", RelativeLayout.class);
    // The header image must be a CircleImageView in the layout. A plain ImageView there would fail
    // the typed lookup.
    target.ivMyCourseHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_course_header, "field 'ivMyCourseHeader'", CircleImageView.class);
    target.tvMyCourseName = Utils.findRequiredViewAsType(source, R.id.tv_my_course_name, "field 'tvMyCourseName'", TextView.class);
    // The online, backbone and base title rows each pair a count TextView with its LinearLayout.
    target.tvMyCourseOnlineTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_online_title_num, "field 'tvMyCourseOnlineTitleNum'", TextView.class);
    target.llMyCourseOnlineTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_course_online_title, "field 'llMyCourseOnlineTitle'", LinearLayout.class);
    target.tvMyCourseBackboneTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_backbone_title_num, "field 'tvMyCourseBackboneTitleNum'", TextView.class);
    target.llMyCourseBackboneTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_course_backbone_title, "field 'llMyCourseBackboneTitle'", LinearLayout.class);
    target.tvMyCourseBaseTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_base_title_num, "field 'tvMyCourseBaseTitleNum'", TextView.class);
    target.llMyCourseBaseTitle = Utils.findRequiredViewAsType(source, R.id.ll_my_course_base_title, "field 'llMyCourseBaseTitle'", LinearLayout.class);
  }

  /**
   * Releases every field the constructor set, so the activity no longer holds the view tree.
   */
  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder itself drops its reference to the activity.
    this.target = null;

    // This list mirrors the constructor one for one. A field added there must be set to null here
    // too.
    target.tvMyCourseRequiredCourse = null;
    target.rvMyCourseRequiredCourse = null;
    target.tvMyCourseLimitedCourse = null;
    target.rvMyCourseLimitedCourse = null;
    target.tvMyCourseElectiveCourse = null;
    target.rvMyCourseElectiveCourse = null;
    target.tvMyCourseBackboneTraining = null;
    target.rvMyCourseBackboneTraining = null;
    target.tvMyCourseBaseTraining = null;
    target.rvMyCourseBaseTraining = null;
    target.tvMyCourseCourseNum = null;
    target.pbMyCourseProgress = null;
    target.tvMyCourseHouse = null;
    target.slMyCourseScrollview = null;
    target.rlMyCourseRequiredContent = null;
    target.rlMyCourseLimitedContent = null;
    target.rlMyCourseElectiveContent = null;
    target.rlMyCourseBackboneContent = null;
    target.rlMyCourseBaseContent = null;
    target.ivMyCourseHeader = null;
    target.tvMyCourseName = null;
    target.tvMyCourseOnlineTitleNum = null;
    target.llMyCourseOnlineTitle = null;
    target.tvMyCourseBackboneTitleNum = null;
    target.llMyCourseBackboneTitle = null;
    target.tvMyCourseBaseTitleNum = null;
    target.llMyCourseBaseTitle = null;
  }
}
