/*
 * Binds the cancel and keep labels and the email input of MailboxActivity by id, failing if any of
 * them is missing from the layout. The one-argument constructor searches the window's decor view,
 * so the ids are found anywhere in the activity's view tree. unbind nulls the fields and throws if
 * it is called twice.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MailboxActivity_ViewBinding implements Unbinder {
  private MailboxActivity target;

  public MailboxActivity_ViewBinding(MailboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailboxActivity_ViewBinding(MailboxActivity target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_mailbox_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_mailbox_keep, "field 'tv_keep'", TextView.class);
    target.et_input_mailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox_input_mailbox, "field 'et_input_mailbox'", EditText.class);
  }

  @Override
  public void unbind() {
    MailboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_mailbox = null;
  }
}
