/*
 * Fills one search-result row's avatar, name and add button fields from the row view, throwing if
 * any id is missing from the item layout. unbind() clears them again.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSearchAdapter$ImSearchViewHolder_ViewBinding implements Unbinder {
  private ImSearchAdapter.ImSearchViewHolder target;

  /**
   * There is no one-argument constructor. ImSearchViewHolder's ButterKnife.bind call reaches this
   * class with the inflated row as source.
   */
  public ImSearchAdapter$ImSearchViewHolder_ViewBinding(ImSearchAdapter.ImSearchViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_search_people_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_search_people_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_im_search_people_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSearchAdapter.ImSearchViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvAdd = null;
  }
}
