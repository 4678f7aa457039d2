/*
 * Fills the one ImageView field of an ImageTextGoodsAdapter.ViewHolder from its item view, and
 * clears it on unbind. The item layout must contain iv_goods_image_item_pic as an ImageView. A
 * second unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImageTextGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageTextGoodsAdapter.ViewHolder target;

  public ImageTextGoodsAdapter$ViewHolder_ViewBinding(ImageTextGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsImageItemPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_image_item_pic, "field 'ivGoodsImageItemPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTextGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImageItemPic = null;
  }
}
