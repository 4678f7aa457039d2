/*
 * Binds the grid cell holder's four views from an inflated item view and later clears them. The
 * constructor looks up each id in the given view and stores the result on the holder. Unbind drops
 * those references and the held holder, and it may run only once per binding.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HistoryMuseumAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private HistoryMuseumAdapter.GridViewHolder target;

  public HistoryMuseumAdapter$GridViewHolder_ViewBinding(HistoryMuseumAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent from the source view or is not of the
    // stated view type, so the grid layout must contain all four ids.
    target.ivTwoClassHomeGrid = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_list_grid, "field 'ivTwoClassHomeGrid'", ImageView.class);
    target.tvTwoClassHomeItemTitleGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title_grid, "field 'tvTwoClassHomeItemTitleGrid'", TextView.class);
    target.tvTwoClassHomeItemTimeGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time_grid, "field 'tvTwoClassHomeItemTimeGrid'", TextView.class);
    target.tvTwoClassHomeItemLabelGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label_grid, "field 'tvTwoClassHomeItemLabelGrid'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoClassHomeGrid = null;
    target.tvTwoClassHomeItemTitleGrid = null;
    target.tvTwoClassHomeItemTimeGrid = null;
    target.tvTwoClassHomeItemLabelGrid = null;
  }
}
