/*
 * Binds the fragment's xRecyclerView to the required view XRecyclerView_hero_list inside the given
 * root when constructed, and clears it in unbind.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HeroListFragment_ViewBinding implements Unbinder {
  private HeroListFragment target;

  @UiThread
  public HeroListFragment_ViewBinding(HeroListFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView_hero_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroListFragment target = this.target;
    // A second unbind call throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
