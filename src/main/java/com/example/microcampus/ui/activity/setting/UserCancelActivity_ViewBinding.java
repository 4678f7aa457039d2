/*
 * ButterKnife binder that fills UserCancelActivity.tv_cancel_submit from the view tree and clears
 * it again on unbind.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class UserCancelActivity_ViewBinding implements Unbinder {
  private UserCancelActivity target;

  @UiThread
  public UserCancelActivity_ViewBinding(UserCancelActivity target) {
    // Without an explicit root view, the lookup runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCancelActivity_ViewBinding(UserCancelActivity target, View source) {
    this.target = target;

    target.tv_cancel_submit = Utils.findRequiredViewAsType(source, R.id.tv_cancel_submit, "field 'tv_cancel_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCancelActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel_submit = null;
  }
}
