/*
 * Binds the views of one forwarding-contacts row to the fields of
 * ImForwardContactsAdapter.ViewHolder, and later releases them. The constructor looks up each id
 * in the row's root view, checks its type and stores it in the holder. unbind clears the same
 * fields and can succeed only once per binding.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImForwardContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private ImForwardContactsAdapter.ViewHolder target;

  public ImForwardContactsAdapter$ViewHolder_ViewBinding(ImForwardContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row layout or
    // belongs to a different view class. The layout and these ids must therefore stay in step.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'tvHead'", TextView.class);
    target.rlInfoParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'rlInfoParent'", RelativeLayout.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvInfoName'", TextView.class);
    target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivInfoPic'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_contacts_select_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImForwardContactsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rlInfoParent = null;
    target.tvInfoName = null;
    target.ivInfoPic = null;
    target.ivCheck = null;
  }
}
