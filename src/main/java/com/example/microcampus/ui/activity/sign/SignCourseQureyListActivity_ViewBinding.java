/*
 * Binds the recycler view of SignCourseQureyListActivity by id, failing at construction if it is
 * missing or not an XRecyclerView, and nulls it on unbind. A second unbind throws because the
 * target is cleared first.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignCourseQureyListActivity_ViewBinding implements Unbinder {
  private SignCourseQureyListActivity target;

  public SignCourseQureyListActivity_ViewBinding(SignCourseQureyListActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }
  public SignCourseQureyListActivity_ViewBinding(SignCourseQureyListActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SignCourseQureyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
