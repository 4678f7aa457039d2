/*
 * Fills the three view fields of a ComplainTypeAdapter row holder from the row's root view and
 * nulls them on unbind. Each required lookup throws when the id is absent from the row layout or
 * the view has a different type.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ComplainTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplainTypeAdapter.ViewHolder target;

  public ComplainTypeAdapter$ViewHolder_ViewBinding(ComplainTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWindowTimeItemName = Utils.findRequiredViewAsType(source, R.id.tv_window_time_item_name, "field 'tvWindowTimeItemName'", TextView.class);
    target.ivWindowTimeItemSelected = Utils.findRequiredViewAsType(source, R.id.iv_window_time_item_selected, "field 'ivWindowTimeItemSelected'", ImageView.class);
    target.llWindowTimeItem = Utils.findRequiredViewAsType(source, R.id.ll_window_time_item, "field 'llWindowTimeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplainTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWindowTimeItemName = null;
    target.ivWindowTimeItemSelected = null;
    target.llWindowTimeItem = null;
  }
}
