/*
 * Binds the seven views of one month-list row to a CalendarMonthAdapter.MyViewHolder and clears
 * them again. The constructor resolves each required id under the row's root view and assigns it
 * to the holder. No listeners are attached here, so the adapter wires row clicks itself. unbind()
 * may run only once, and it nulls every field it set.
 */
package com.example.microcampus.ui.activity.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CalendarMonthAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CalendarMonthAdapter.MyViewHolder target;

  /**
   * A missing id makes ButterKnife throw an IllegalStateException naming the quoted field, so the
   * row layout must contain all seven ids.
   */
  public CalendarMonthAdapter$MyViewHolder_ViewBinding(CalendarMonthAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ll_schedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    target.tv_allday = Utils.findRequiredViewAsType(source, R.id.tv_allday, "field 'tv_allday'", TextView.class);
    // view_allday is declared as a plain View, so no cast is applied.
    target.view_allday = Utils.findRequiredView(source, R.id.view_allday, "field 'view_allday'");
    target.iv_notallday = Utils.findRequiredViewAsType(source, R.id.iv_notallday, "field 'iv_notallday'", ImageView.class);
    target.tv_calendar_show = Utils.findRequiredViewAsType(source, R.id.tv_calendar_show, "field 'tv_calendar_show'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarMonthAdapter.MyViewHolder target = this.target;
    // Guard against double unbinding: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_schedule = null;
    target.tv_allday = null;
    target.view_allday = null;
    target.iv_notallday = null;
    target.tv_calendar_show = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
  }
}
