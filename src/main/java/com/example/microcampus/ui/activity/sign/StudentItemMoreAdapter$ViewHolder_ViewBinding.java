/*
 * Looks up the more container, the more label, the name text and the avatar image in a row view
 * and assigns them to the holder's fields. unbind nulls those fields and throws if called a second
 * time.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentItemMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentItemMoreAdapter.ViewHolder target;

  public StudentItemMoreAdapter$ViewHolder_ViewBinding(StudentItemMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // An absent id or a view of the wrong type throws when the holder is created, not later when
    // it is bound.
    target.rl_header_more = Utils.findRequiredViewAsType(source, R.id.rl_header_more, "field 'rl_header_more'", RelativeLayout.class);
    target.tv_more_header = Utils.findRequiredViewAsType(source, R.id.tv_more_header, "field 'tv_more_header'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentItemMoreAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header_more = null;
    target.tv_more_header = null;
    target.tv_name = null;
    target.iv_header = null;
  }
}
