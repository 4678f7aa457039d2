/*
 * Assigns the fragment's list field from the given root view and clears it on unbind. The layout
 * must hold an XRecyclerView with that id, or the binding fails.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleFragment_ViewBinding implements Unbinder {
  private StyleFragment target;

  public StyleFragment_ViewBinding(StyleFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleFragment target = this.target;
    // Throws on a repeated unbind, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
