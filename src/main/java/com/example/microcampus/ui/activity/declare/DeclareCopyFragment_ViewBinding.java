/*
 * Binds the fragment's single XRecyclerView field from a given root view and nulls it again on
 * unbind. A second unbind throws, because target has already been cleared.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareCopyFragment_ViewBinding implements Unbinder {
  private DeclareCopyFragment target;

  public DeclareCopyFragment_ViewBinding(DeclareCopyFragment target, View source) {
    this.target = target;

    target.xRecyclerView_copy_my = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_copy_my, "field 'xRecyclerView_copy_my'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeclareCopyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes this binding single-use.
    this.target = null;

    target.xRecyclerView_copy_my = null;
  }
}
