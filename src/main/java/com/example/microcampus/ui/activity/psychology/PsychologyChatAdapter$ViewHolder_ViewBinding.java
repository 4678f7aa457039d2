/*
 * Looks up the seven views of one chat row inside the given item view and stores them in the
 * matching fields of PsychologyChatAdapter.ViewHolder, and unbind later drops those references.
 * The constructor must run first. Unbind works only once: it clears its own target, so a second
 * call throws.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyChatAdapter.ViewHolder target;

  public PsychologyChatAdapter$ViewHolder_ViewBinding(PsychologyChatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the item view or its view is not of
    // the stated class, and the quoted field name appears in that error.
    target.ivChatHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_chat_head_left, "field 'ivChatHeadLeft'", RoundedImageView.class);
    target.tvChatTextLeft = Utils.findRequiredViewAsType(source, R.id.tv_chat_text_left, "field 'tvChatTextLeft'", TextView.class);
    target.rlChatLeft = Utils.findRequiredViewAsType(source, R.id.rl_chat_left, "field 'rlChatLeft'", RelativeLayout.class);
    target.ivChatHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_chat_head_right, "field 'ivChatHeadRight'", RoundedImageView.class);
    target.tvChatTextRight = Utils.findRequiredViewAsType(source, R.id.tv_chat_text_right, "field 'tvChatTextRight'", TextView.class);
    target.rlChatRight = Utils.findRequiredViewAsType(source, R.id.rl_chat_right, "field 'rlChatRight'", RelativeLayout.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyChatAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChatHeadLeft = null;
    target.tvChatTextLeft = null;
    target.rlChatLeft = null;
    target.ivChatHeadRight = null;
    target.tvChatTextRight = null;
    target.rlChatRight = null;
    target.tvChatTime = null;
  }
}
