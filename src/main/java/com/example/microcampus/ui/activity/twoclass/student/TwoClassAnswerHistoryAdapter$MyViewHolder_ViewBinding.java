/*
 * Binds the five views of one answer-history cell to the fields of
 * TwoClassAnswerHistoryAdapter.MyViewHolder, and releases them again. The constructor looks up
 * each view by id inside the inflated item view and writes it straight onto the holder. unbind
 * nulls the same five fields. The binding has to be built before the adapter reads those fields,
 * and it can be unbound only once.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassAnswerHistoryAdapter.MyViewHolder target;

  public TwoClassAnswerHistoryAdapter$MyViewHolder_ViewBinding(
      TwoClassAnswerHistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another class. The quoted field description is used only in that exception message.
    target.llItemAnswerHistory = Utils.findRequiredViewAsType(source, R.id.ll_item_two_class_answer_history, "field 'llItemAnswerHistory'", LinearLayout.class);
    target.tvItemAnswerHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_item_two_class_answer_history_num, "field 'tvItemAnswerHistoryNum'", TextView.class);
    target.tvItemAnswerHistoryYours = Utils.findRequiredViewAsType(source, R.id.tv_item_two_class_answer_history_yours, "field 'tvItemAnswerHistoryYours'", TextView.class);
    target.tvItemAnswerHistoryRight = Utils.findRequiredViewAsType(source, R.id.tv_item_two_class_answer_history_right, "field 'tvItemAnswerHistoryRight'", TextView.class);
    target.ivItemAnswerHistoryError = Utils.findRequiredViewAsType(source, R.id.iv_item_two_class_answer_history_error, "field 'ivItemAnswerHistoryError'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwoClassAnswerHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder, so a repeated call is caught
    // by the check above.
    this.target = null;

    target.llItemAnswerHistory = null;
    target.tvItemAnswerHistoryNum = null;
    target.tvItemAnswerHistoryYours = null;
    target.tvItemAnswerHistoryRight = null;
    target.ivItemAnswerHistoryError = null;
  }
}
