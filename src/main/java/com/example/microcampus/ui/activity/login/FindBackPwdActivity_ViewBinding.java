/*
 * Binds FindBackPwdActivity's views with ButterKnife. The constructor finds the phone field, the
 * countdown code button, the code field and the account field under the source view and assigns
 * them to the activity. It routes clicks on the code button, the no-code link and the confirm link
 * to the activity's single onClick. unbind() clears the four fields, detaches the three listeners
 * and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class FindBackPwdActivity_ViewBinding implements Unbinder {
  private FindBackPwdActivity target;

  /**
   * These hold the clicked views only so unbind() can remove their listeners later.
   */
  private View view2131299134;

  private View view2131299602;

  private View view2131299243;

  public FindBackPwdActivity_ViewBinding(FindBackPwdActivity target) {
    // The decor view is the search root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public FindBackPwdActivity_ViewBinding(final FindBackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etFindbackPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_phone, "field 'etFindbackPwdPhone'", EditText.class);
    // This view is needed both as a field and for a click, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.timebtn_findback_pwd_code, "field 'timebtnFindbackPwdCode' and method 'onClick'");
    target.timebtnFindbackPwdCode = Utils.castView(view, R.id.timebtn_findback_pwd_code, "field 'timebtnFindbackPwdCode'", TimeButton.class);
    view2131299134 = view;
    // Debounced so rapid repeat taps do not fire onClick again immediately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFindbackPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_pwd, "field 'etFindbackPwdPwd'", ClearEditText.class);
    target.etFindbackPwdId = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_id, "field 'etFindbackPwdId'", ClearEditText.class);
    // The no-code and confirm views are bound for clicks only; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_findback_pwd_no_pwd, "method 'onClick'");
    view2131299602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findback_pwd_ensure, "method 'onClick'");
    view2131299243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindBackPwdActivity target = this.target;
    // Guards against a double unbind, after which the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFindbackPwdPhone = null;
    target.timebtnFindbackPwdCode = null;
    target.etFindbackPwdPwd = null;
    target.etFindbackPwdId = null;

    // Detaching the listeners stops the views from holding the activity through the captured
    // target.
    view2131299134.setOnClickListener(null);
    view2131299134 = null;
    view2131299602.setOnClickListener(null);
    view2131299602 = null;
    view2131299243.setOnClickListener(null);
    view2131299243 = null;
  }
}
