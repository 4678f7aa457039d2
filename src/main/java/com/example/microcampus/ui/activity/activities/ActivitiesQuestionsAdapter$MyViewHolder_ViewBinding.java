/*
 * Binds the two view fields of an ActivitiesQuestionsAdapter.MyViewHolder, the option icon and the
 * option name, to the views with those ids in an item view. It throws when either view is missing
 * or has the wrong type. unbind nulls both fields and fails on a second call.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ActivitiesQuestionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ActivitiesQuestionsAdapter.MyViewHolder target;

  public ActivitiesQuestionsAdapter$MyViewHolder_ViewBinding(
      ActivitiesQuestionsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivQuestionsOptions = Utils.findRequiredViewAsType(source, R.id.iv_questions_options, "field 'ivQuestionsOptions'", ImageView.class);
    target.tvQuestionsOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_questions_options_name, "field 'tvQuestionsOptionsName'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitiesQuestionsAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeated call is reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestionsOptions = null;
    target.tvQuestionsOptionsName = null;
  }
}
