/*
 * Fills a comment row holder's avatar, name, date, praise icon, like count and content fields from
 * the row's item view, and clears them on unbind. The holder's constructor starts this binding
 * through ButterKnife. Each row view must therefore contain all six ids with matching view types,
 * or the lookup fails.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class StyleDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StyleDetailAdapter.MyViewHolder target;

  /**
   * Takes the item view as the source, because a view holder has no window to search.
   */
  public StyleDetailAdapter$MyViewHolder_ViewBinding(StyleDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_commentlist_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_date, "field 'tvDate'", TextView.class);
    target.iv_style_detail_adapter_praise = Utils.findRequiredViewAsType(source, R.id.iv_style_detail_adapter_praise, "field 'iv_style_detail_adapter_praise'", ImageView.class);
    target.tv_adapter_browseNum = Utils.findRequiredViewAsType(source, R.id.tv_adapter_browseNum, "field 'tv_adapter_browseNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleDetailAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first call has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvDate = null;
    target.iv_style_detail_adapter_praise = null;
    target.tv_adapter_browseNum = null;
    target.tvContent = null;
  }
}
