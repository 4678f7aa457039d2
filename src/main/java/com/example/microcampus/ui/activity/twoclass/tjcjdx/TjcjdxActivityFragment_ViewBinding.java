/*
 * Binds the fragment's single XRecyclerView field by id under the given view and clears it on
 * unbind. This is the only constructor, so the caller must supply the fragment's root view.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxActivityFragment_ViewBinding implements Unbinder {
  private TjcjdxActivityFragment target;

  public TjcjdxActivityFragment_ViewBinding(TjcjdxActivityFragment target, View source) {
    this.target = target;

    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxActivityFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
