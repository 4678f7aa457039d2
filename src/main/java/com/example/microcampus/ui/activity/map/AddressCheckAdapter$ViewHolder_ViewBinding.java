/*
 * Binds an AddressCheckAdapter.ViewHolder to its row layout. The constructor finds four views in
 * the given source view by id, casts each one and stores it in the holder's fields. unbind()
 * clears those fields again. The target reference is nulled before the fields, so a second
 * unbind() throws.
 */
package com.example.microcampus.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AddressCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressCheckAdapter.ViewHolder target;

  public AddressCheckAdapter$ViewHolder_ViewBinding(AddressCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has a different
    // type, and the quoted text names the field in that error.
    target.textViewAddressText = Utils.findRequiredViewAsType(source, R.id.textView_address_text, "field 'textViewAddressText'", TextView.class);
    target.ivAddressCheck = Utils.findRequiredViewAsType(source, R.id.iv_address_check, "field 'ivAddressCheck'", ImageView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", RelativeLayout.class);
    target.textViewAddressContent = Utils.findRequiredViewAsType(source, R.id.textView_address_content, "field 'textViewAddressContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddressText = null;
    target.ivAddressCheck = null;
    target.llItemHomeItem = null;
    target.textViewAddressContent = null;
  }
}
