/*
 * Butter Knife binding for LoginFragment. The constructor finds each view in source, assigns it to
 * the fragment's field and routes clicks on the code button, fingerprint checkbox, login and
 * forgot-password views to the fragment's onClick. unbind undoes all of this and may be called
 * only once.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clickable views are kept here as well so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View timebtnLoginCodeView;

  private View checkboxFingerprintAuthenticationView;

  private View tvLoginLoginView;

  private View tvLoginForgetPwdView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredViewAsType throw; the text argument names the field in that
    // error.
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.timebtn_login_code, "field 'timebtn_login_code' and method 'onClick'");
    target.timebtn_login_code = Utils.castView(view, R.id.timebtn_login_code, "field 'timebtn_login_code'", TimeButton.class);
    timebtnLoginCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", ClearEditText.class);
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_fingerprint_authentication, "field 'checkbox_fingerprint_authentication' and method 'onClick'");
    target.checkbox_fingerprint_authentication = Utils.castView(view, R.id.checkbox_fingerprint_authentication, "field 'checkbox_fingerprint_authentication'", CheckBox.class);
    checkboxFingerprintAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tv_login_login' and method 'onClick'");
    target.tv_login_login = Utils.castView(view, R.id.tv_login_login, "field 'tv_login_login'", TextView.class);
    tvLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd' and method 'onClick'");
    target.tv_login_forget_pwd = Utils.castView(view, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'", TextView.class);
    tvLoginForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_phone = null;
    target.timebtn_login_code = null;
    target.et_login_code = null;
    target.et_login_pwd = null;
    target.checkbox_fingerprint_authentication = null;
    target.tv_login_login = null;
    target.tv_login_forget_pwd = null;

    // Listeners are removed so the views no longer reference the fragment through these callbacks.
    timebtnLoginCodeView.setOnClickListener(null);
    timebtnLoginCodeView = null;
    checkboxFingerprintAuthenticationView.setOnClickListener(null);
    checkboxFingerprintAuthenticationView = null;
    tvLoginLoginView.setOnClickListener(null);
    tvLoginLoginView = null;
    tvLoginForgetPwdView.setOnClickListener(null);
    tvLoginForgetPwdView = null;
  }
}
