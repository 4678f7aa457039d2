/*
 * Assigns the group-list activity's list view from its layout and releases it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ImGroupListActivity_ViewBinding implements Unbinder {
  private ImGroupListActivity target;

  @UiThread
  public ImGroupListActivity_ViewBinding(ImGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupListActivity_ViewBinding(ImGroupListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an XRecyclerView.
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_im_group_list, "field 'rvGroupList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImGroupListActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupList = null;
  }
}
