/*
 * Binds the fragment's wb_myWebView to the required MyWebView with id wb_hero_web_view_myWebView
 * when constructed, and clears it in unbind.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;

public class HeroWebViewFragment_ViewBinding implements Unbinder {
  private HeroWebViewFragment target;

  @UiThread
  public HeroWebViewFragment_ViewBinding(HeroWebViewFragment target, View source) {
    this.target = target;

    target.wb_myWebView = Utils.findRequiredViewAsType(source, R.id.wb_hero_web_view_myWebView, "field 'wb_myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroWebViewFragment target = this.target;
    // Clearing twice throws, because the first unbind drops the target reference before nulling
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_myWebView = null;
  }
}
