/*
 * Connects WelcomeActivity's layout views to its fields and routes taps on the ad image and the
 * skip button to its onClick through debouncing listeners. The constructor looks up each required
 * view, and unbind clears the fields and listeners and can run only once.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ResizableImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view7f090549;

  private View view7f09115b;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wel_ad_pic, "field 'ivWelAdPic' and method 'onClick'");
    target.ivWelAdPic = Utils.castView(view, R.id.iv_wel_ad_pic, "field 'ivWelAdPic'", ResizableImageView.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWelAdBt = Utils.findRequiredViewAsType(source, R.id.tv_wel_ad_bt, "field 'tvWelAdBt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wel_skip_bt, "field 'tvWelSkipBt' and method 'onClick'");
    target.tvWelSkipBt = Utils.castView(view, R.id.tv_wel_skip_bt, "field 'tvWelSkipBt'", TextView.class);
    view7f09115b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelAdPic = null;
    target.tvWelAdBt = null;
    target.tvWelSkipBt = null;

    // The listeners are removed so the views no longer call back into the unbound activity.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f09115b.setOnClickListener(null);
    view7f09115b = null;
  }
}
