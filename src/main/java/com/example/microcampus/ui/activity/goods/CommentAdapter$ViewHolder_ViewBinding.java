/*
 * Looks up the six child views of one comment row and stores them in the fields of a
 * CommentAdapter.ViewHolder, then clears them again on request. The constructor does every lookup
 * at once, and unbind undoes them and may run only once after that.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already released.
   */
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from source, or a view that is not of the given class,
    // fails at once, and the quoted field name is what the error message shows.
    target.ivItemCommentsMallItemHead = Utils.findRequiredViewAsType(source, R.id.iv_item_comments_mall_item_head, "field 'ivItemCommentsMallItemHead'", RoundedImageView.class);
    target.tvItemCommentsMallItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_mall_item_name, "field 'tvItemCommentsMallItemName'", TextView.class);
    target.tvItemCommentsMallItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_mall_item_time, "field 'tvItemCommentsMallItemTime'", TextView.class);
    target.rbItemCommentsMallItemStar = Utils.findRequiredViewAsType(source, R.id.rb_item_comments_mall_item_star, "field 'rbItemCommentsMallItemStar'", RatingBar.class);
    target.tvItemCommentsMallItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_mall_item_content, "field 'tvItemCommentsMallItemContent'", TextView.class);
    target.rvItemCommentsMallItemPicList = Utils.findRequiredViewAsType(source, R.id.rv_item_comments_mall_item_picList, "field 'rvItemCommentsMallItemPicList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCommentsMallItemHead = null;
    target.tvItemCommentsMallItemName = null;
    target.tvItemCommentsMallItemTime = null;
    target.rbItemCommentsMallItemStar = null;
    target.tvItemCommentsMallItemContent = null;
    target.rvItemCommentsMallItemPicList = null;
  }
}
