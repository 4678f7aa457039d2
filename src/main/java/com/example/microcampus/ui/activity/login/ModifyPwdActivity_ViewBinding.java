/*
 * Butter Knife binding for ModifyPwdActivity. It assigns the two password fields and sends clicks
 * on the confirm view to onClick. The one-argument constructor binds against the window's decor
 * view, and unbind clears everything once, throwing on a second call.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View tvModifyPwdEnsureView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etModifyPwdPwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'etModifyPwdPwd1'", ClearEditText.class);
    target.etModifyPwdPwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'etModifyPwdPwd2'", ClearEditText.class);
    // The confirm view has no field in the activity, so this reference is the only way unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_ensure, "method 'onClick'");
    tvModifyPwdEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // The target is nulled on the first call, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPwdPwd1 = null;
    target.etModifyPwdPwd2 = null;

    tvModifyPwdEnsureView.setOnClickListener(null);
    tvModifyPwdEnsureView = null;
  }
}
