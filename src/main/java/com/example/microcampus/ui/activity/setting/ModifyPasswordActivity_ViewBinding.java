/*
 * Fills the three password fields and the submit button of ModifyPasswordActivity from its layout,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. A missing or wrongly typed view makes the lookup throw, with
 * the field name in its message.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.etOri = Utils.findRequiredViewAsType(source, R.id.et_modify_password_original, "field 'etOri'", EditText.class);
    target.etNewOnce = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_once, "field 'etNewOnce'", EditText.class);
    target.etNewTwice = Utils.findRequiredViewAsType(source, R.id.et_modify_password_new_twice, "field 'etNewTwice'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_modify_password_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Unbind works once; calling it again throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOri = null;
    target.etNewOnce = null;
    target.etNewTwice = null;
    target.tvSubmit = null;
  }
}
