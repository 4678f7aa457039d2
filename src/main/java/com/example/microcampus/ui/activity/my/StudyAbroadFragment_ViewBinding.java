/*
 * ButterKnife-style binder that finds the fragment's XRecyclerView in the given root view and
 * assigns it to xRecyclerView_list. unbind nulls that field and throws if it is called twice.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StudyAbroadFragment_ViewBinding implements Unbinder {
  private StudyAbroadFragment target;

  /**
   * Only a root-view constructor is present, so the caller supplies the fragment's inflated view.
   */
  public StudyAbroadFragment_ViewBinding(StudyAbroadFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyAbroadFragment target = this.target;
    // After the first unbind the target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
