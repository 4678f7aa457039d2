/*
 * Binds CardWallActivity's xRecyclerView field to the view with id xRecyclerView_card_wall, and
 * clears it again in unbind.
 */
package com.example.microcampus.ui.activity.callwall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CardWallActivity_ViewBinding implements Unbinder {
  private CardWallActivity target;

  @UiThread
  public CardWallActivity_ViewBinding(CardWallActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardWallActivity_ViewBinding(CardWallActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_card_wall, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWallActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
