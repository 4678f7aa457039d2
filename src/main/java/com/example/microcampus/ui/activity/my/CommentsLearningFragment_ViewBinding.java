package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

/**
 * Sets the list field from the layout. unbind nulls it and throws on a second call.
 */
public class CommentsLearningFragment_ViewBinding implements Unbinder {
  private CommentsLearningFragment target;

  public CommentsLearningFragment_ViewBinding(CommentsLearningFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsLearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
