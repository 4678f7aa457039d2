package com.example.microcampus.ui.activity.guidetrain.line;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

/**
 * Finds the avatar and name views inside one enrolment list cell and stores them in the holder's
 * fields. unbind sets both fields back to null. After the first call target is null, so any later
 * unbind throws IllegalStateException instead of clearing twice.
 */
public class EnrolmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnrolmentAdapter.ViewHolder target;

  public EnrolmentAdapter$ViewHolder_ViewBinding(EnrolmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivEnrolmentItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_enrolment_item_header, "field 'ivEnrolmentItemHeader'", CircleImageView.class);
    target.tvEnrolmentItemName = Utils.findRequiredViewAsType(source, R.id.tv_enrolment_item_name, "field 'tvEnrolmentItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrolmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnrolmentItemHeader = null;
    target.tvEnrolmentItemName = null;
  }
}
