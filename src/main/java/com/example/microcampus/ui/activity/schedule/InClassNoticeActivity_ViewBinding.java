/*
 * Binds the notice editor and the read-only notice view of InClassNoticeActivity by id, with no
 * click bindings. unbind nulls both fields and throws IllegalStateException if it is called again.
 */
package com.example.microcampus.ui.activity.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class InClassNoticeActivity_ViewBinding implements Unbinder {
  private InClassNoticeActivity target;

  public InClassNoticeActivity_ViewBinding(InClassNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InClassNoticeActivity_ViewBinding(InClassNoticeActivity target, View source) {
    this.target = target;

    target.etInClassNoticeMsg = Utils.findRequiredViewAsType(source, R.id.et_in_class_notice_msg, "field 'etInClassNoticeMsg'", EditText.class);
    target.tvInClassNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tv_in_class_notice_msg, "field 'tvInClassNoticeMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied locally so the binding is marked cleared before the activity's fields are nulled.
    InClassNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInClassNoticeMsg = null;
    target.tvInClassNoticeMsg = null;
  }
}
