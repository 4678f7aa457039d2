/*
 * Binds the seven views of the list row holder from an inflated item view and clears them again on
 * unbind. Construction looks up each id in the source view and stores the result on the holder.
 * Unbind first checks and nulls its own target reference, then nulls every holder field.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HistoryMuseumAdapter$LinerViewHolder_ViewBinding implements Unbinder {
  private HistoryMuseumAdapter.LinerViewHolder target;

  public HistoryMuseumAdapter$LinerViewHolder_ViewBinding(HistoryMuseumAdapter.LinerViewHolder target,
      View source) {
    this.target = target;

    // The picture is requested as the rounded image view class, so the layout must use that view
    // for this id or the lookup throws an exception.
    target.ivTwoClassHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_pic, "field 'ivTwoClassHomeItemPic'", RoundedImageView.class);
    target.tvTwoClassHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title, "field 'tvTwoClassHomeItemTitle'", TextView.class);
    target.tvTwoClassHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_content, "field 'tvTwoClassHomeItemContent'", TextView.class);
    target.llTwoClassHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_item, "field 'llTwoClassHomeItem'", LinearLayout.class);
    target.tvTwoClassHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time, "field 'tvTwoClassHomeItemTime'", TextView.class);
    target.tvTwoClassHomeItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label, "field 'tvTwoClassHomeItemLabel'", TextView.class);
    target.ivTwoClassHomeItemState = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_state, "field 'ivTwoClassHomeItemState'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryMuseumAdapter.LinerViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoClassHomeItemPic = null;
    target.tvTwoClassHomeItemTitle = null;
    target.tvTwoClassHomeItemContent = null;
    target.llTwoClassHomeItem = null;
    target.tvTwoClassHomeItemTime = null;
    target.tvTwoClassHomeItemLabel = null;
    target.ivTwoClassHomeItemState = null;
  }
}
