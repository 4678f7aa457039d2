/*
 * Fills the image-text fragment's RecyclerView and placeholder TextView from a view tree. Each
 * lookup throws when its id is missing or its type does not match. unbind nulls both fields and
 * throws if it is called again.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class GoodsImageTextFragment_ViewBinding implements Unbinder {
  private GoodsImageTextFragment target;

  public GoodsImageTextFragment_ViewBinding(GoodsImageTextFragment target, View source) {
    this.target = target;

    target.nlvGoodDetailBottomImgList = Utils.findRequiredViewAsType(source, R.id.nlv_good_detail_bottom_imgList, "field 'nlvGoodDetailBottomImgList'", RecyclerView.class);
    target.tvGoodDetailBottomImgList = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_bottom_imgList, "field 'tvGoodDetailBottomImgList'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsImageTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind sees null and throws.
    this.target = null;

    target.nlvGoodDetailBottomImgList = null;
    target.tvGoodDetailBottomImgList = null;
  }
}
