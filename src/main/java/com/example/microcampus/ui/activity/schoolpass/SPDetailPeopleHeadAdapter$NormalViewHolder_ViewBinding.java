/*
 * Looks up the avatar image and the name text in a normal people-head item, stores them on the
 * holder, and clears both fields on unbind. The target is nulled first, so a repeated unbind
 * throws instead of running twice.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SPDetailPeopleHeadAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SPDetailPeopleHeadAdapter.NormalViewHolder target;

  @UiThread
  public SPDetailPeopleHeadAdapter$NormalViewHolder_ViewBinding(SPDetailPeopleHeadAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type.
    target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_peopleHead, "field 'ivPeopleHead'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_peopleName, "field 'tvPeopleName'", TextView.class);
  }

  @Override
  public void unbind() {
    SPDetailPeopleHeadAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPeopleHead = null;
    target.tvPeopleName = null;
  }
}
