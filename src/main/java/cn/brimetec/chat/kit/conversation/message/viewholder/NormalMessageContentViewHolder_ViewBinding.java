/*
 * Looks up the two required sender views by id, assigns them to the holder's fields, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * and the field name appears in its message.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.brimetec.chat.kit.R;

/**
 * Binds the sender views shared by every NormalMessageContentViewHolder; subclass bindings call
 * this constructor first and this unbind last.
 */
public class NormalMessageContentViewHolder_ViewBinding implements Unbinder {
  private NormalMessageContentViewHolder target;

  public NormalMessageContentViewHolder_ViewBinding(NormalMessageContentViewHolder target, View source) {
    this.target = target;
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalMessageContentViewHolder target = this.target;
    // A second unbind throws instead of being ignored, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.portraitImageView = null;
    target.nameTextView = null;
  }
}
