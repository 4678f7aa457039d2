/*
 * Looks up the six views of one delivery-address row by resource id and stores them in the
 * holder's fields, then sets those fields back to null on unbind. All lookups run at once in the
 * constructor. findRequiredViewAsType throws if a view is absent or has another type, and its
 * message carries the quoted field name.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeliveryAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, so a second unbind can be detected.
   */
  private DeliveryAddressAdapter.MyViewHolder target;

  public DeliveryAddressAdapter$MyViewHolder_ViewBinding(
      DeliveryAddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDeliveryAddressName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_name, "field 'tvDeliveryAddressName'", TextView.class);
    target.tvDeliveryAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_phone, "field 'tvDeliveryAddressPhone'", TextView.class);
    target.tvDeliveryAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_detailAddress, "field 'tvDeliveryAddressDetail'", TextView.class);
    target.llDeliveryAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_edit, "field 'llDeliveryAddressEdit'", LinearLayout.class);
    target.llDeliveryAddressDelete = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_delete, "field 'llDeliveryAddressDelete'", LinearLayout.class);
    target.tvDeliveryAddressIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_isDefault, "field 'tvDeliveryAddressIsDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressAdapter.MyViewHolder target = this.target;
    // Each binding can be cleared only once; a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be released while the holder object lives on.
    target.tvDeliveryAddressName = null;
    target.tvDeliveryAddressPhone = null;
    target.tvDeliveryAddressDetail = null;
    target.llDeliveryAddressEdit = null;
    target.llDeliveryAddressDelete = null;
    target.tvDeliveryAddressIsDefault = null;
  }
}
