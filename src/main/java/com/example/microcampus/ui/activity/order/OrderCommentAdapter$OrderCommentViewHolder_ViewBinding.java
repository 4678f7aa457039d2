/*
 * Fills a review row holder's four view fields (picture, picture grid, rating bar and comment box)
 * from the row's view, and nulls them all on unbind. Each lookup checks both ID and type. A layout
 * that lacks one of these views, or holds a different widget type, therefore fails at binding time
 * rather than later.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class OrderCommentAdapter$OrderCommentViewHolder_ViewBinding implements Unbinder {
  private OrderCommentAdapter.OrderCommentViewHolder target;

  @UiThread
  public OrderCommentAdapter$OrderCommentViewHolder_ViewBinding(OrderCommentAdapter.OrderCommentViewHolder target,
      View source) {
    this.target = target;

    target.ivOrderCommentPic = Utils.findRequiredViewAsType(source, R.id.iv_order_comment_pic, "field 'ivOrderCommentPic'", ImageView.class);
    // The grid field's name differs from its view ID; the quoted string names the field in any
    // lookup error.
    target.sgvPublishJobPic = Utils.findRequiredViewAsType(source, R.id.nsgv_order_comment_pic, "field 'sgvPublishJobPic'", NoScrollGridView.class);
    target.rbOrderCommentRating = Utils.findRequiredViewAsType(source, R.id.rb_order_comment_rating, "field 'rbOrderCommentRating'", RatingBar.class);
    target.etOrderCommentContent = Utils.findRequiredViewAsType(source, R.id.et_order_comment_content, "field 'etOrderCommentContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentAdapter.OrderCommentViewHolder target = this.target;
    // After the first unbind the target is gone, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderCommentPic = null;
    target.sgvPublishJobPic = null;
    target.rbOrderCommentRating = null;
    target.etOrderCommentContent = null;
  }
}
