/*
 * Fills a PanAppViewHolder's nine view fields from the row view passed as source, and sets them
 * back to null in unbind. PanAppViewHolder's constructor reaches this class through
 * ButterKnife.bind, so every holder the adapter creates is filled here once. Each lookup is
 * required and typed. A row layout that lacks one of these ids, or holds a view of another class,
 * throws while the holder is being created rather than failing later in onBindViewHolder.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanAppAdapter$PanAppViewHolder_ViewBinding implements Unbinder {
  /**
   * Refers to the holder until unbind; null afterwards marks the binding as cleared.
   */
  private PanAppAdapter.PanAppViewHolder target;

  public PanAppAdapter$PanAppViewHolder_ViewBinding(PanAppAdapter.PanAppViewHolder target,
      View source) {
    this.target = target;

    target.ivItemPanAppPic = Utils.findRequiredViewAsType(source, R.id.iv_item_pan_app_pic, "field 'ivItemPanAppPic'", ImageView.class);
    target.tvItemPanAppState = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_state, "field 'tvItemPanAppState'", TextView.class);
    target.tvItemPanAppType = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_type, "field 'tvItemPanAppType'", TextView.class);
    target.tvItemPanAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_title, "field 'tvItemPanAppTitle'", TextView.class);
    target.tvItemPanAppTime = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_time, "field 'tvItemPanAppTime'", TextView.class);
    target.tvItemPanAppMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_money, "field 'tvItemPanAppMoney'", TextView.class);
    target.tvItemPanAppDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_delete, "field 'tvItemPanAppDelete'", TextView.class);
    target.tvItemPanAppOpen = Utils.findRequiredViewAsType(source, R.id.tv_item_pan_app_open, "field 'tvItemPanAppOpen'", TextView.class);
    target.llItemPanAppParent = Utils.findRequiredViewAsType(source, R.id.ll_item_pan_app_parent, "field 'llItemPanAppParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PanAppAdapter.PanAppViewHolder target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call is caught by the guard above.
    this.target = null;

    target.ivItemPanAppPic = null;
    target.tvItemPanAppState = null;
    target.tvItemPanAppType = null;
    target.tvItemPanAppTitle = null;
    target.tvItemPanAppTime = null;
    target.tvItemPanAppMoney = null;
    target.tvItemPanAppDelete = null;
    target.tvItemPanAppOpen = null;
    target.llItemPanAppParent = null;
  }
}
