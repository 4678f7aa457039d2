/*
 * Finds the XRecyclerView by id under the activity's decor view, or under a given root, and
 * assigns it to the activity's field; unbind clears that field and throws IllegalStateException on
 * a second call.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleSeeAllActivity_ViewBinding implements Unbinder {
  private StyleSeeAllActivity target;

  public StyleSeeAllActivity_ViewBinding(StyleSeeAllActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StyleSeeAllActivity_ViewBinding(StyleSeeAllActivity target, View source) {
    this.target = target;

    target.xRecyclerViewStyleSeeAll = Utils.findRequiredViewAsType(source, R.id.xRecyclerViewStyleSeeAll, "field 'xRecyclerViewStyleSeeAll'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleSeeAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewStyleSeeAll = null;
  }
}
