/*
 * Copies the apply screen's message box and clear icon from the view tree into
 * ImSearchApplyActivity's fields, throwing if either id is missing. unbind() nulls both again.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSearchApplyActivity_ViewBinding implements Unbinder {
  private ImSearchApplyActivity target;

  /**
   * Looks the views up from the activity's decor view, so the content view must be set before this
   * runs.
   */
  public ImSearchApplyActivity_ViewBinding(ImSearchApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImSearchApplyActivity_ViewBinding(ImSearchApplyActivity target, View source) {
    this.target = target;

    target.etImVerify = Utils.findRequiredViewAsType(source, R.id.et_im_search_apply_verify, "field 'etImVerify'", EditText.class);
    target.ivImVerifyDelete = Utils.findRequiredViewAsType(source, R.id.iv_im_search_apply_verify_delete, "field 'ivImVerifyDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImSearchApplyActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etImVerify = null;
    target.ivImVerifyDelete = null;
  }
}
