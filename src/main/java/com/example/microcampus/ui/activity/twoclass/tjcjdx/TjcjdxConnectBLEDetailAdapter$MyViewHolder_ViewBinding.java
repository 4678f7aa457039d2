/*
 * Fills the four TextView fields of an adapter row holder from the row's view and clears them on
 * unbind. Each lookup is required, so a row layout lacking any of the four ids fails when the
 * holder is built, not later during binding.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxConnectBLEDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TjcjdxConnectBLEDetailAdapter.MyViewHolder target;

  public TjcjdxConnectBLEDetailAdapter$MyViewHolder_ViewBinding(
      TjcjdxConnectBLEDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_ble_device_detail_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_ble_device_detail_time, "field 'tvTime'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_ble_device_detail_sign_state, "field 'tvSignState'", TextView.class);
    target.tvECardState = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_ble_device_detail_ecard_state, "field 'tvECardState'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxConnectBLEDetailAdapter.MyViewHolder target = this.target;
    // Nulling this.target before clearing the fields makes a repeated unbind throw instead of
    // silently clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvSignState = null;
    target.tvECardState = null;
  }
}
