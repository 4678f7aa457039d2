/*
 * Finds the fragment's XRecyclerView by id under the given root view and stores it in the
 * fragment. unbind sets the field back to null and throws if called a second time. A missing id,
 * or a view that is not an XRecyclerView, makes the lookup throw.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxStudentClockFragment_ViewBinding implements Unbinder {
  private TjcjdxStudentClockFragment target;

  public TjcjdxStudentClockFragment_ViewBinding(TjcjdxStudentClockFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTjcjdxStudentClock = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjcjdx_student_clock, "field 'xRecyclerViewTjcjdxStudentClock'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxStudentClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTjcjdxStudentClock = null;
  }
}
