/*
 * Looks up the fragment's recycler view and its empty-state layout under the given root view and
 * assigns them to its fields; unbind sets both back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class HistoryMuseumFragment_ViewBinding implements Unbinder {
  private HistoryMuseumFragment target;

  public HistoryMuseumFragment_ViewBinding(HistoryMuseumFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumFragment target = this.target;
    // Clearing is allowed once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTwoClassLabel = null;
    target.not_data = null;
  }
}
