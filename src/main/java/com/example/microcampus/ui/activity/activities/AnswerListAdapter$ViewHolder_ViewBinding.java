/*
 * Fills the five row views of one ranking item into an AnswerListAdapter.ViewHolder and clears
 * them on unbind. There is no window-based constructor, so the caller always supplies the item
 * view as the search root. The stored target is nulled first during unbind, which makes a repeated
 * unbind throw.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerListAdapter.ViewHolder target;

  /**
   * Source is the inflated row itself, so the ids are looked up only inside that single item.
   */
  public AnswerListAdapter$ViewHolder_ViewBinding(AnswerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout lacking any of these ids fails here with the field name in the message, at the
    // moment the holder is created.
    target.tvAnswerListItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_ranking, "field 'tvAnswerListItemRanking'", TextView.class);
    target.ivAnswerListItemName = Utils.findRequiredViewAsType(source, R.id.iv_answer_list_item_name, "field 'ivAnswerListItemName'", ImageView.class);
    target.tvAnswerListItemName = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_name, "field 'tvAnswerListItemName'", TextView.class);
    target.tvAnswerListItemNameSchool = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_name_school, "field 'tvAnswerListItemNameSchool'", TextView.class);
    target.tvAnswerListItemFraction = Utils.findRequiredViewAsType(source, R.id.tv_answer_list_item_fraction, "field 'tvAnswerListItemFraction'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerListAdapter.ViewHolder target = this.target;
    // A repeated unbind on the same holder throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerListItemRanking = null;
    target.ivAnswerListItemName = null;
    target.tvAnswerListItemName = null;
    target.tvAnswerListItemNameSchool = null;
    target.tvAnswerListItemFraction = null;
  }
}
