/*
 * Binds five views of the voting screen to fields of its activity, and clears them again. By
 * default the lookups search the window decor view, so the activity's content must be set first.
 * unbind nulls every field and throws if it is called twice.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicVoteActivity_ViewBinding implements Unbinder {
  private NewMusicVoteActivity target;

  public NewMusicVoteActivity_ViewBinding(NewMusicVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMusicVoteActivity_ViewBinding(NewMusicVoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field from
    // the quoted text.
    target.ivVotePic = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_vote_pic, "field 'ivVotePic'", ImageView.class);
    target.llVoteSearch = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_vote_search, "field 'llVoteSearch'", LinearLayout.class);
    target.xRecyclerViewVote = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_vote, "field 'xRecyclerViewVote'", XRecyclerView.class);
    target.tvVoteConfirm = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_vote_confirm, "field 'tvVoteConfirm'", TextView.class);
    target.notData = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_vote_notData, "field 'notData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMusicVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second call fail at the check above.
    this.target = null;

    target.ivVotePic = null;
    target.llVoteSearch = null;
    target.xRecyclerViewVote = null;
    target.tvVoteConfirm = null;
    target.notData = null;
  }
}
