/*
 * Assigns the adapter ViewHolder's six row views from an inflated row and sets them back to null
 * on unbind. ButterKnife.bind in the ViewHolder constructor reaches the constructor here once per
 * holder, so every field is set before onBindViewHolder reads it.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyApplyAdapter.ViewHolder target;

  /**
   * source is the row view itself rather than a window, so lookups are limited to that row's
   * subtree.
   */
  public TjtdxyApplyAdapter$ViewHolder_ViewBinding(TjtdxyApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout lacking any of these ids makes holder creation fail with an exception naming
    // the field.
    target.tvTjtdxyApplyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apply_item_title, "field 'tvTjtdxyApplyItemTitle'", TextView.class);
    target.tvTjtdxyApplyItemContent = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apply_item_content, "field 'tvTjtdxyApplyItemContent'", TextView.class);
    target.llTjtdxyApplyItemSelect = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apply_item_select, "field 'llTjtdxyApplyItemSelect'", LinearLayout.class);
    target.tvTjtdxyApplyItemSubject = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apply_item_subject, "field 'tvTjtdxyApplyItemSubject'", TextView.class);
    target.etTjtdxyApplyItemContent = Utils.findRequiredViewAsType(source, R.id.et_tjtdxy_apply_item_content, "field 'etTjtdxyApplyItemContent'", EditText.class);
    target.llTjtdxyApplyItemInterlocution = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apply_item_interlocution, "field 'llTjtdxyApplyItemInterlocution'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjtdxyApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvTjtdxyApplyItemTitle = null;
    target.tvTjtdxyApplyItemContent = null;
    target.llTjtdxyApplyItemSelect = null;
    target.tvTjtdxyApplyItemSubject = null;
    target.etTjtdxyApplyItemContent = null;
    target.llTjtdxyApplyItemInterlocution = null;
  }
}
