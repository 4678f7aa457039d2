/*
 * Connects CommentsMicroTopicFragment to its layout. The constructor finds the view with id
 * xRecyclerView_my_praise in source and stores it in the fragment's xRecyclerView_list field,
 * failing if the layout lacks that id. unbind clears the field again.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentsMicroTopicFragment_ViewBinding implements Unbinder {
  private CommentsMicroTopicFragment target;

  public CommentsMicroTopicFragment_ViewBinding(CommentsMicroTopicFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsMicroTopicFragment target = this.target;
    // target is nulled below, so a second unbind call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
