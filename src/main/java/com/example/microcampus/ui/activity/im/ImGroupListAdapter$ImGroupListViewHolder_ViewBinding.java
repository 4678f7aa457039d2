/*
 * Fills the four view fields of a group-list row holder from the row view, and clears them on
 * unbind so the holder stops referencing those views.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.jalsaren.customize.siv.SImageView;

public class ImGroupListAdapter$ImGroupListViewHolder_ViewBinding implements Unbinder {
  private ImGroupListAdapter.ImGroupListViewHolder target;

  @UiThread
  public ImGroupListAdapter$ImGroupListViewHolder_ViewBinding(
      ImGroupListAdapter.ImGroupListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, or if a typed lookup finds
    // another view type. vGap is taken as a plain View.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_im_group_list_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_group_list_pic, "field 'ivPic'", SImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_group_list_name, "field 'tvName'", TextView.class);
    target.vGap = Utils.findRequiredView(source, R.id.v_im_group_list_gap, "field 'vGap'");
  }

  @Override
  public void unbind() {
    ImGroupListAdapter.ImGroupListViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.ivPic = null;
    target.tvName = null;
    target.vGap = null;
  }
}
