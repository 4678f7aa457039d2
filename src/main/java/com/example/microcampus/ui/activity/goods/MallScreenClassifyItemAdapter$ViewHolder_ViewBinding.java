/*
 * Connects a MallScreenClassifyItemAdapter cell holder to the three views of one child tag. The
 * constructor finds each view by id, checks its type and stores it in the holder, and unbind sets
 * those fields back to null. A second unbind throws, because the first call clears the stored
 * target.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallScreenClassifyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallScreenClassifyItemAdapter.ViewHolder target;

  public MallScreenClassifyItemAdapter$ViewHolder_ViewBinding(
      MallScreenClassifyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTagRev = Utils.findRequiredViewAsType(source, R.id.iv_tag_rev, "field 'ivTagRev'", TextView.class);
    target.tvTagRev = Utils.findRequiredViewAsType(source, R.id.tv_tag_rev, "field 'tvTagRev'", TextView.class);
    target.llTagRev = Utils.findRequiredViewAsType(source, R.id.ll_tag_rev, "field 'llTagRev'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallScreenClassifyItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTagRev = null;
    target.tvTagRev = null;
    target.llTagRev = null;
  }
}
