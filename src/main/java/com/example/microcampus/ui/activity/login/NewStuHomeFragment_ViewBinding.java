/*
 * Binds five required views of NewStuHomeFragment, including a KYWebView and two title bars,
 * against the view passed as source, and nulls those fields again in unbind. Only the two-argument
 * constructor exists, so the caller has to supply the fragment's inflated root view. A lookup
 * throws if any id is missing or has the wrong type.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;

public class NewStuHomeFragment_ViewBinding implements Unbinder {
  private NewStuHomeFragment target;

  @UiThread
  public NewStuHomeFragment_ViewBinding(NewStuHomeFragment target, View source) {
    this.target = target;

    target.kyWebView = Utils.findRequiredViewAsType(source, R.id.kyWebView, "field 'kyWebView'", KYWebView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_newstu_title = Utils.findRequiredViewAsType(source, R.id.rl_newstu_title, "field 'rl_newstu_title'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStuHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a later unbind call fails at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.kyWebView = null;
    target.iv_back = null;
    target.rl_newstu_title = null;
    target.rl_title = null;
    target.tv_title = null;
  }
}
