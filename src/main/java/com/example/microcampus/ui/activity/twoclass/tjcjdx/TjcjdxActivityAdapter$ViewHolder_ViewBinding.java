/*
 * Connects each view field of the adapter's ViewHolder to its view in the row layout, and later
 * clears those fields. The constructor looks up each id under the given root view and stores the
 * result on the holder. It also keeps the holder in a field. unbind then nulls the holder's fields
 * and drops the stored holder, so each binding can be cleared only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TjcjdxActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that the constructor fills. unbind sets this field to null, which is how a second
   * unbind call is detected.
   */
  private TjcjdxActivityAdapter.ViewHolder target;

  public TjcjdxActivityAdapter$ViewHolder_ViewBinding(TjcjdxActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field if the id is missing
    // or the view is not of the given class. So a layout change that drops or retypes one of these
    // views fails here, rather than leaving a null field to crash later.
    target.ivTeacherApproveItemPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_approve_item_pic, "field 'ivTeacherApproveItemPic'", RoundedImageView.class);
    target.tvTeacherApproveItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_title, "field 'tvTeacherApproveItemTitle'", TextView.class);
    target.tvTeacherApproveItemContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_content, "field 'tvTeacherApproveItemContent'", TextView.class);
    target.llTeacherApproveItemItem = Utils.findRequiredViewAsType(source, R.id.ll_teacher_approve_item_item, "field 'llTeacherApproveItemItem'", LinearLayout.class);
    target.ivTeacherApproveItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_approve_item_header, "field 'ivTeacherApproveItemHeader'", CircleImageView.class);
    target.tvTeacherApproveItemName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_name, "field 'tvTeacherApproveItemName'", TextView.class);
    target.llTeacherApproveItemUser = Utils.findRequiredViewAsType(source, R.id.ll_teacher_approve_item_user, "field 'llTeacherApproveItemUser'", LinearLayout.class);
    target.tvTeacherApproveItemAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_adopt, "field 'tvTeacherApproveItemAdopt'", TextView.class);
    target.tvTeacherApproveItemNotThrough = Utils.findRequiredViewAsType(source, R.id.tv_teacher_approve_item_not_through, "field 'tvTeacherApproveItemNotThrough'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxActivityAdapter.ViewHolder target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding first drops its own reference to the holder and then the holder's view
    // references. The views can then be collected even if the holder object lives on.
    this.target = null;

    target.ivTeacherApproveItemPic = null;
    target.tvTeacherApproveItemTitle = null;
    target.tvTeacherApproveItemContent = null;
    target.llTeacherApproveItemItem = null;
    target.ivTeacherApproveItemHeader = null;
    target.tvTeacherApproveItemName = null;
    target.llTeacherApproveItemUser = null;
    target.tvTeacherApproveItemAdopt = null;
    target.tvTeacherApproveItemNotThrough = null;
  }
}
