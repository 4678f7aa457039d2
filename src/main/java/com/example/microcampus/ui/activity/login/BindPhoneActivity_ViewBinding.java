/*
 * Binds BindPhoneActivity's views with ButterKnife: the constructor finds the phone field, the
 * countdown code button and the code field under the source view and stores them in the activity.
 * Clicks on the code button, the no-code link and the confirm link all go to the activity's one
 * onClick. unbind() clears those fields and listeners again and may be called only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses it to detect a second call.
   */
  private BindPhoneActivity target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners without looking them
   * up again.
   */
  private View view2131299134;

  private View view2131299601;

  private View view2131299244;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'etBindPhonePhone'", EditText.class);
    // findRequiredView throws if the id is missing; the description string is only used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.timebtn_bind_phone_code, "field 'timebtnBindPhoneCode' and method 'onClick'");
    target.timebtnBindPhoneCode = Utils.castView(view, R.id.timebtn_bind_phone_code, "field 'timebtnBindPhoneCode'", TimeButton.class);
    view2131299134 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", ClearEditText.class);
    // This view and the confirm view below are bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_no_code, "method 'onClick'");
    view2131299601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_ensure, "method 'onClick'");
    view2131299244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind() fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhonePhone = null;
    target.timebtnBindPhoneCode = null;
    target.etBindPhoneCode = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    view2131299134.setOnClickListener(null);
    view2131299134 = null;
    view2131299601.setOnClickListener(null);
    view2131299601 = null;
    view2131299244.setOnClickListener(null);
    view2131299244 = null;
  }
}
