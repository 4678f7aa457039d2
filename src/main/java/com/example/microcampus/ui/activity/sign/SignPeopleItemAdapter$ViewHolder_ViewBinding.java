/*
 * Connects a row of the sign-in people list to SignPeopleItemAdapter.ViewHolder. The constructor
 * looks up seven child views by id and stores them in the holder's fields, and unbind later clears
 * those same fields. Each binding can be unbound only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignPeopleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignPeopleItemAdapter.ViewHolder target;

  public SignPeopleItemAdapter$ViewHolder_ViewBinding(SignPeopleItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the row layout lacks the id or the view has
    // another type, so the layout must contain all seven ids.
    target.ivItemSignListInIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_icon, "field 'ivItemSignListInIcon'", ImageView.class);
    // The field named tvItemSignInTime comes from the tv_item_sign_in_student view, and the
    // adapter puts the user name in it.
    target.tvItemSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_student, "field 'tvItemSignInTime'", TextView.class);
    target.tvItemSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_title, "field 'tvItemSignInTitle'", TextView.class);
    target.tvItemSignListInSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_list_in_sign, "field 'tvItemSignListInSign'", TextView.class);
    target.ivItemSignListInLine = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_line, "field 'ivItemSignListInLine'", ImageView.class);
    target.ivItemSignListInCrown = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_crown, "field 'ivItemSignListInCrown'", ImageView.class);
    target.tvItemSignInIsmy = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_ismy, "field 'tvItemSignInIsmy'", TextView.class);
  }

  @Override
  public void unbind() {
    SignPeopleItemAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSignListInIcon = null;
    target.tvItemSignInTime = null;
    target.tvItemSignInTitle = null;
    target.tvItemSignListInSign = null;
    target.ivItemSignListInLine = null;
    target.ivItemSignListInCrown = null;
    target.tvItemSignInIsmy = null;
  }
}
