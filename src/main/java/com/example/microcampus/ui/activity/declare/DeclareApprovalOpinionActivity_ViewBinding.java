/*
 * Connects three views of a DeclareApprovalOpinionActivity to its fields and clears them again.
 * The one-argument constructor looks the views up under the activity window's decor view, while
 * the two-argument constructor accepts any root view. unbind may be called only once, because a
 * second call finds target null and throws.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareApprovalOpinionActivity_ViewBinding implements Unbinder {
  private DeclareApprovalOpinionActivity target;

  public DeclareApprovalOpinionActivity_ViewBinding(DeclareApprovalOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareApprovalOpinionActivity_ViewBinding(DeclareApprovalOpinionActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_approval_opinion_back, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_approval_opinion_right, "field 'tv_right'", TextView.class);
    target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_approval_opinion_editText, "field 'et_editText'", EditText.class);
  }

  @Override
  public void unbind() {
    DeclareApprovalOpinionActivity target = this.target;
    // Nulling target before the fields marks this binding as spent, which is what makes a repeated
    // unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_right = null;
    target.et_editText = null;
  }
}
