/*
 * Binds the history activity's recycler view field by id. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one searches the given view. unbind
 * clears the field and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryActivity_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryActivity target;

  public TwoClassAnswerHistoryActivity_ViewBinding(TwoClassAnswerHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassAnswerHistoryActivity_ViewBinding(TwoClassAnswerHistoryActivity target,
      View source) {
    this.target = target;

    // Binding fails in the constructor if the searched view lacks this id.
    target.xRecyclerViewAnswerHistory = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_answer_history, "field 'xRecyclerViewAnswerHistory'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewAnswerHistory = null;
  }
}
