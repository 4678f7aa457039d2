/*
 * Fills the three view fields of a ListViewAdapter.ViewHolder from a row of window_time_item: the
 * name text, the selection icon and the clickable row layout. Each id must be present with a
 * compatible class, or construction fails. unbind() nulls the fields and throws if it is called a
 * second time.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListViewAdapter.ViewHolder target;

  public ListViewAdapter$ViewHolder_ViewBinding(ListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWindowTimeItemName = Utils.findRequiredViewAsType(source, R.id.tv_window_time_item_name, "field 'tvWindowTimeItemName'", TextView.class);
    // The selection icon is the view that convert() shows or hides to mark the chosen row.
    target.ivWindowTimeItemSelected = Utils.findRequiredViewAsType(source, R.id.iv_window_time_item_selected, "field 'ivWindowTimeItemSelected'", ImageView.class);
    target.llWindowTimeItem = Utils.findRequiredViewAsType(source, R.id.ll_window_time_item, "field 'llWindowTimeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListViewAdapter.ViewHolder target = this.target;
    // A null target means this binding was already cleared, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWindowTimeItemName = null;
    target.ivWindowTimeItemSelected = null;
    target.llWindowTimeItem = null;
  }
}
