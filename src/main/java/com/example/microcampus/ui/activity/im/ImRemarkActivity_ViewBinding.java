/*
 * Copies the remark screen's edit box and delete icon from the view tree into the activity's
 * fields, throwing at once if either id is missing from the layout. unbind() nulls both fields
 * again, so neither may be used after it runs.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImRemarkActivity_ViewBinding implements Unbinder {
  private ImRemarkActivity target;

  public ImRemarkActivity_ViewBinding(ImRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImRemarkActivity_ViewBinding(ImRemarkActivity target, View source) {
    this.target = target;

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_im_remark_mark, "field 'etRemark'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_im_remark_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImRemarkActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.ivDelete = null;
  }
}
