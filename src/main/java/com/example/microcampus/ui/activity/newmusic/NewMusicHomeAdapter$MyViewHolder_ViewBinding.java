/*
 * Fills the four views of one list row in NewMusicHomeAdapter.MyViewHolder from that row's own
 * view, and sets them back to null on unbind. The target is kept only so that unbind can clear it,
 * and calling unbind a second time throws IllegalStateException because the target is already
 * null.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicHomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewMusicHomeAdapter.MyViewHolder target;

  public NewMusicHomeAdapter$MyViewHolder_ViewBinding(NewMusicHomeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the given view type; otherwise
    // binding fails and reports the quoted field name.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_home_pic, "field 'ivItemPic'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_home_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemDate = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_home_date, "field 'tvItemDate'", TextView.class);
    target.tvItemBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_home_browse_num, "field 'tvItemBrowseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicHomeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPic = null;
    target.tvItemTitle = null;
    target.tvItemDate = null;
    target.tvItemBrowseNum = null;
  }
}
