/*
 * Fills the notice screen's list field from the activity's view tree and clears it on unbind,
 * which throws if called a second time.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PsychologyNoticeListActivity_ViewBinding implements Unbinder {
  private PsychologyNoticeListActivity target;

  public PsychologyNoticeListActivity_ViewBinding(PsychologyNoticeListActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set for the xRecyclerView lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public PsychologyNoticeListActivity_ViewBinding(PsychologyNoticeListActivity target,
      View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologyNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
