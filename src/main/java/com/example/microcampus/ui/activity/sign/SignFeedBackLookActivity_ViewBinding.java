/*
 * Finds the five views of the feedback screen by id under a root view, assigns them into the
 * activity's fields, and nulls them again on unbind.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class SignFeedBackLookActivity_ViewBinding implements Unbinder {
  private SignFeedBackLookActivity target;

  public SignFeedBackLookActivity_ViewBinding(SignFeedBackLookActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set or
    // the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignFeedBackLookActivity_ViewBinding(SignFeedBackLookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // error names the field.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_sign_feedback_look_reason, "field 'tvReason'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_sign_feedback_look_pic, "field 'gvPic'", NoScrollGridView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_sign_feedback_look_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_sign_feedback_look_state, "field 'tvState'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_sign_feedback_look_people, "field 'rvPeople'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignFeedBackLookActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so the views are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.gvPic = null;
    target.ivState = null;
    target.tvState = null;
    target.rvPeople = null;
  }
}
