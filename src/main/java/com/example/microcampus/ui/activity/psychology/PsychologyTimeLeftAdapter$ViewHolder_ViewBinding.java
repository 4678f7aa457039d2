/*
 * Looks up the three row views of a PsychologyTimeLeftAdapter.ViewHolder by id in the item view
 * and assigns them to its fields, and unbind() clears them again. findRequiredViewAsType fails
 * when an id is missing or its view has another type. Unbinding works only once: the first call
 * nulls target, so a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyTimeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyTimeLeftAdapter.ViewHolder target;

  public PsychologyTimeLeftAdapter$ViewHolder_ViewBinding(PsychologyTimeLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemPsychologyStart = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_start, "field 'tvItemPsychologyStart'", TextView.class);
    target.tvItemPsychologyEnd = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_end, "field 'tvItemPsychologyEnd'", TextView.class);
    target.llItemPsychologyLeft = Utils.findRequiredViewAsType(source, R.id.ll_item_psychology_left, "field 'llItemPsychologyLeft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PsychologyTimeLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind() fail at the check above.
    this.target = null;

    target.tvItemPsychologyStart = null;
    target.tvItemPsychologyEnd = null;
    target.llItemPsychologyLeft = null;
  }
}
