/*
 * Butter Knife binding for EventDescriptionActivity. It finds the header ImageView and the WebView
 * by id inside a source view and assigns them to the activity's fields. unbind clears both fields
 * and marks the binding as used.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class EventDescriptionActivity_ViewBinding implements Unbinder {
  private EventDescriptionActivity target;

  public EventDescriptionActivity_ViewBinding(EventDescriptionActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventDescriptionActivity_ViewBinding(EventDescriptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.ivEventDescriptionTop = Utils.findRequiredViewAsType(source, R.id.iv_event_description_top, "field 'ivEventDescriptionTop'", ImageView.class);
    target.wbEventDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.wb_event_description_webView, "field 'wbEventDescriptionWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    EventDescriptionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventDescriptionTop = null;
    target.wbEventDescriptionWebView = null;
  }
}
