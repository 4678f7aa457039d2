/*
 * Connects ImGroupPersonalManageActivity's swipeMenuListView field to the view with that id,
 * searched for under the window's decor view or under a given root, and clears the field again on
 * unbind.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

public class ImGroupPersonalManageActivity_ViewBinding implements Unbinder {
  private ImGroupPersonalManageActivity target;

  public ImGroupPersonalManageActivity_ViewBinding(ImGroupPersonalManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImGroupPersonalManageActivity_ViewBinding(ImGroupPersonalManageActivity target,
      View source) {
    this.target = target;

    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipeMenuListView, "field 'swipeMenuListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    ImGroupPersonalManageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuListView = null;
  }
}
