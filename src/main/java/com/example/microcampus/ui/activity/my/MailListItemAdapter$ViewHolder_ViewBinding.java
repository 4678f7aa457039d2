/*
 * Binds the four row views of a MailListItemAdapter.ViewHolder when ButterKnife.bind is called on
 * the holder, and clears them again on unbind. The constructor looks up each id under the inflated
 * row and casts the view to the field's type. It fails if a view is missing, so the row layout
 * must contain all four ids.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MailListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MailListItemAdapter.ViewHolder target;

  public MailListItemAdapter$ViewHolder_ViewBinding(MailListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImContactsHead = Utils.findRequiredViewAsType(source, R.id.item_im_contacts_head, "field 'itemImContactsHead'", TextView.class);
    target.ivImOneBasePic = Utils.findRequiredViewAsType(source, R.id.iv_im_one_base_pic, "field 'ivImOneBasePic'", ImageView.class);
    target.tvImOneBaseName = Utils.findRequiredViewAsType(source, R.id.tv_im_one_base_name, "field 'tvImOneBaseName'", TextView.class);
    target.inImContactsParent = Utils.findRequiredViewAsType(source, R.id.in_im_contacts_parent, "field 'inImContactsParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MailListItemAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImContactsHead = null;
    target.ivImOneBasePic = null;
    target.tvImOneBaseName = null;
    target.inImContactsParent = null;
  }
}
