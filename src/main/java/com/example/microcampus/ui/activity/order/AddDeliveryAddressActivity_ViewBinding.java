/*
 * Butter Knife view binding for AddDeliveryAddressActivity. The constructor looks up each bound id
 * under a source view and assigns the typed view to the matching activity field. unbind nulls
 * those fields and releases the target. Binding must happen before the activity reads any of these
 * fields, and a second unbind throws.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AddDeliveryAddressActivity_ViewBinding implements Unbinder {
  private AddDeliveryAddressActivity target;

  @UiThread
  public AddDeliveryAddressActivity_ViewBinding(AddDeliveryAddressActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeliveryAddressActivity_ViewBinding(AddDeliveryAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description names the field in that error.
    target.ivAddDeliveryAddressContacts = Utils.findRequiredViewAsType(source, R.id.iv_delivery_address_select_contacts, "field 'ivAddDeliveryAddressContacts'", ImageView.class);
    target.edtAddDeliveryAddressName = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address_name, "field 'edtAddDeliveryAddressName'", EditText.class);
    target.edtAddDeliveryAddressPhone = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address_phone, "field 'edtAddDeliveryAddressPhone'", EditText.class);
    target.llAddDeliveryAddressCity = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_city, "field 'llAddDeliveryAddressCity'", LinearLayout.class);
    target.tvAddDeliveryAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_city, "field 'tvAddDeliveryAddressCity'", TextView.class);
    target.llAddDeliveryAddressArea = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_area, "field 'llAddDeliveryAddressArea'", LinearLayout.class);
    target.tvAddDeliveryAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_area, "field 'tvAddDeliveryAddressArea'", TextView.class);
    target.edtAddDeliveryAddressDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_delivery_address_detail_address, "field 'edtAddDeliveryAddressDetailAddress'", EditText.class);
    target.tvAddDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_delivery_address, "field 'tvAddDeliveryAddress'", TextView.class);
    target.rlAddDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_delivery_address, "field 'rlAddDeliveryAddress'", RelativeLayout.class);
    target.llAddDeliveryAddressProvince = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address_province, "field 'llAddDeliveryAddressProvince'", LinearLayout.class);
    target.tvAddDeliveryAddressProvince = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_province, "field 'tvAddDeliveryAddressProvince'", TextView.class);
    target.checkBoxDefaultAddress = Utils.findRequiredViewAsType(source, R.id.checkbox_default_address, "field 'checkBoxDefaultAddress'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeliveryAddressActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so it no longer holds the
    // activity.
    this.target = null;

    // After this, any activity code that touches these view fields will see null.
    target.ivAddDeliveryAddressContacts = null;
    target.edtAddDeliveryAddressName = null;
    target.edtAddDeliveryAddressPhone = null;
    target.llAddDeliveryAddressCity = null;
    target.tvAddDeliveryAddressCity = null;
    target.llAddDeliveryAddressArea = null;
    target.tvAddDeliveryAddressArea = null;
    target.edtAddDeliveryAddressDetailAddress = null;
    target.tvAddDeliveryAddress = null;
    target.rlAddDeliveryAddress = null;
    target.llAddDeliveryAddressProvince = null;
    target.tvAddDeliveryAddressProvince = null;
    target.checkBoxDefaultAddress = null;
  }
}
