/*
 * Connects a notice row holder to its content and time text views when constructed, and releases
 * them on unbind, which may run only once.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyNoticeAdapter.ViewHolder target;

  public PsychologyNoticeAdapter$ViewHolder_ViewBinding(PsychologyNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the row view passed
    // in.
    target.tvItemPsychologyNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_notice_content, "field 'tvItemPsychologyNoticeContent'", TextView.class);
    target.tvItemPsychologyNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_notice_time, "field 'tvItemPsychologyNoticeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyNoticeAdapter.ViewHolder target = this.target;
    // A binding already cleared throws rather than unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPsychologyNoticeContent = null;
    target.tvItemPsychologyNoticeTime = null;
  }
}
