/*
 * Binds the four views of one hierarchy row into a HierarchyListItemAdapter.ViewHolder, reading
 * them from that row's item view, and releases them on unbind. The holder's constructor calls
 * ButterKnife.bind, which creates this binding.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HierarchyListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HierarchyListItemAdapter.ViewHolder target;

  /**
   * There is only the item-view constructor, because a row holder has no window to fall back on.
   */
  public HierarchyListItemAdapter$ViewHolder_ViewBinding(HierarchyListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", RoundedImageView.class);
    target.tvHierarchyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_title, "field 'tvHierarchyItemTitle'", TextView.class);
    target.tvHierarchyItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_info, "field 'tvHierarchyItemInfo'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HierarchyListItemAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHierarchyItemPic = null;
    target.tvHierarchyItemTitle = null;
    target.tvHierarchyItemInfo = null;
    target.llItemHomeItem = null;
  }
}
