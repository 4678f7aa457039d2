/*
 * Binds the RecyclerView of HieraryShowActivity to its field and clears it on unbind. The
 * one-argument constructor searches the whole window through its decor view. The two-argument form
 * takes any root view.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HieraryShowActivity_ViewBinding implements Unbinder {
  private HieraryShowActivity target;

  @UiThread
  public HieraryShowActivity_ViewBinding(HieraryShowActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HieraryShowActivity_ViewBinding(HieraryShowActivity target, View source) {
    this.target = target;

    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HieraryShowActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewShow = null;
  }
}
