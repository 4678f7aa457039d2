/*
 * Assigns the notice editor's text field from its layout and releases it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImGroupModifyDesActivity_ViewBinding implements Unbinder {
  private ImGroupModifyDesActivity target;

  @UiThread
  public ImGroupModifyDesActivity_ViewBinding(ImGroupModifyDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGroupModifyDesActivity_ViewBinding(ImGroupModifyDesActivity target, View source) {
    this.target = target;

    // Throws, naming etContent, if the id is missing or the view is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_im_group_modify_des_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ImGroupModifyDesActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
