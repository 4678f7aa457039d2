/*
 * ButterKnife binding for the phone-change screen: the constructor looks up the two input fields
 * and two buttons, stores them on the activity and routes clicks on both buttons to its
 * onViewClicked. unbind reverses all of it and may run only once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TimeButton;

public class ResumePhoneModifyActivity_ViewBinding implements Unbinder {
  private ResumePhoneModifyActivity target;

  /**
   * Kept only so unbind can detach the send-code button's listener; view7f090ea0 does the same for
   * the confirm button.
   */
  private View view7f090ea4;

  private View view7f090ea0;

  public ResumePhoneModifyActivity_ViewBinding(ResumePhoneModifyActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResumePhoneModifyActivity_ViewBinding(final ResumePhoneModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has another type, so the layout must
    // contain all four views.
    target.etModifyPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etModifyPhone'", EditText.class);
    target.etModifyCode = Utils.findRequiredViewAsType(source, R.id.et_modify_code, "field 'etModifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_send_code, "field 'tvModifySendCode' and method 'onViewClicked'");
    target.tvModifySendCode = Utils.castView(view, R.id.tv_modify_send_code, "field 'tvModifySendCode'", TimeButton.class);
    view7f090ea4 = view;
    // Debouncing drops a second click that arrives before the first is handled, so a double tap
    // cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_ensure, "field 'tvModifyEnsure' and method 'onViewClicked'");
    target.tvModifyEnsure = Utils.castView(view, R.id.tv_modify_ensure, "field 'tvModifyEnsure'", TextView.class);
    view7f090ea0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumePhoneModifyActivity target = this.target;
    // A second unbind throws; otherwise the activity's view fields are nulled and both listeners
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPhone = null;
    target.etModifyCode = null;
    target.tvModifySendCode = null;
    target.tvModifyEnsure = null;

    view7f090ea4.setOnClickListener(null);
    view7f090ea4 = null;
    view7f090ea0.setOnClickListener(null);
    view7f090ea0 = null;
  }
}
