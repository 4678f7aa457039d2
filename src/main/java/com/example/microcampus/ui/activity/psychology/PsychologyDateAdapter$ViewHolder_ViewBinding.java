/*
 * Finds the week label, date label, underline view and row container of one date item and stores
 * them in PsychologyDateAdapter.ViewHolder. Unbind nulls all four fields and may run only once; a
 * second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyDateAdapter.ViewHolder target;

  public PsychologyDateAdapter$ViewHolder_ViewBinding(PsychologyDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item view.
    target.tvItemPsychologyWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_week, "field 'tvItemPsychologyWeek'", TextView.class);
    target.tvItemPsychologyDate = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_date, "field 'tvItemPsychologyDate'", TextView.class);
    // viewLine is looked up as a plain View, so no type check applies; only its presence is
    // required.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llItemPsychologyDate = Utils.findRequiredViewAsType(source, R.id.ll_item_psychology_date, "field 'llItemPsychologyDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PsychologyDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPsychologyWeek = null;
    target.tvItemPsychologyDate = null;
    target.viewLine = null;
    target.llItemPsychologyDate = null;
  }
}
