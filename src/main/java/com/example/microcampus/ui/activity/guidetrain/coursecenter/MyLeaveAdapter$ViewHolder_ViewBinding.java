/*
 * Binds the four TextView fields of a MyLeaveAdapter.ViewHolder row and releases them. The
 * constructor resolves each field by id under source, and unbind nulls each field once.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyLeaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLeaveAdapter.ViewHolder target;

  public MyLeaveAdapter$ViewHolder_ViewBinding(MyLeaveAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws with the field named in the message.
    target.tvMyLeaveItemTime = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_time, "field 'tvMyLeaveItemTime'", TextView.class);
    target.tvMyLeaveItemType = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_type, "field 'tvMyLeaveItemType'", TextView.class);
    target.tvMyLeaveItemDuration = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_duration, "field 'tvMyLeaveItemDuration'", TextView.class);
    target.tvMyLeaveItemState = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_item_state, "field 'tvMyLeaveItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLeaveAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyLeaveItemTime = null;
    target.tvMyLeaveItemType = null;
    target.tvMyLeaveItemDuration = null;
    target.tvMyLeaveItemState = null;
  }
}
