/*
 * Connects the history list activity's XRecyclerView field to its view, and clears it again under
 * ButterKnife's Unbinder contract.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryListActivity_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryListActivity target;

  public TwoClassAnswerHistoryListActivity_ViewBinding(TwoClassAnswerHistoryListActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so this form
    // works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassAnswerHistoryListActivity_ViewBinding(
      TwoClassAnswerHistoryListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.xRecyclerViewHistoryList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_answer_history_list, "field 'xRecyclerViewHistoryList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryListActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewHistoryList = null;
  }
}
