/*
 * Connects the punch-clock activity to its XRecyclerView list and later releases it. The
 * one-argument constructor searches the activity window's decor view, while the two-argument
 * constructor searches any given root view. Release happens once: a second unbind call finds the
 * target already null and throws an IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxPunchClockActivity_ViewBinding implements Unbinder {
  private TjcjdxPunchClockActivity target;

  @UiThread
  public TjcjdxPunchClockActivity_ViewBinding(TjcjdxPunchClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjcjdxPunchClockActivity_ViewBinding(TjcjdxPunchClockActivity target, View source) {
    this.target = target;

    // This fails at bind time if the layout lacks the view or it is not an XRecyclerView; the
    // quoted field name is what appears in that error.
    target.rvTjcjdxPunchClockList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_punch_clock_list, "field 'rvTjcjdxPunchClockList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxPunchClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjcjdxPunchClockList = null;
  }
}
