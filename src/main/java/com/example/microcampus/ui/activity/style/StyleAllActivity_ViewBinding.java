/*
 * Binds the activity's grid view field from its window's decor view, and clears that field again
 * on unbind so the activity drops its reference to the view.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class StyleAllActivity_ViewBinding implements Unbinder {
  private StyleAllActivity target;

  public StyleAllActivity_ViewBinding(StyleAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleAllActivity_ViewBinding(StyleAllActivity target, View source) {
    this.target = target;

    target.gridView_myApp = Utils.findRequiredViewAsType(source, R.id.gridView_myApp, "field 'gridView_myApp'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    StyleAllActivity target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_myApp = null;
  }
}
