/*
 * Binds the group name and description fields by id and clears them again in unbind(), which
 * throws if it runs twice. The one-argument constructor searches the window's decor view, so the
 * layout must already be set when it runs.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImCreateGroupActivity_ViewBinding implements Unbinder {
  private ImCreateGroupActivity target;

  public ImCreateGroupActivity_ViewBinding(ImCreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImCreateGroupActivity_ViewBinding(ImCreateGroupActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_im_create_group_name, "field 'etName'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_im_create_group_des, "field 'etDes'", EditText.class);
  }

  @Override
  public void unbind() {
    ImCreateGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etDes = null;
  }
}
