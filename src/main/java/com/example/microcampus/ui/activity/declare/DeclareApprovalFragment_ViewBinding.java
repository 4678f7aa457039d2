/*
 * Binds DeclareApprovalFragment's list view by id under the given root and nulls it in unbind. A
 * second unbind throws IllegalStateException because the target was already cleared.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareApprovalFragment_ViewBinding implements Unbinder {
  private DeclareApprovalFragment target;

  public DeclareApprovalFragment_ViewBinding(DeclareApprovalFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeclareApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
