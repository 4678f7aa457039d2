/*
 * Finds the date and state text views of a detail row by id and stores them in the row's
 * ViewHolder, then nulls both on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxClockHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryDetailAdapter.ViewHolder target;

  public TjcjdxClockHistoryDetailAdapter$ViewHolder_ViewBinding(
      TjcjdxClockHistoryDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row or the
    // view is not a TextView.
    target.tvTjcjdxClockHistoryDetailItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_detail_item_time, "field 'tvTjcjdxClockHistoryDetailItemTime'", TextView.class);
    target.tvTjcjdxClockHistoryDetailItemState = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_detail_item_state, "field 'tvTjcjdxClockHistoryDetailItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryDetailAdapter.ViewHolder target = this.target;
    // target doubles as the single-use marker: once it is null, a further unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxClockHistoryDetailItemTime = null;
    target.tvTjcjdxClockHistoryDetailItemState = null;
  }
}
