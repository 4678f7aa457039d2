/*
 * Wires the four views of one contact row into an ImContactsAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id inside the row's view and stores it in the
 * matching holder field. Butter Knife's findRequiredViewAsType throws if an id is missing or the
 * view has another type. unbind() nulls the same fields and may run only once; a second call
 * throws.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImContactsAdapter.ViewHolder target;

  public ImContactsAdapter$ViewHolder_ViewBinding(ImContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'tvHead'", TextView.class);
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImContactsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
  }
}
