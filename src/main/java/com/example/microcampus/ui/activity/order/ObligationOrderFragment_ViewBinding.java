/*
 * Binds the fragment's XRecyclerView field to its view in the layout through ButterKnife's
 * Unbinder contract. The constructor looks the view up by ID inside the given source view, and
 * unbind nulls the field again.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ObligationOrderFragment_ViewBinding implements Unbinder {
  private ObligationOrderFragment target;

  @UiThread
  public ObligationOrderFragment_ViewBinding(ObligationOrderFragment target, View source) {
    this.target = target;

    target.xRecyclerViewObligationOrder = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_obligation_order, "field 'xRecyclerViewObligationOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObligationOrderFragment target = this.target;
    // A second unbind call fails here because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewObligationOrder = null;
  }
}
