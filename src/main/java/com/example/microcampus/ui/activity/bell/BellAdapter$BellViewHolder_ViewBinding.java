/*
 * Connects the six row views of a bell message holder to their ids and later releases them. The
 * constructor fills the holder's fields, and unbind clears them; unbind can succeed only once.
 */
package com.example.microcampus.ui.activity.bell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class BellAdapter$BellViewHolder_ViewBinding implements Unbinder {
  private BellAdapter.BellViewHolder target;

  public BellAdapter$BellViewHolder_ViewBinding(BellAdapter.BellViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts the view to the given class, failing with
    // the quoted field description if it is missing or of another type.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_bell_message_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_bell_message_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bell_message_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_bell_message_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bell_message_time, "field 'tvTime'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_bell_message_red, "field 'ivRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    BellAdapter.BellViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivRed = null;
  }
}
