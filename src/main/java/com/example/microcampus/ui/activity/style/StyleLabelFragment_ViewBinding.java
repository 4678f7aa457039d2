/*
 * Butter Knife binding that fills the fragment's two @BindView fields from the root view, throwing
 * if either view is missing, and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleLabelFragment_ViewBinding implements Unbinder {
  private StyleLabelFragment target;

  public StyleLabelFragment_ViewBinding(StyleLabelFragment target, View source) {
    this.target = target;

    target.xRecyclerView_myapplication = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_myapplication, "field 'xRecyclerView_myapplication'", XRecyclerView.class);
    target.not_data = Utils.findRequiredView(source, R.id.not_data, "field 'not_data'");
  }

  @Override
  public void unbind() {
    StyleLabelFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_myapplication = null;
    target.not_data = null;
  }
}
