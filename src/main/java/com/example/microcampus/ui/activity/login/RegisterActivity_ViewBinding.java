/*
 * Binds RegisterActivity's five fields and sends clicks on two views to its onClick; unbind undoes
 * both. The confirm view has no field in the activity, so only its listener is kept here, while
 * the no-tip button is both a field and a listener source. Each lookup fails at bind time if the
 * id is absent or the view has the wrong class.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Saved so unbind can remove the listeners, including the one on the confirm view, which the
   * activity never stores.
   */
  private View btnRegisterNoTipView;
  private View tvRegisterEnsureView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etRegisterStudentId = Utils.findRequiredViewAsType(source, R.id.et_register_student_id, "field 'etRegisterStudentId'", ClearEditText.class);
    target.etRegisterStudentName = Utils.findRequiredViewAsType(source, R.id.et_register_student_name, "field 'etRegisterStudentName'", ClearEditText.class);
    target.tvRegisterEnsureTip = Utils.findRequiredViewAsType(source, R.id.tv_register_ensure_tip, "field 'tvRegisterEnsureTip'", TextView.class);
    target.tvRegisterNoTip = Utils.findRequiredViewAsType(source, R.id.tv_register_no_tip, "field 'tvRegisterNoTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_no_tip, "field 'btnRegisterNoTip' and method 'onClick'");
    target.btnRegisterNoTip = Utils.castView(view, R.id.btn_register_no_tip, "field 'btnRegisterNoTip'", TextView.class);
    btnRegisterNoTipView = view;
    // Both listeners forward to the same onClick, which switches on the view id. The debouncing
    // base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_ensure, "method 'onClick'");
    tvRegisterEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Bindings can be cleared only once; the null target left by the first call makes a second
    // call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterStudentId = null;
    target.etRegisterStudentName = null;
    target.tvRegisterEnsureTip = null;
    target.tvRegisterNoTip = null;
    target.btnRegisterNoTip = null;

    // Listeners are removed before the references are dropped, since each one holds the activity.
    btnRegisterNoTipView.setOnClickListener(null);
    btnRegisterNoTipView = null;
    tvRegisterEnsureView.setOnClickListener(null);
    tvRegisterEnsureView = null;
  }
}
