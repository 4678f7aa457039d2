/*
 * Binds four required views of LoginActivityNewActivity, among them a ScaleTabLayout and a
 * ViewPager, and sends clicks on the back image to the activity's onClick. The back view is also
 * kept in its own field here, so unbind can detach its listener after the target's fields are
 * cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.view.ScaleTabLayout;

public class LoginActivityNewActivity_ViewBinding implements Unbinder {
  private LoginActivityNewActivity target;

  private View view7f09036c;

  @UiThread
  public LoginActivityNewActivity_ViewBinding(LoginActivityNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNewActivity_ViewBinding(final LoginActivityNewActivity target, View source) {
    this.target = target;

    View view;
    target.trends_tab_layout = Utils.findRequiredViewAsType(source, R.id.trends_tab_layout, "field 'trends_tab_layout'", ScaleTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The view is looked up once and serves both as the iv_back field and as the click source. The
    // description names both uses, so the error for a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09036c = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trends_tab_layout = null;
    target.viewpager = null;
    target.tv_name = null;
    target.iv_back = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
  }
}
