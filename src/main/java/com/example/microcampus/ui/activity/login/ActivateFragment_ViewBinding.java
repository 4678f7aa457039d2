/*
 * Connects ActivateFragment to its layout. The constructor looks up each view in source by ID,
 * casts it to the field's type and assigns it to the fragment; for the six clickable views it also
 * installs a listener that forwards the tap to the fragment's onClick. Each clickable view is kept
 * in a field so unbind can later detach its listener. unbind must be called once after the
 * constructor; it clears every fragment field and listener so the fragment no longer holds the
 * views.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;
import com.example.microcampus.widget.TimeButton;

public class ActivateFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ActivateFragment target;

  /**
   * The clickable views, kept only so unbind can remove their listeners.
   */
  private View view7f091007;

  private View view7f090b63;

  private View view7f090bac;

  private View view7f090bad;

  private View view7f091171;

  private View view7f090163;

  public ActivateFragment_ViewBinding(final ActivateFragment target, View source) {
    this.target = target;

    // Reused for each clickable view across lookup, cast and listener setup.
    View view;
    // Required lookups fail with an error naming the field when the ID is missing or the view has
    // the wrong type.
    target.ll_activate_one = Utils.findRequiredViewAsType(source, R.id.ll_activate_one, "field 'll_activate_one'", ScrollView.class);
    // The description mentions both the field and onClick, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name' and method 'onClick'");
    target.tv_school_name = Utils.castView(view, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    view7f091007 = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous debounced click is still
    // pending, so a quick double tap reaches onClick once; all six clickable views share this
    // behaviour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_register_student_id = Utils.findRequiredViewAsType(source, R.id.et_register_student_id, "field 'et_register_student_id'", ClearEditText.class);
    target.et_register_student_name = Utils.findRequiredViewAsType(source, R.id.et_register_student_name, "field 'et_register_student_name'", ClearEditText.class);
    target.et_bind_phone_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'et_bind_phone_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.timebtn_bind_phone_code, "field 'timebtn_bind_phone_code' and method 'onClick'");
    target.timebtn_bind_phone_code = Utils.castView(view, R.id.timebtn_bind_phone_code, "field 'timebtn_bind_phone_code'", TimeButton.class);
    view7f090b63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bind_phone_code = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'et_bind_phone_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activation_now, "field 'tv_activation_now' and method 'onClick'");
    target.tv_activation_now = Utils.castView(view, R.id.tv_activation_now, "field 'tv_activation_now'", TextView.class);
    view7f090bac = view;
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
    view7f090bad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    view7f091171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_activate, "field 'checkbox_activate' and method 'onClick'");
    target.checkbox_activate = Utils.castView(view, R.id.checkbox_activate, "field 'checkbox_activate'", CheckBox.class);
    view7f090163 = view;
    // The checkbox goes through onClick too, where its checked state toggles whether the activate
    // button is clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateFragment target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the fragment holds no views once its layout is gone.
    target.ll_activate_one = null;
    target.tv_school_name = null;
    target.et_register_student_id = null;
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
    target.checkbox_activate = null;

    // Each listener is removed before its stored view is dropped, so the views stop calling into
    // the fragment.
    view7f091007.setOnClickListener(null);
    view7f091007 = null;
    view7f090b63.setOnClickListener(null);
    view7f090b63 = null;
    view7f090bac.setOnClickListener(null);
    view7f090bac = null;
    view7f090bad.setOnClickListener(null);
    view7f090bad = null;
    view7f091171.setOnClickListener(null);
    view7f091171 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
