/*
 * Connects a reservation row holder to its views: the constructor looks up each of ten view ids
 * under the row's root view, casts each to its field's type and stores it on the holder, and
 * unbind later drops every one of those references. The two steps must come in that order, and
 * unbind may run only once per binding.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyMyReservationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private PsychologyMyReservationAdapter.ViewHolder target;

  public PsychologyMyReservationAdapter$ViewHolder_ViewBinding(
      PsychologyMyReservationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws with a message naming the quoted field when the id is
    // absent, so every id below must exist in the row view passed as source or binding stops at
    // the first missing one.
    target.ll_my_reservation_top = Utils.findRequiredViewAsType(source, R.id.ll_my_reservation_top, "field 'll_my_reservation_top'", LinearLayout.class);
    target.ivMyReservationHead = Utils.findRequiredViewAsType(source, R.id.iv_my_reservation_head, "field 'ivMyReservationHead'", RoundedImageView.class);
    target.tvMyReservationName = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_name, "field 'tvMyReservationName'", TextView.class);
    target.tvMyReservationTeacher = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_teacher, "field 'tvMyReservationTeacher'", TextView.class);
    target.tvMyReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_time, "field 'tvMyReservationTime'", TextView.class);
    target.tvMyReservationState = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_state, "field 'tvMyReservationState'", TextView.class);
    target.ivPsychologyMyNews = Utils.findRequiredViewAsType(source, R.id.iv_psychology_my_news, "field 'ivPsychologyMyNews'", ImageView.class);
    target.tvPsychologyMyNum = Utils.findRequiredViewAsType(source, R.id.tv_psychology_my_num, "field 'tvPsychologyMyNum'", TextView.class);
    target.llPsychologyMyNews = Utils.findRequiredViewAsType(source, R.id.ll_psychology_my_news, "field 'llPsychologyMyNews'", LinearLayout.class);
    target.tvMyReservationRight = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_right, "field 'tvMyReservationRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyMyReservationAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder outlive the row's views without keeping them reachable.
    target.ll_my_reservation_top = null;
    target.ivMyReservationHead = null;
    target.tvMyReservationName = null;
    target.tvMyReservationTeacher = null;
    target.tvMyReservationTime = null;
    target.tvMyReservationState = null;
    target.ivPsychologyMyNews = null;
    target.tvPsychologyMyNum = null;
    target.llPsychologyMyNews = null;
    target.tvMyReservationRight = null;
  }
}
