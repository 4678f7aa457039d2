/*
 * Binds the ten view fields of a VotingResultsAdapter.ViewHolder from the item view handed in, and
 * clears them on unbind. Unlike the activity bindings there is only the two-argument constructor,
 * so the caller must supply the row's view; nothing is looked up through a window. The holder's
 * own constructor reads the picture box and progress bar straight after binding, so those must
 * already be set when this constructor returns, and every lookup is required, so the item layout
 * has to contain all ten ids with matching view classes.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.FlikerProgressBar;

public class VotingResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VotingResultsAdapter.ViewHolder target;

  public VotingResultsAdapter$ViewHolder_ViewBinding(VotingResultsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, naming the quoted field, when its id is absent from the item layout or the
    // view is of another class.
    target.ivVotingResultsItemPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_results_item_pic, "field 'ivVotingResultsItemPic'", ImageView.class);
    target.tvVotingResultsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_title, "field 'tvVotingResultsItemTitle'", TextView.class);
    target.tvVotingResultsItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_label, "field 'tvVotingResultsItemLabel'", TextView.class);
    target.tvVotingResultsItemBelong = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_belong, "field 'tvVotingResultsItemBelong'", TextView.class);
    target.tvVotingResultsItemAbstract = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_abstract, "field 'tvVotingResultsItemAbstract'", TextView.class);
    target.pbVotingResultsItemProgress = Utils.findRequiredViewAsType(source, R.id.pb_voting_results_item_progress, "field 'pbVotingResultsItemProgress'", FlikerProgressBar.class);
    target.tvVotingResultsItemBallot = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_ballot, "field 'tvVotingResultsItemBallot'", TextView.class);
    target.llVotingResultsItemBottom = Utils.findRequiredViewAsType(source, R.id.ll_voting_results_item_bottom, "field 'llVotingResultsItemBottom'", LinearLayout.class);
    // The field and its id follow different naming patterns; the binding goes by id alone, and
    // this id must match the one in the holder's @BindView.
    target.rlVotingResultsItemIsVideo = Utils.findRequiredViewAsType(source, R.id.rl_item_activities_vote_result_isvideo, "field 'rlVotingResultsItemIsVideo'", RelativeLayout.class);
    target.rlVotingResultsItemPic = Utils.findRequiredViewAsType(source, R.id.rl_voting_results_item_pic, "field 'rlVotingResultsItemPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VotingResultsAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVotingResultsItemPic = null;
    target.tvVotingResultsItemTitle = null;
    target.tvVotingResultsItemLabel = null;
    target.tvVotingResultsItemBelong = null;
    target.tvVotingResultsItemAbstract = null;
    target.pbVotingResultsItemProgress = null;
    target.tvVotingResultsItemBallot = null;
    target.llVotingResultsItemBottom = null;
    target.rlVotingResultsItemIsVideo = null;
    target.rlVotingResultsItemPic = null;
  }
}
