/*
 * Attaches the nine view fields of the vote list's row holder to the views with matching ids
 * inside the row, and later sets them all back to null. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name. Because unbind clears the target, each
 * binding can be unbound only once.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicVoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private NewMusicVoteAdapter.MyViewHolder target;

    /**
     * Each lookup searches source by id and checks the view's type. If the id is absent or the
     * type differs, ButterKnife throws, and the quoted field text goes into that error message.
     */
    public NewMusicVoteAdapter$MyViewHolder_ViewBinding(NewMusicVoteAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.rlItemPic = Utils.findRequiredViewAsType(source, R.id.rl_item_newmusic_vote_pic, "field 'rlItemPic'", RelativeLayout.class);
        target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_vote_pic, "field 'ivItemPic'", ImageView.class);
        target.tvItemVoteCode = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_code, "field 'tvItemVoteCode'", TextView.class);
        target.tvItemVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_title, "field 'tvItemVoteTitle'", TextView.class);
        target.tvItemVoteName = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_name, "field 'tvItemVoteName'", TextView.class);
        target.tvItemVoteSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_school, "field 'tvItemVoteSchool'", TextView.class);
        target.tvItemIfVote = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_ifvote, "field 'tvItemIfVote'", TextView.class);
        target.ivItemIfChoose = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_vote_ifchoose, "field 'ivItemIfChoose'", ImageView.class);
        target.tvItemBallot = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_ballot, "field 'tvItemBallot'", TextView.class);
    }

    @Override
    public void unbind() {
        NewMusicVoteAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlItemPic = null;
        target.ivItemPic = null;
        target.tvItemVoteCode = null;
        target.tvItemVoteTitle = null;
        target.tvItemVoteName = null;
        target.tvItemVoteSchool = null;
        target.tvItemIfVote = null;
        target.ivItemIfChoose = null;
        target.tvItemBallot = null;
    }
}
