/*
 * ButterKnife-style binder that assigns the remark EditText and the clear ImageView to
 * RemarksActivity's fields. unbind nulls the fields and throws if it is called again.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // Lookups start at the window's decor view, so the required ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RemarksActivity_ViewBinding(RemarksActivity target, View source) {
    this.target = target;

    target.et_input_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks_input_remarks, "field 'et_input_remarks'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_remarks_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemarksActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_remarks = null;
    target.iv_clear = null;
  }
}
