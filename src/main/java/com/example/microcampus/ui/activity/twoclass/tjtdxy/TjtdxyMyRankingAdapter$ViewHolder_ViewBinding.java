/*
 * Fills the four TextView fields of a TjtdxyMyRankingAdapter row holder from the row view and
 * nulls them on unbind. Lookups throw if an id is missing or has the wrong type, and a second
 * unbind throws because target is already cleared.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyMyRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyMyRankingAdapter.ViewHolder target;

  public TjtdxyMyRankingAdapter$ViewHolder_ViewBinding(TjtdxyMyRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id is looked up under source, which is the row view passed in, not the whole screen.
    target.tvItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_item_ranking, "field 'tvItemRanking'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_school, "field 'tvItemSchool'", TextView.class);
    target.tvItemIntegral = Utils.findRequiredViewAsType(source, R.id.tv_item_integral, "field 'tvItemIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyMyRankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRanking = null;
    target.tvItemName = null;
    target.tvItemSchool = null;
    target.tvItemIntegral = null;
  }
}
