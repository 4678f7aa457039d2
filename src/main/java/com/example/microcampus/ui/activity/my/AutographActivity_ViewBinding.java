/*
 * Connects AutographActivity's three view fields to views found by id inside a source view, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that source. Each lookup throws if its id is missing or the view has the wrong type. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  public AutographActivity_ViewBinding(AutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutographActivity_ViewBinding(AutographActivity target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_autograph_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_autograph_keep, "field 'tv_keep'", TextView.class);
    target.et_input_autograph = Utils.findRequiredViewAsType(source, R.id.et_autograph_input_autograph, "field 'et_input_autograph'", EditText.class);
  }

  @Override
  public void unbind() {
    AutographActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_autograph = null;
  }
}
