/*
 * Wires the three text views of a clock-history row into the fields of the adapter's ViewHolder,
 * and clears them again. The constructor looks up each view by id inside the row view, and unbind
 * nulls the fields once.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxClockHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryAdapter.ViewHolder target;

  public TjcjdxClockHistoryAdapter$ViewHolder_ViewBinding(TjcjdxClockHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming this field, if the row layout lacks the id or the view
    // is not a TextView, so the layout and the holder fields must stay in step.
    target.tvTjcjdxClockHistoryItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_item_title, "field 'tvTjcjdxClockHistoryItemTitle'", TextView.class);
    target.tvTjcjdxClockHistoryItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_item_time, "field 'tvTjcjdxClockHistoryItemTime'", TextView.class);
    target.tvTjcjdxClockHistoryItemSign = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock_history_item_sign, "field 'tvTjcjdxClockHistoryItemSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxClockHistoryItemTitle = null;
    target.tvTjcjdxClockHistoryItemTime = null;
    target.tvTjcjdxClockHistoryItemSign = null;
  }
}
