/*
 * Binds the twelve view fields of a vote list row holder to views found by id in the inflated row,
 * and clears them again on unbind. The constructor fills every field through ButterKnife's
 * required lookups, which raise an error when an id is not found in the source view. unbind nulls
 * the same fields. It can run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.FlikerProgressBar;

public class ActivitiesVoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind; a null value here is the marker that the bindings were
   * already cleared.
   */
  private ActivitiesVoteAdapter.MyViewHolder target;

  public ActivitiesVoteAdapter$MyViewHolder_ViewBinding(ActivitiesVoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is cast to the field's declared type, so a layout view of a different class
    // fails here rather than at first use.
    target.ivItemVotePic = Utils.findRequiredViewAsType(source, R.id.iv_item_activities_vote_pic, "field 'ivItemVotePic'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_title, "field 'tvItemTitle'", TextView.class);
    // The divider is declared as a plain View, so it is looked up without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_label, "field 'tvItemLabel'", TextView.class);
    target.tvItemBelong = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_belong, "field 'tvItemBelong'", TextView.class);
    target.tvItemAbstract = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_abstract, "field 'tvItemAbstract'", TextView.class);
    target.progressBarVote = Utils.findRequiredViewAsType(source, R.id.pb_item_activites_vote_progress, "field 'progressBarVote'", FlikerProgressBar.class);
    target.tvItemIfvote = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_ifvote, "field 'tvItemIfvote'", TextView.class);
    target.ivItemIfchoose = Utils.findRequiredViewAsType(source, R.id.iv_item_activities_vote_ifchoose, "field 'ivItemIfchoose'", ImageView.class);
    target.tvItemBallot = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_ballot, "field 'tvItemBallot'", TextView.class);
    target.rlItemIsVideo = Utils.findRequiredViewAsType(source, R.id.rl_item_activities_vote_isvideo, "field 'rlItemIsVideo'", RelativeLayout.class);
    target.rlItemPic = Utils.findRequiredViewAsType(source, R.id.rl_item_activities_vote_pic, "field 'rlItemPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so any
    // later unbind call hits the exception below.
    ActivitiesVoteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemVotePic = null;
    target.tvItemTitle = null;
    target.viewLine = null;
    target.tvItemLabel = null;
    target.tvItemBelong = null;
    target.tvItemAbstract = null;
    target.progressBarVote = null;
    target.tvItemIfvote = null;
    target.ivItemIfchoose = null;
    target.tvItemBallot = null;
    target.rlItemIsVideo = null;
    target.rlItemPic = null;
  }
}
