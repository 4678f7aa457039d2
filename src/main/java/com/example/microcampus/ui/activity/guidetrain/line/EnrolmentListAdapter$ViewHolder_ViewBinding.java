/*
 * Fills the two view fields of an EnrolmentListAdapter.ViewHolder from its item view and clears
 * them again on unbind. The constructor must run before the holder's fields are read, and unbind
 * may be called only once.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class EnrolmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnrolmentListAdapter.ViewHolder target;

  public EnrolmentListAdapter$ViewHolder_ViewBinding(EnrolmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivEnrolmentItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_enrolment_item_header, "field 'ivEnrolmentItemHeader'", CircleImageView.class);
    target.tvEnrolmentItemName = Utils.findRequiredViewAsType(source, R.id.tv_enrolment_item_name, "field 'tvEnrolmentItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrolmentListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object releases its
    // holder exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnrolmentItemHeader = null;
    target.tvEnrolmentItemName = null;
  }
}
