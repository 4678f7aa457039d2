/*
 * Finds the avatar image and name text of one avatar cell in its item view, assigns them into a
 * NormalViewHolder, and nulls them on unbind.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignFeedBackLookPeopleAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SignFeedBackLookPeopleAdapter.NormalViewHolder target;

  public SignFeedBackLookPeopleAdapter$NormalViewHolder_ViewBinding(
      SignFeedBackLookPeopleAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Both ids must be in the inflated item layout; a missing id or a wrong type throws with the
    // field name.
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_peopleHead, "field 'ivPeopleHead'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_peopleName, "field 'tvPeopleName'", TextView.class);
  }

  @Override
  public void unbind() {
    SignFeedBackLookPeopleAdapter.NormalViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPeopleHead = null;
    target.tvPeopleName = null;
  }
}
