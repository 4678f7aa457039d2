/*
 * Fills the twelve view fields of a MyReleaseServiceAdapter.ViewHolder from one row view and nulls
 * them again in unbind. Besides the fields it shares with the order list, it binds the delete,
 * undercarriage and end date views, which the adapter switches per item. The constructor and
 * unbind must list the same fields, and unbind may be called only once per instance.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyReleaseServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, or null after unbind; that null is the guard against a second unbind.
   */
  private MyReleaseServiceAdapter.ViewHolder target;

  /**
   * Each Utils.findRequiredViewAsType call throws IllegalStateException, using the quoted field
   * text in the message, if the id is absent from source or has another type. So the row view must
   * carry all twelve ids, with the label as an ImageView and the end date, delete and
   * undercarriage views as TextViews.
   */
  public MyReleaseServiceAdapter$ViewHolder_ViewBinding(MyReleaseServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPartTimeJobItemLable = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_lable, "field 'tvPartTimeJobItemLable'", ImageView.class);
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    target.tvPartTimeJobItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_delete, "field 'tvPartTimeJobItemDelete'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
    target.tvPartTimeJobItemUndercarriage = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_undercarriage, "field 'tvPartTimeJobItemUndercarriage'", TextView.class);
    target.tvPartTimeJobItemEndDate = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_end_date, "field 'tvPartTimeJobItemEndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReleaseServiceAdapter.ViewHolder target = this.target;
    // A repeated unbind fails at once with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the holder before the view fields are
    // released.
    this.target = null;

    target.tvPartTimeJobItemLable = null;
    target.ivPartTimeJobItemPic = null;
    target.tvPartTimeJobItemTitle = null;
    target.tvPartTimeJobItemType = null;
    target.tvPartTimeJobItemPrice = null;
    target.tvPartTimeJobItemUnit = null;
    target.tvPartTimeJobItemRegistrationDeadline = null;
    target.tvPartTimeJobItemState = null;
    target.tvPartTimeJobItemDelete = null;
    target.tvPartTimeJobItemOperation = null;
    target.tvPartTimeJobItemUndercarriage = null;
    target.tvPartTimeJobItemEndDate = null;
  }
}
