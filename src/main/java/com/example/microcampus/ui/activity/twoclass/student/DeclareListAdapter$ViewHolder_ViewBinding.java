/*
 * Assigns the five row views of a DeclareListAdapter.ViewHolder from the inflated row view by id,
 * and clears them again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class DeclareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeclareListAdapter.ViewHolder target;

  public DeclareListAdapter$ViewHolder_ViewBinding(DeclareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or the view has a different
    // type. The row layout must therefore contain all five ids with these view classes.
    target.ivDeclareListItemPic = Utils.findRequiredViewAsType(source, R.id.iv_declare_list_item_pic, "field 'ivDeclareListItemPic'", RoundedImageView.class);
    target.ivDeclareListItemState = Utils.findRequiredViewAsType(source, R.id.iv_declare_list_item_state, "field 'ivDeclareListItemState'", ImageView.class);
    target.tvDeclareListItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_declare_list_item_title, "field 'tvDeclareListItemTitle'", TextView.class);
    target.tvDeclareListItemBrief = Utils.findRequiredViewAsType(source, R.id.tv_declare_list_item_brief, "field 'tvDeclareListItemBrief'", TextView.class);
    target.tvDeclareListItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_list_item_label, "field 'tvDeclareListItemLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so any later call throws
    // instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeclareListItemPic = null;
    target.ivDeclareListItemState = null;
    target.tvDeclareListItemTitle = null;
    target.tvDeclareListItemBrief = null;
    target.tvDeclareListItemLabel = null;
  }
}
