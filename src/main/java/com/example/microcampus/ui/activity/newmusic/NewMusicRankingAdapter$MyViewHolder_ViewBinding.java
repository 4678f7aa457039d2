/*
 * Binds the seven views of one ranking row to the fields of a ranking-adapter view holder, and
 * clears them again. The constructor looks up each view by id inside the row view and assigns it
 * to the holder. unbind drops the holder reference and nulls every field, and it may run only once
 * per binding.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicRankingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; null afterwards marks the binding as
   * cleared.
   */
  private NewMusicRankingAdapter.MyViewHolder target;

  public NewMusicRankingAdapter$MyViewHolder_ViewBinding(NewMusicRankingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivItemRanking = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_ranking, "field 'ivItemRanking'", ImageView.class);
    target.tvItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking, "field 'tvItemRanking'", TextView.class);
    target.ivItemRankingHead = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_ranking_head, "field 'ivItemRankingHead'", ImageView.class);
    target.tvItemRankingCode = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_code, "field 'tvItemRankingCode'", TextView.class);
    target.tvItemRankingName = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_name, "field 'tvItemRankingName'", TextView.class);
    target.tvItemRankingSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_school, "field 'tvItemRankingSchool'", TextView.class);
    target.tvItemRankingScore = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_score, "field 'tvItemRankingScore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicRankingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemRanking = null;
    target.tvItemRanking = null;
    target.ivItemRankingHead = null;
    target.tvItemRankingCode = null;
    target.tvItemRankingName = null;
    target.tvItemRankingSchool = null;
    target.tvItemRankingScore = null;
  }
}
