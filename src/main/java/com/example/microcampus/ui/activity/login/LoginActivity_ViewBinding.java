/*
 * Binds LoginActivity's views and click handlers. Each required view is looked up in the source
 * view and cast to its field type, and the clickable ones get a debouncing listener that forwards
 * the clicked view to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the source. unbind clears the activity's fields and every listener set here, and works
 * only once.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Views that received click listeners are kept so unbind can remove those listeners.
   */
  private View view7f090165;

  private View view7f090e73;

  private View view7f090e74;

  private View view7f090e75;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    // The fingerprint checkbox is both a field and a click source, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.checkbox_fingerprint_authentication, "field 'checkboxFingerprintAuthentication' and method 'onClick'");
    target.checkboxFingerprintAuthentication = Utils.castView(view, R.id.checkbox_fingerprint_authentication, "field 'checkboxFingerprintAuthentication'", CheckBox.class);
    view7f090165 = view;
    // Each click is forwarded with the clicked view, so the activity's single onClick can switch
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scllLogin = Utils.findRequiredViewAsType(source, R.id.scll_login, "field 'scllLogin'", ScrollView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLogo'", ImageView.class);
    // The forget-password, login and register views are bound only for clicks and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onClick'");
    view7f090e73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "method 'onClick'");
    view7f090e74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
    view7f090e75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.checkboxFingerprintAuthentication = null;
    target.scllLogin = null;
    target.ivLogo = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090e73.setOnClickListener(null);
    view7f090e73 = null;
    view7f090e74.setOnClickListener(null);
    view7f090e74 = null;
    view7f090e75.setOnClickListener(null);
    view7f090e75 = null;
  }
}
