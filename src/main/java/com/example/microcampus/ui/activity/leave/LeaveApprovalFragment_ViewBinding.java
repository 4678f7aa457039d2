/*
 * Sets the fragment's XRecyclerView field from the id xRecyclerView_list under the given root, and
 * sets it back to null on unbind; unbinding twice throws.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveApprovalFragment_ViewBinding implements Unbinder {
  private LeaveApprovalFragment target;

  public LeaveApprovalFragment_ViewBinding(LeaveApprovalFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the layout lacks this id or the view
    // is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_list, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
