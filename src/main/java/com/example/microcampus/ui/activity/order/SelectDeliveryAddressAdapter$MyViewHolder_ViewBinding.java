/*
 * Fills the five views of one delivery-address row (an ImageView and four TextViews) into a
 * SelectDeliveryAddressAdapter.MyViewHolder by looking each one up by id under the row's root
 * view. unbind clears the same fields once and throws if called again. The holder's constructor
 * creates this binding, so every row layout must contain all five ids.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SelectDeliveryAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDeliveryAddressAdapter.MyViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or the view has the wrong class, naming the
   * field in the error text.
   */
  public SelectDeliveryAddressAdapter$MyViewHolder_ViewBinding(
      SelectDeliveryAddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_delivery_address, "field 'ivSelect'", ImageView.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_name, "field 'tvSelectName'", TextView.class);
    target.tvSelectPhone = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_phone, "field 'tvSelectPhone'", TextView.class);
    target.tvSelectDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_detailAddress, "field 'tvSelectDetailAddress'", TextView.class);
    target.tvSelectIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_address_isDefault, "field 'tvSelectIsDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy plus nulling this.target turns a repeated unbind into an
    // IllegalStateException rather than a second, silent clearing.
    SelectDeliveryAddressAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivSelect = null;
    target.tvSelectName = null;
    target.tvSelectPhone = null;
    target.tvSelectDetailAddress = null;
    target.tvSelectIsDefault = null;
  }
}
