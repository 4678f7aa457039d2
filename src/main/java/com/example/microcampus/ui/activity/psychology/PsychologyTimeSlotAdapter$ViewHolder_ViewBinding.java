/*
 * Binds the single time-slot TextView of a PsychologyTimeSlotAdapter.ViewHolder from the item view
 * by id, and nulls it on unbind(). A second unbind() throws IllegalStateException, because target
 * is already cleared.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyTimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyTimeSlotAdapter.ViewHolder target;

  public PsychologyTimeSlotAdapter$ViewHolder_ViewBinding(
      PsychologyTimeSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemPsychologyTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_time_slot, "field 'tvItemPsychologyTimeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyTimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPsychologyTimeSlot = null;
  }
}
