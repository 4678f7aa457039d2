/*
 * Assigns the fragment's XRecyclerView field from the inflated view and clears it on unbind, which
 * may be called only once per binding.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsMallFragment_ViewBinding implements Unbinder {
  private CommentsMallFragment target;

  public CommentsMallFragment_ViewBinding(CommentsMallFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or not an XRecyclerView; the quoted field name is part of that
    // error.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
