/*
 * Binds the two buttons and the hobby input of HobbyActivity from a view tree and nulls them on
 * unbind. The one-argument form searches the window decor view, so the content view must already
 * be set.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  public HobbyActivity_ViewBinding(HobbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HobbyActivity_ViewBinding(HobbyActivity target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_hobby_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_hobby_keep, "field 'tv_keep'", TextView.class);
    target.et_input_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby_input_hobby, "field 'et_input_hobby'", EditText.class);
  }

  @Override
  public void unbind() {
    HobbyActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_hobby = null;
  }
}
