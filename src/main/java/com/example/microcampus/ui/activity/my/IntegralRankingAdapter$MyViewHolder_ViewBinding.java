/*
 * Binds and releases the four text views of an IntegralRankingAdapter.MyViewHolder. The
 * constructor looks each one up by id in the item view and stores it in the holder's fields, and
 * unbind sets those fields back to null.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class IntegralRankingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IntegralRankingAdapter.MyViewHolder target;

  public IntegralRankingAdapter$MyViewHolder_ViewBinding(IntegralRankingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or is not a TextView, and it uses the
    // quoted field name in that message.
    target.tvItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_item_ranking, "field 'tvItemRanking'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_school, "field 'tvItemSchool'", TextView.class);
    target.tvItemIntegral = Utils.findRequiredViewAsType(source, R.id.tv_item_integral, "field 'tvItemIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRankingAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRanking = null;
    target.tvItemName = null;
    target.tvItemSchool = null;
    target.tvItemIntegral = null;
  }
}
