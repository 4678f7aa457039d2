/*
 * Fills the three TextViews of one sign-in record row from the row's item view, and clears them on
 * unbind. There is only a two-argument constructor, because a view holder has no window to fall
 * back on. Each lookup throws if the item layout lacks the id or the view is not a TextView.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyDailyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjtdxyDailyRecordAdapter.ViewHolder target;

  /**
   * The source passed in is the row's item view, handed over by ButterKnife.bind in the ViewHolder
   * constructor.
   */
  public TjtdxyDailyRecordAdapter$ViewHolder_ViewBinding(TjtdxyDailyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTjtdxyDailyRecordItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_daily_record_item_title, "field 'tvTjtdxyDailyRecordItemTitle'", TextView.class);
    target.tvTjtdxyDailyRecordItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_daily_record_item_time, "field 'tvTjtdxyDailyRecordItemTime'", TextView.class);
    target.tvTjtdxyDailyRecordItemSign = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_daily_record_item_sign, "field 'tvTjtdxyDailyRecordItemSign'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyDailyRecordAdapter.ViewHolder target = this.target;
    // unbind is one-shot; a repeated call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjtdxyDailyRecordItemTitle = null;
    target.tvTjtdxyDailyRecordItemTime = null;
    target.tvTjtdxyDailyRecordItemSign = null;
  }
}
