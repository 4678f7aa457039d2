/*
 * Fills the avatar, name and clickable row fields of one UnConfirmedAdapter.MyViewHolder from its
 * item view, and unbind sets them back to null.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class UnConfirmedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnConfirmedAdapter.MyViewHolder target;

  /**
   * source is the inflated item view, which must contain all three ids.
   */
  public UnConfirmedAdapter$MyViewHolder_ViewBinding(UnConfirmedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the item layout or names a view that is not of
    // the stated type.
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_unconfirmed_peopleHead, "field 'ivPeopleHead'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_unconfirmed_peopleName, "field 'tvPeopleName'", TextView.class);
    target.ll_unconfirm = Utils.findRequiredViewAsType(source, R.id.ll_unconfirm, "field 'll_unconfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnConfirmedAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
    target.ivPeopleHead = null;
    target.tvPeopleName = null;
    target.ll_unconfirm = null;
  }
}
