/*
 * Fills a contact-select row's header letter, clickable container, name, avatar and check icon
 * from the row view. It throws if any of the five ids is missing from the item layout. unbind()
 * nulls all five again.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImSelectAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in ImSelectAdapter.ViewHolder's constructor, with the
   * inflated row as source.
   */
  public ImSelectAdapter$ViewHolder_ViewBinding(ImSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'tvHead'", TextView.class);
    // This container is the part of the row whose click toggles the selection.
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_contacts_select_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
    target.ivCheck = null;
  }
}
