/*
 * Wires a SignQueryFragment's views into its fields and routes clicks on three of those views to
 * the fragment's onClick. unbind later undoes that wiring. The constructor finds each required
 * view under the given source view and casts it where a field receives it. It also attaches a
 * debouncing click listener to the three clickable views and keeps them in this object so their
 * listeners can be detached later. unbind may run only once, because a second call finds target
 * already cleared and throws.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignQueryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SignQueryFragment target;

  /**
   * Held here as well as in the fragment's field so that unbind can still remove the listener
   * after it has nulled the fragment's field.
   */
  private View tvSignCourseQueryStarView;

  private View tvSignCourseQueryEndView;

  private View tvSignCourseQuerySearchView;

  public SignQueryFragment_ViewBinding(final SignQueryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string is used in
    // that error to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_sign_course_query_star, "field 'tvSignCourseQueryStar' and method 'onClick'");
    target.tvSignCourseQueryStar = Utils.castView(view, R.id.tv_sign_course_query_star, "field 'tvSignCourseQueryStar'", TextView.class);
    tvSignCourseQueryStarView = view;
    // Every listener forwards to the same onClick, so the fragment must tell the three sources
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_course_query_end, "field 'tvSignCourseQueryEnd' and method 'onClick'");
    target.tvSignCourseQueryEnd = Utils.castView(view, R.id.tv_sign_course_query_end, "field 'tvSignCourseQueryEnd'", TextView.class);
    tvSignCourseQueryEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignCourseQueryCourse = Utils.findRequiredViewAsType(source, R.id.tv_sign_course_query_course, "field 'tvSignCourseQueryCourse'", EditText.class);
    target.recyclerViewSignCourseQueryAddPeople = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_course_query_add_people, "field 'recyclerViewSignCourseQueryAddPeople'", RecyclerView.class);
    target.llSignCourseQueryAddPeople2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_course_query_add_people2, "field 'llSignCourseQueryAddPeople2'", LinearLayout.class);
    target.activitySignCourseQuery = Utils.findRequiredViewAsType(source, R.id.activity_sign_course_query, "field 'activitySignCourseQuery'", LinearLayout.class);
    // The search view has no field on the fragment, only a click handler, so this object holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sign_course_query_search, "method 'onClick'");
    tvSignCourseQuerySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignQueryFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignCourseQueryStar = null;
    target.tvSignCourseQueryEnd = null;
    target.tvSignCourseQueryCourse = null;
    target.recyclerViewSignCourseQueryAddPeople = null;
    target.llSignCourseQueryAddPeople2 = null;
    target.activitySignCourseQuery = null;

    // Detaching the listeners drops their captured reference to the fragment before the view
    // references are cleared.
    tvSignCourseQueryStarView.setOnClickListener(null);
    tvSignCourseQueryStarView = null;
    tvSignCourseQueryEndView.setOnClickListener(null);
    tvSignCourseQueryEndView = null;
    tvSignCourseQuerySearchView.setOnClickListener(null);
    tvSignCourseQuerySearchView = null;
  }
}
