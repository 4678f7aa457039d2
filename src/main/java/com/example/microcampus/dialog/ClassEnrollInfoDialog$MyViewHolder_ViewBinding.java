/*
 * Links a ClassEnrollInfoDialog.MyViewHolder to its item view. The constructor finds the required
 * EditText by id and stores it in the holder. unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.example.microcampus.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ClassEnrollInfoDialog$MyViewHolder_ViewBinding implements Unbinder {
  private ClassEnrollInfoDialog.MyViewHolder target;

  public ClassEnrollInfoDialog$MyViewHolder_ViewBinding(ClassEnrollInfoDialog.MyViewHolder target,
      View source) {
    this.target = target;

    target.etDialogEnrollInfoName = Utils.findRequiredViewAsType(source, R.id.et_dialog_enroll_info_name, "field 'etDialogEnrollInfoName'", EditText.class);
  }

  @Override
  public void unbind() {
    ClassEnrollInfoDialog.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogEnrollInfoName = null;
  }
}
