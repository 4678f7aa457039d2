/*
 * Assigns the name editor's text field and delete icon from its layout by id, and releases both on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupModifyNameActivity_ViewBinding implements Unbinder {
  private ImGroupModifyNameActivity target;

  @UiThread
  public ImGroupModifyNameActivity_ViewBinding(ImGroupModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupModifyNameActivity_ViewBinding(ImGroupModifyNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_im_group_modify_name, "field 'etName'", EditText.class);
    // The icon must be an ImageView under this id, or the lookup throws naming ivDelete.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.et_im_group_modify_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImGroupModifyNameActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivDelete = null;
  }
}
