/*
 * Finds four views under a root view and stores them in the bind-phone activity's fields, then
 * clears those fields on unbind. The one-argument constructor uses the activity window's decor
 * view as the root, so the layout must already be set. Unbind works once; a second call throws
 * because the target reference is already cleared.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TimeButton;

public class MyBindPhoneActivity_ViewBinding implements Unbinder {
  private MyBindPhoneActivity target;

  public MyBindPhoneActivity_ViewBinding(MyBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBindPhoneActivity_ViewBinding(MyBindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name is used in that error message.
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_my_bind_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_my_bind_phone_phone, "field 'et_phone'", EditText.class);
    target.tb_get_code = Utils.findRequiredViewAsType(source, R.id.tb_my_bind_phone_code, "field 'tb_get_code'", TimeButton.class);
    target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_my_bind_phone_binding, "field 'tv_binding'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBindPhoneActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here rather than clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone_code = null;
    target.et_phone = null;
    target.tb_get_code = null;
    target.tv_binding = null;
  }
}
