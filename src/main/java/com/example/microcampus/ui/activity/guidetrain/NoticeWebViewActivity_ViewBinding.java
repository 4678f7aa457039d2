/*
 * Attaches NoticeWebViewActivity's kyWebView and progressBar fields to views found under a root
 * view, and detaches them again in unbind.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;

public class NoticeWebViewActivity_ViewBinding implements Unbinder {
  private NoticeWebViewActivity target;

  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target, View source) {
    this.target = target;

    target.kyWebView = Utils.findRequiredViewAsType(source, R.id.kyWebView, "field 'kyWebView'", KYWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NoticeWebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kyWebView = null;
    target.progressBar = null;
  }
}
