/*
 * Fills the punch-clock row holder's title and time TextViews from the row's item view, and nulls
 * them again on unbind. The holder's constructor triggers the binding through ButterKnife.bind. A
 * second unbind throws because the target reference has already been cleared.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxPunchClockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxPunchClockAdapter.ViewHolder target;

  @UiThread
  public TjcjdxPunchClockAdapter$ViewHolder_ViewBinding(TjcjdxPunchClockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id or a non-TextView view fails the bind immediately,
    // before the holder is used.
    target.tvTjcjdxPunchClockItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_punch_clock_item_title, "field 'tvTjcjdxPunchClockItemTitle'", TextView.class);
    target.tvTjcjdxPunchClockItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_punch_clock_item_time, "field 'tvTjcjdxPunchClockItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxPunchClockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxPunchClockItemTitle = null;
    target.tvTjcjdxPunchClockItemTime = null;
  }
}
