/*
 * Attaches the three views of a forward-history row to ImForwardHosAdapter.ImForwardViewHolder,
 * and detaches them again. The constructor resolves each id against the row view with a type
 * check. unbind nulls the fields and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.jalsaren.customize.siv.SImageView;

public class ImForwardHosAdapter$ImForwardViewHolder_ViewBinding implements Unbinder {
  private ImForwardHosAdapter.ImForwardViewHolder target;

  public ImForwardHosAdapter$ImForwardViewHolder_ViewBinding(
      ImForwardHosAdapter.ImForwardViewHolder target, View source) {
    this.target = target;

    // ivPic must be the custom SImageView, so a plain ImageView at this id fails the type check.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_forward_hos_group, "field 'ivPic'", SImageView.class);
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_im_forward_hos_contact, "field 'ivCon'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_im_forward_hos_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImForwardHosAdapter.ImForwardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivCon = null;
    target.rlParent = null;
  }
}
