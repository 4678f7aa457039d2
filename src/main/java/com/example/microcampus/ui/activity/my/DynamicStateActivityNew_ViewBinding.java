/*
 * Fills the three row fields of DynamicStateActivityNew from a view tree and nulls them again on
 * unbind. The one-argument constructor searches the window decor view, so it must run after the
 * content view is set.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DynamicStateActivityNew_ViewBinding implements Unbinder {
  private DynamicStateActivityNew target;

  public DynamicStateActivityNew_ViewBinding(DynamicStateActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicStateActivityNew_ViewBinding(DynamicStateActivityNew target, View source) {
    this.target = target;

    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_praise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'll_praise'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicStateActivityNew target = this.target;
    // target is nulled below, so a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_comment = null;
    target.ll_collect = null;
    target.ll_praise = null;
  }
}
