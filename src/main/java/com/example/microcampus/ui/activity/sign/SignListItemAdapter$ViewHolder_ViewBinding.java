/*
 * Connects each view field of a SignListItemAdapter.ViewHolder to its child in a sign-list row,
 * and clears those fields again on unbind. The constructor looks up eleven views by resource id,
 * each required and cast to the field's type. unbind nulls the same eleven fields and works only
 * once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * The holder is kept so that unbind can reach the fields it filled.
 */
public class SignListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that is how a repeated unbind is detected.
   */
  private SignListItemAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source, so the row layout must
   * contain all eleven ids.
   */
  public SignListItemAdapter$ViewHolder_ViewBinding(SignListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemSignListInIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_icon, "field 'ivItemSignListInIcon'", RoundedImageView.class);
    target.ivItemSignListInLine = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_line, "field 'ivItemSignListInLine'", ImageView.class);
    target.ivItemSignListInCrown = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_list_in_crown, "field 'ivItemSignListInCrown'", ImageView.class);
    target.tvItemSignInIsmy = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_ismy, "field 'tvItemSignInIsmy'", TextView.class);
    // The field named for time is bound to the view with the student id.
    target.tvItemSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_student, "field 'tvItemSignInTime'", TextView.class);
    target.tvItemSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_in_title, "field 'tvItemSignInTitle'", TextView.class);
    target.tvItemSignListInSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_list_in_sign, "field 'tvItemSignListInSign'", TextView.class);
    target.ivItemSignTopTitle = Utils.findRequiredViewAsType(source, R.id.iv_item_sign_top_title, "field 'ivItemSignTopTitle'", ImageView.class);
    target.tvItemSignTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_top_title, "field 'tvItemSignTopTitle'", TextView.class);
    target.tvItemSignTopData = Utils.findRequiredViewAsType(source, R.id.tv_item_sign_top_data, "field 'tvItemSignTopData'", TextView.class);
    target.llSignListTop = Utils.findRequiredViewAsType(source, R.id.ll_sign_list_top, "field 'llSignListTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field before the clears makes a second call
    // fail fast instead of repeating the work.
    SignListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSignListInIcon = null;
    target.ivItemSignListInLine = null;
    target.ivItemSignListInCrown = null;
    target.tvItemSignInIsmy = null;
    target.tvItemSignInTime = null;
    target.tvItemSignInTitle = null;
    target.tvItemSignListInSign = null;
    target.ivItemSignTopTitle = null;
    target.tvItemSignTopTitle = null;
    target.tvItemSignTopData = null;
    target.llSignListTop = null;
  }
}
