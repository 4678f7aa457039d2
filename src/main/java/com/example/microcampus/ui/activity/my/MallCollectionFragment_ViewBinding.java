/*
 * Binds the fragment's XRecyclerView by id from the inflated fragment view, failing if the layout
 * lacks it. unbind nulls the field and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MallCollectionFragment_ViewBinding implements Unbinder {
  private MallCollectionFragment target;

  public MallCollectionFragment_ViewBinding(MallCollectionFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MallCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
