/*
 * Attaches the single "more" text view to the holder's field when the holder is built and detaches
 * it on unbind. The first unbind clears the target, so a second call throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SPDetailPeopleHeadAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private SPDetailPeopleHeadAdapter.MoreViewHolder target;

  @UiThread
  public SPDetailPeopleHeadAdapter$MoreViewHolder_ViewBinding(SPDetailPeopleHeadAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming tvMore if the item layout has no R.id.tv_more or that view is not
    // a TextView.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SPDetailPeopleHeadAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
  }
}
