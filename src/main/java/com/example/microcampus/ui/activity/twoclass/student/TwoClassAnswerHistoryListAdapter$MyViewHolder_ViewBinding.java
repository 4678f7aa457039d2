/*
 * Fills the four TextView fields of a history list row holder from its item view and clears them
 * again. ButterKnife.bind in MyViewHolder's constructor finds this class by the holder's nested
 * class name and runs its constructor.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryListAdapter.MyViewHolder target;

  public TwoClassAnswerHistoryListAdapter$MyViewHolder_ViewBinding(
      TwoClassAnswerHistoryListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every id must be present in the inflated item_two_class_answer_history_list row;
    // findRequiredViewAsType throws otherwise.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_score, "field 'tvScore'", TextView.class);
    target.tvIfPass = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_ifPass, "field 'tvIfPass'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_history_list_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeat unbind throw above rather than clear the
    // fields twice.
    this.target = null;

    target.tvScore = null;
    target.tvIfPass = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
