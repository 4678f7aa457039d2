/*
 * ButterKnife binding for SchoolPassDetailAdapter.MyViewHolder that finds the avatar, name, date
 * and content views inside one list item and clears them on unbind.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class SchoolPassDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolPassDetailAdapter.MyViewHolder target;

  /**
   * There is no decor-view overload here; source is the item view that MyViewHolder passes to
   * ButterKnife.bind.
   */
  public SchoolPassDetailAdapter$MyViewHolder_ViewBinding(SchoolPassDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks one of these ids or it has the wrong type.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_receipt_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_receipt_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolPassDetailAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
