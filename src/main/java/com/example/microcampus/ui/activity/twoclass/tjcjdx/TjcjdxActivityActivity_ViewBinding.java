/*
 * Connects TjcjdxActivityActivity's list field to the XRecyclerView in its layout, and releases it
 * on unbind. The one-argument constructor searches the activity's decor view. A missing or wrongly
 * typed view makes the lookup throw, and unbinding twice throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxActivityActivity_ViewBinding implements Unbinder {
  private TjcjdxActivityActivity target;

  public TjcjdxActivityActivity_ViewBinding(TjcjdxActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxActivityActivity_ViewBinding(TjcjdxActivityActivity target, View source) {
    this.target = target;

    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
