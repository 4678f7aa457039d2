/*
 * Binds the registration fragment's views by resource id into its fields, and wires five of them
 * to the fragment's single onClick; unbind undoes both. The constructor takes the view tree to
 * search, so the fragment must pass its inflated root. Unbind runs once, and after that the
 * instance is spent. Lookups use ButterKnife's required-view helpers, so a missing id or a view of
 * the wrong class fails at bind time. The error message is built from the quoted field
 * description.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class NewStuRegistFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared.
   */
  private NewStuRegistFragment target;

  /**
   * The five clickable views are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View tvSchoolNameView;
  private View timebtnBindPhoneCodeView;
  private View tvActivationNowView;
  private View tvActivationSureView;
  private View tvXieyiView;

  public NewStuRegistFragment_ViewBinding(final NewStuRegistFragment target, View source) {
    this.target = target;

    // ll_activate_one and ll_activate_two are separate containers, bound as ScrollView and
    // LinearLayout respectively. The class passed must match the layout, or binding fails.
    target.ll_activate_one = Utils.findRequiredViewAsType(source, R.id.ll_activate_one, "field 'll_activate_one'", ScrollView.class);
    // Reused for each view that needs both a field and a listener: it is looked up once, cast into
    // the field, remembered in a member, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name' and method 'onClick'");
    target.tv_school_name = Utils.castView(view, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    tvSchoolNameView = view;
    // Every debouncing listener forwards to the same target.onClick, so the fragment must tell the
    // five sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_register_no = Utils.findRequiredViewAsType(source, R.id.et_register_no, "field 'et_register_no'", ClearEditText.class);
    target.et_register_student_name = Utils.findRequiredViewAsType(source, R.id.et_register_student_name, "field 'et_register_student_name'", ClearEditText.class);
    target.et_bind_phone_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'et_bind_phone_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.timebtn_bind_phone_code, "field 'timebtn_bind_phone_code' and method 'onClick'");
    target.timebtn_bind_phone_code = Utils.castView(view, R.id.timebtn_bind_phone_code, "field 'timebtn_bind_phone_code'", TimeButton.class);
    timebtnBindPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bind_phone_code = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'et_bind_phone_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activation_now, "field 'tv_activation_now' and method 'onClick'");
    target.tv_activation_now = Utils.castView(view, R.id.tv_activation_now, "field 'tv_activation_now'", TextView.class);
    tvActivationNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_activate_two = Utils.findRequiredViewAsType(source, R.id.ll_activate_two, "field 'll_activate_two'", LinearLayout.class);
    target.et_modify_pwd_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'et_modify_pwd_pwd1'", ClearEditText.class);
    target.et_modify_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'et_modify_pwd_pwd2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activation_sure, "field 'tv_activation_sure' and method 'onClick'");
    target.tv_activation_sure = Utils.castView(view, R.id.tv_activation_sure, "field 'tv_activation_sure'", TextView.class);
    tvActivationSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewStuRegistFragment target = this.target;
    // A second unbind ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment keeps no views from a layout that is gone. The clickable
    // ones stay reachable through the saved copies below until their listeners are removed.
    target.ll_activate_one = null;
    target.tv_school_name = null;
    target.et_register_no = null;
    target.et_register_student_name = null;
    target.et_bind_phone_phone = null;
    target.timebtn_bind_phone_code = null;
    target.et_bind_phone_code = null;
    target.tv_activation_now = null;
    target.ll_activate_two = null;
    target.et_modify_pwd_pwd1 = null;
    target.et_modify_pwd_pwd2 = null;
    target.tv_activation_sure = null;
    target.tv_xieyi = null;

    // Listeners are removed before the saved references are dropped, since each listener holds the
    // fragment as its target.
    tvSchoolNameView.setOnClickListener(null);
    tvSchoolNameView = null;
    timebtnBindPhoneCodeView.setOnClickListener(null);
    timebtnBindPhoneCodeView = null;
    tvActivationNowView.setOnClickListener(null);
    tvActivationNowView = null;
    tvActivationSureView.setOnClickListener(null);
    tvActivationSureView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
