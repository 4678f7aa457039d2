/*
 * Binds the seven VotingResultsActivity fields that the results page fills after loading: the four
 * header texts, the header image, the empty-winners block and the results list. Each lookup uses
 * findRequiredViewAsType, which fails with the quoted field name when the view is missing from the
 * layout or is not of the expected class. unbind clears the same seven fields.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class VotingResultsActivity_ViewBinding implements Unbinder {
  private VotingResultsActivity target;

  /**
   * The one-argument form searches the activity's whole window by way of its decor view.
   */
  public VotingResultsActivity_ViewBinding(VotingResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VotingResultsActivity_ViewBinding(VotingResultsActivity target, View source) {
    this.target = target;

    target.tvVotingTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_title, "field 'tvVotingTopTitle'", TextView.class);
    target.tvVotingTopSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_school_name, "field 'tvVotingTopSchoolName'", TextView.class);
    target.tvVotingTopAddDate = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_add_date, "field 'tvVotingTopAddDate'", TextView.class);
    target.tvVotingTopScanNum = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_scan_num, "field 'tvVotingTopScanNum'", TextView.class);
    target.ivVotingTopPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_top_pic, "field 'ivVotingTopPic'", ImageView.class);
    target.llVotingResultsWinnersEmpty = Utils.findRequiredViewAsType(source, R.id.ll_voting_results_winners_empty, "field 'llVotingResultsWinnersEmpty'", LinearLayout.class);
    target.rvVotingResultsList = Utils.findRequiredViewAsType(source, R.id.rv_voting_results_list, "field 'rvVotingResultsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VotingResultsActivity target = this.target;
    // target acts as the bound flag: it is read, then nulled before the fields are cleared, so a
    // second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, every one of these fields is null, so nothing may use them afterwards.
    target.tvVotingTopTitle = null;
    target.tvVotingTopSchoolName = null;
    target.tvVotingTopAddDate = null;
    target.tvVotingTopScanNum = null;
    target.ivVotingTopPic = null;
    target.llVotingResultsWinnersEmpty = null;
    target.rvVotingResultsList = null;
  }
}
