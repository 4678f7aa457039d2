/*
 * Binds the two views of the enrolled-user view holder from one item view, and clears them again
 * on unbind. The constructor looks up each view by id and casts it to its field's type; a missing
 * or mismatched view makes the lookup fail with the quoted field name in its message.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class TwoClassEnrollNumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TwoClassEnrollNumAdapter.MyViewHolder target;

  public TwoClassEnrollNumAdapter$MyViewHolder_ViewBinding(TwoClassEnrollNumAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivTwoClassEnrollHeader = Utils.findRequiredViewAsType(source, R.id.iv_two_class_enroll_header, "field 'ivTwoClassEnrollHeader'", CircleImageView.class);
    target.ivTwoClassEnrollName = Utils.findRequiredViewAsType(source, R.id.iv_two_class_enroll_name, "field 'ivTwoClassEnrollName'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoClassEnrollNumAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoClassEnrollHeader = null;
    target.ivTwoClassEnrollName = null;
  }
}
