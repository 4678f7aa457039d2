/*
 * Binds the fragment's xRecyclerView_list field to the view with id xRecyclerView_my_praise; the
 * field name and id differ. unbind nulls the field and throws IllegalStateException if it is
 * called a second time.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsGoldFragment_ViewBinding implements Unbinder {
  private CommentsGoldFragment target;

  public CommentsGoldFragment_ViewBinding(CommentsGoldFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
