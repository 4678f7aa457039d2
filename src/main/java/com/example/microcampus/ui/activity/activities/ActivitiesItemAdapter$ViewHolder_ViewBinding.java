/*
 * Binds the seven view fields of an ActivitiesItemAdapter.ViewHolder to the views with matching
 * ids inside one item view, and clears them again on unbind. The constructor looks up each id
 * under the source view and casts it to the field's type. ButterKnife's findRequiredViewAsType
 * throws if the view is missing or has the wrong type, and the quoted field name appears in that
 * error. Each binding can be unbound only once.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.youth.banner.view.RoundImageView;

public class ActivitiesItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesItemAdapter.ViewHolder target;

  public ActivitiesItemAdapter$ViewHolder_ViewBinding(ActivitiesItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source, which is the item view passed to the holder, so ids from
    // other rows are never matched.
    target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", RoundImageView.class);
    target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
    target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
    target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
    target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    target.ivItemHomeItemPraiseImg = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomeItemPraiseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitiesItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the holder
    // even while the fields are being reset.
    this.target = null;

    // Nulling every field drops the holder's references to its views, so the holder no longer
    // keeps them reachable.
    target.ivItemHomeItemPic = null;
    target.tvItemHomeItemTitle = null;
    target.tvItemHomeItemTime = null;
    target.tvItemHomeItemPraise = null;
    target.tvItemHomeItemRead = null;
    target.llItemHomeItem = null;
    target.ivItemHomeItemPraiseImg = null;
  }
}
