/*
 * Fills the brand item holder's three view fields from views found by id in the item view, and
 * sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallScreenBrandItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallScreenBrandItemAdapter.ViewHolder target;

  public MallScreenBrandItemAdapter$ViewHolder_ViewBinding(MallScreenBrandItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the given class; in ButterKnife a missing id makes the lookup throw
    // rather than leave the field null.
    target.ivTagRev = Utils.findRequiredViewAsType(source, R.id.iv_tag_rev, "field 'ivTagRev'", TextView.class);
    target.tvTagRev = Utils.findRequiredViewAsType(source, R.id.tv_tag_rev, "field 'tvTagRev'", TextView.class);
    target.llTagRev = Utils.findRequiredViewAsType(source, R.id.ll_tag_rev, "field 'llTagRev'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallScreenBrandItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTagRev = null;
    target.tvTagRev = null;
    target.llTagRev = null;
  }
}
