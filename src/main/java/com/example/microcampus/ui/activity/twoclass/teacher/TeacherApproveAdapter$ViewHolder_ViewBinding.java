/*
 * Connects each row's views to the fields of a TeacherApproveAdapter.ViewHolder and later clears
 * them. The constructor looks up every view by id inside the row's root view and stores it, cast
 * to its type, in the holder. unbind reverses this by nulling the same nine fields. Each lookup
 * carries the field's name, so a failure message names the field that could not be found. A
 * binding can be cleared only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherApproveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private TeacherApproveAdapter.ViewHolder target;

  public TeacherApproveAdapter$ViewHolder_ViewBinding(TeacherApproveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or holds a view of another class,
    // ButterKnife throws with the quoted field name instead of leaving the field null.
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
    TeacherApproveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind fails at the check above.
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
