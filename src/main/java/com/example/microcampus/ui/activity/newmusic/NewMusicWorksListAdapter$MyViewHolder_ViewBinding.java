/*
 * Binds the eight row views of a works-list item onto a MyViewHolder and later releases them. The
 * constructor looks up each view by resource id under the row's root view and writes it into the
 * holder's package-visible fields. unbind reverses this by nulling the same fields, and may be
 * called at most once per instance.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicWorksListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewMusicWorksListAdapter.MyViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType. A row layout that lacks one of these
   * ids, or holds a view of another type there, fails at this point with the quoted field name in
   * the message, rather than leaving a null field to fail later.
   */
  public NewMusicWorksListAdapter$MyViewHolder_ViewBinding(NewMusicWorksListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rlItemWorksListPic = Utils.findRequiredViewAsType(source, R.id.rl_item_newmusic_works_list_pic, "field 'rlItemWorksListPic'", RelativeLayout.class);
    target.ivItemWorksListPic = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_works_list_pic, "field 'ivItemWorksListPic'", ImageView.class);
    target.ivItemWorksListIsPass = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_works_list_ispass, "field 'ivItemWorksListIsPass'", ImageView.class);
    target.tvItemWorksListTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_title, "field 'tvItemWorksListTitle'", TextView.class);
    target.tvItemWorksListName = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_name, "field 'tvItemWorksListName'", TextView.class);
    target.tvItemWorksListSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_school, "field 'tvItemWorksListSchool'", TextView.class);
    target.tvItemWorksListDate = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_date, "field 'tvItemWorksListDate'", TextView.class);
    target.tvItemWorksListBallot = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_ballot, "field 'tvItemWorksListBallot'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicWorksListAdapter.MyViewHolder target = this.target;
    // Clearing target before touching the fields means a second unbind call finds null and throws,
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemWorksListPic = null;
    target.ivItemWorksListPic = null;
    target.ivItemWorksListIsPass = null;
    target.tvItemWorksListTitle = null;
    target.tvItemWorksListName = null;
    target.tvItemWorksListSchool = null;
    target.tvItemWorksListDate = null;
    target.tvItemWorksListBallot = null;
  }
}
