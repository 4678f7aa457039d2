/*
 * Binds the activity's XRecyclerView field to the view with id XRecyclerView_hero_list when
 * constructed, and nulls it again in unbind. The lookup is required, so a root view without that
 * id fails at construction.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HeroListDetailsActivity_ViewBinding implements Unbinder {
  private HeroListDetailsActivity target;

  @UiThread
  public HeroListDetailsActivity_ViewBinding(HeroListDetailsActivity target) {
    // Without an explicit root, the window's decor view is used as the place to search for the
    // bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeroListDetailsActivity_ViewBinding(HeroListDetailsActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView_hero_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroListDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
