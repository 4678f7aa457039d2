/*
 * Wires PsychologyChatActivity's fields to views found by id in a source view, and routes clicks
 * on the content field and the send button to onViewClicked. The two clickable views are kept so
 * unbind can remove their listeners. unbind nulls every bound field and throws if it is called a
 * second time.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyChatActivity_ViewBinding implements Unbinder {
  private PsychologyChatActivity target;

  private View tvChatContentView;

  private View tvChatSendView;

  public PsychologyChatActivity_ViewBinding(PsychologyChatActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PsychologyChatActivity_ViewBinding(final PsychologyChatActivity target, View source) {
    this.target = target;

    target.ivMyReservationHead = Utils.findRequiredViewAsType(source, R.id.iv_my_reservation_head, "field 'ivMyReservationHead'", RoundedImageView.class);
    target.tvMyReservationName = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_name, "field 'tvMyReservationName'", TextView.class);
    target.tvMyReservationTeacher = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_teacher, "field 'tvMyReservationTeacher'", TextView.class);
    target.tvMyReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_time, "field 'tvMyReservationTime'", TextView.class);
    target.recyclerChat = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'recyclerChat'", RecyclerView.class);
    target.ll_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_chat_top, "field 'll_chat_top'", LinearLayout.class);
    target.ll_chat_bottom = Utils.findRequiredViewAsType(source, R.id.ll_chat_bottom, "field 'll_chat_bottom'", LinearLayout.class);
    // tv_chat_content is both a bound field and a click source, so it is found once as a plain
    // View, cast to TextView for the field, and then given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_chat_content, "field 'tvChatContent' and method 'onViewClicked'");
    target.tvChatContent = Utils.castView(view, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
    tvChatContentView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button has no field, only a click handler; its view is kept solely so unbind can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_chat_send, "method 'onViewClicked'");
    tvChatSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PsychologyChatActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyReservationHead = null;
    target.tvMyReservationName = null;
    target.tvMyReservationTeacher = null;
    target.tvMyReservationTime = null;
    target.recyclerChat = null;
    target.ll_chat_top = null;
    target.ll_chat_bottom = null;
    target.tvChatContent = null;

    // Removing the listeners drops the references from these views back to the activity.
    tvChatContentView.setOnClickListener(null);
    tvChatContentView = null;
    tvChatSendView.setOnClickListener(null);
    tvChatSendView = null;
  }
}
