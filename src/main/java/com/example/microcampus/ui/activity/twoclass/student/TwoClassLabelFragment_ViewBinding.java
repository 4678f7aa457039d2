/*
 * Finds the fragment's two annotated views in a root view and assigns them to its fields, then
 * clears those fields again on unbind. findRequiredViewAsType fails when an id is missing or has
 * the wrong type, and its message names the field.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TwoClassLabelFragment_ViewBinding implements Unbinder {
  private TwoClassLabelFragment target;

  public TwoClassLabelFragment_ViewBinding(TwoClassLabelFragment target, View source) {
    this.target = target;

    target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwoClassLabelFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTwoClassLabel = null;
    target.not_data = null;
  }
}
