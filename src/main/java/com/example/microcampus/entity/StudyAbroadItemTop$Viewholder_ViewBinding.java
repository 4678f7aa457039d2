/*
 * Fills the two view fields of StudyAbroadItemTop.Viewholder, the ad list and the title, from a
 * source view. unbind clears both fields.
 */
package com.example.microcampus.entity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudyAbroadItemTop$Viewholder_ViewBinding implements Unbinder {
  private StudyAbroadItemTop.Viewholder target;

  public StudyAbroadItemTop$Viewholder_ViewBinding(StudyAbroadItemTop.Viewholder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.xRecyclerView_adv = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad_item_adv, "field 'xRecyclerView_adv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_study_abroad_item_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyAbroadItemTop.Viewholder target = this.target;
    // unbind throws on a second call, so it must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_adv = null;
    target.tv_title = null;
  }
}
