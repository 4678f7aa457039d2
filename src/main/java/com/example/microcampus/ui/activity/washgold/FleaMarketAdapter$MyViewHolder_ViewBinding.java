/*
 * Binds one flea-market list row: the constructor looks up six views by id in the row's root view
 * and stores each one in the matching field of the view holder. unbind() sets those same fields
 * back to null and can succeed only once per binding object.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class FleaMarketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder whose fields were filled; unbind() sets it to null, and that null marks
   * the binding as cleared.
   */
  private FleaMarketAdapter.MyViewHolder target;

  public FleaMarketAdapter$MyViewHolder_ViewBinding(FleaMarketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type; the quoted field name appears in that error.
    target.ivItemFleamarketPic = Utils.findRequiredViewAsType(source, R.id.iv_item_fleamarket_pic, "field 'ivItemFleamarketPic'", ImageView.class);
    target.tvItemFleamarketTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_title, "field 'tvItemFleamarketTitle'", TextView.class);
    target.tvItemFleamarketType = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_type, "field 'tvItemFleamarketType'", TextView.class);
    target.tvItemFleamarketTime = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_time, "field 'tvItemFleamarketTime'", TextView.class);
    target.tvItemFleamarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_price, "field 'tvItemFleamarketPrice'", TextView.class);
    target.tvItemFleamarketLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_fleamarket_lookdetail, "field 'tvItemFleamarketLookDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FleaMarketAdapter.MyViewHolder target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFleamarketPic = null;
    target.tvItemFleamarketTitle = null;
    target.tvItemFleamarketType = null;
    target.tvItemFleamarketTime = null;
    target.tvItemFleamarketPrice = null;
    target.tvItemFleamarketLookDetail = null;
  }
}
