/*
 * Binds the history screen's XRecyclerView field from a view tree, by default the activity
 * window's decor view, and clears it on unbind.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CourseAnswerHistoryActivity_ViewBinding implements Unbinder {
  private CourseAnswerHistoryActivity target;

  public CourseAnswerHistoryActivity_ViewBinding(CourseAnswerHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseAnswerHistoryActivity_ViewBinding(CourseAnswerHistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an XRecyclerView.
    target.xRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_course_answer_history, "field 'xRecyclerViewHistory'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseAnswerHistoryActivity target = this.target;
    // Unbinding twice throws, as the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewHistory = null;
  }
}
