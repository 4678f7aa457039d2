/*
 * Attaches the name TextView of a forward-fail row to its holder field on construction, and sets
 * that field back to null on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ForwardFailInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ForwardFailInfoAdapter.MyViewHolder target;

  public ForwardFailInfoAdapter$MyViewHolder_ViewBinding(ForwardFailInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvForwardFailName = Utils.findRequiredViewAsType(source, R.id.tv_forward_fail_name, "field 'tvForwardFailName'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwardFailInfoAdapter.MyViewHolder target = this.target;
    // The first unbind clears the target, so calling unbind twice throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForwardFailName = null;
  }
}
