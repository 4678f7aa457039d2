/*
 * Links NicknameActivity's cancel and save TextViews and its nickname EditText to their views by
 * id, and sets them back to null on unbind, under ButterKnife's Unbinder. The one-argument
 * constructor searches the activity window's decor view. A missing view, or one of another type,
 * makes the lookup throw.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_nickname_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_nickname_keep, "field 'tv_keep'", TextView.class);
    target.et_input_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname_input_nickname, "field 'et_input_nickname'", EditText.class);
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // unbind works once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_nickname = null;
  }
}
