/*
 * Binds the views of a CourseDetailsActivity layout to the activity's fields, wires six of them to
 * the activity's onClick(View), and undoes all of it in unbind. The constructor looks up each view
 * by resource id under a root view and throws if a required view is missing or has the wrong type.
 * Clickable views are also kept in private fields so unbind can detach their listeners. After
 * unbind clears target, a second unbind call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private CourseDetailsActivity target;

  /**
   * The six clickable views are held here, apart from the activity's fields, so unbind can still
   * reach them to remove listeners after it has nulled those fields.
   */
  private View view7f090c62;

  private View view7f090c6a;

  private View view7f090c6b;

  private View view7f0903a1;

  private View view7f0903a0;

  private View view7f090c64;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's window.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: the view is found untyped, cast into the
    // activity's field, stored in a view field, then given a listener.
    View view;
    target.tvCourseDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_course_details_name, "field 'tvCourseDetailsName'", TextView.class);
    target.tvCourseDetailsTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_details_teacher, "field 'tvCourseDetailsTeacher'", TextView.class);
    target.tvCourseDetailsClassroom = Utils.findRequiredViewAsType(source, R.id.tv_course_details_classroom, "field 'tvCourseDetailsClassroom'", TextView.class);
    target.tvCourseDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_details_number, "field 'tvCourseDetailsNumber'", TextView.class);
    target.tvCourseDetailsWeekNum = Utils.findRequiredViewAsType(source, R.id.tv_course_details_week_num, "field 'tvCourseDetailsWeekNum'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding it came from.
    view = Utils.findRequiredView(source, R.id.tv_course_details_classmate_look, "field 'tvCourseDetailsClassmateLook' and method 'onClick'");
    target.tvCourseDetailsClassmateLook = Utils.castView(view, R.id.tv_course_details_classmate_look, "field 'tvCourseDetailsClassmateLook'", TextView.class);
    view7f090c62 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onClick once. All six listeners forward to the same target.onClick,
    // which must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseDetailsClassmate = Utils.findRequiredViewAsType(source, R.id.tv_course_details_classmate, "field 'tvCourseDetailsClassmate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_details_fabu, "field 'tvCourseDetailsFabu' and method 'onClick'");
    target.tvCourseDetailsFabu = Utils.castView(view, R.id.tv_course_details_fabu, "field 'tvCourseDetailsFabu'", TextView.class);
    view7f090c6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_details_fabu_set, "field 'tvCourseDetailsFabuSet' and method 'onClick'");
    target.tvCourseDetailsFabuSet = Utils.castView(view, R.id.tv_course_details_fabu_set, "field 'tvCourseDetailsFabuSet'", TextView.class);
    view7f090c6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_details_evaluate_good, "field 'ivCourseDetailsEvaluateGood' and method 'onClick'");
    target.ivCourseDetailsEvaluateGood = Utils.castView(view, R.id.iv_course_details_evaluate_good, "field 'ivCourseDetailsEvaluateGood'", ImageView.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_details_evaluate_bad, "field 'ivCourseDetailsEvaluateBad' and method 'onClick'");
    target.ivCourseDetailsEvaluateBad = Utils.castView(view, R.id.iv_course_details_evaluate_bad, "field 'ivCourseDetailsEvaluateBad'", ImageView.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_details_delete_this, "field 'tvCourseDetailsDeleteThis' and method 'onClick'");
    target.tvCourseDetailsDeleteThis = Utils.castView(view, R.id.tv_course_details_delete_this, "field 'tvCourseDetailsDeleteThis'", TextView.class);
    view7f090c64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views are display-only, with no listener, so unbind only nulls them.
    target.tvCourseDetailsEvaluateGood = Utils.findRequiredViewAsType(source, R.id.tv_course_details_evaluate_good, "field 'tvCourseDetailsEvaluateGood'", TextView.class);
    target.tvCourseDetailsEvaluateBad = Utils.findRequiredViewAsType(source, R.id.tv_course_details_evaluate_bad, "field 'tvCourseDetailsEvaluateBad'", TextView.class);
    target.tvCourseDetailsEvaluateAdd = Utils.findRequiredViewAsType(source, R.id.tv_course_details_evaluate_add, "field 'tvCourseDetailsEvaluateAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied locally so the field can be nulled first, marking the binding cleared while
    // the statements below still reach the activity.
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseDetailsName = null;
    target.tvCourseDetailsTeacher = null;
    target.tvCourseDetailsClassroom = null;
    target.tvCourseDetailsNumber = null;
    target.tvCourseDetailsWeekNum = null;
    target.tvCourseDetailsClassmateLook = null;
    target.tvCourseDetailsClassmate = null;
    target.tvCourseDetailsFabu = null;
    target.tvCourseDetailsFabuSet = null;
    target.ivCourseDetailsEvaluateGood = null;
    target.ivCourseDetailsEvaluateBad = null;
    target.tvCourseDetailsDeleteThis = null;
    target.tvCourseDetailsEvaluateGood = null;
    target.tvCourseDetailsEvaluateBad = null;
    target.tvCourseDetailsEvaluateAdd = null;

    // Removing each listener drops the anonymous listener, which captures target, from a view that
    // may outlive this binding.
    view7f090c62.setOnClickListener(null);
    view7f090c62 = null;
    view7f090c6a.setOnClickListener(null);
    view7f090c6a = null;
    view7f090c6b.setOnClickListener(null);
    view7f090c6b = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f090c64.setOnClickListener(null);
    view7f090c64 = null;
  }
}
