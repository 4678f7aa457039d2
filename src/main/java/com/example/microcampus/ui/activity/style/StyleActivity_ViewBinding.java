/*
 * Binds the recycler view field of StyleActivity to its view, using the window's decor view when
 * no source is given.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleActivity_ViewBinding implements Unbinder {
  private StyleActivity target;

  public StyleActivity_ViewBinding(StyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleActivity_ViewBinding(StyleActivity target, View source) {
    this.target = target;

    target.xRecyclerView_elegant_demeanour = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_elegant_demeanour, "field 'xRecyclerView_elegant_demeanour'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_elegant_demeanour = null;
  }
}
