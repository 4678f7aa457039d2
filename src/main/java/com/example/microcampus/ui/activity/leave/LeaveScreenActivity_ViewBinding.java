/*
 * Fills LeaveScreenActivity's six view fields from a view tree and sets them back to null in
 * unbind.
 */
package com.example.microcampus.ui.activity.leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class LeaveScreenActivity_ViewBinding implements Unbinder {
  private LeaveScreenActivity target;

  /**
   * The one-argument form binds against the activity's whole window, by way of its decor view.
   */
  public LeaveScreenActivity_ViewBinding(LeaveScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveScreenActivity_ViewBinding(LeaveScreenActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type fails right away, with the
    // quoted field name in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_leave_screen_back, "field 'iv_back'", ImageView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_screen_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_screen_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_leave_screen_right, "field 'tv_right'", TextView.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_leave_screen_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_leave_screen_people, "field 'll_people'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaveScreenActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_right = null;
    target.rv_recyclerView = null;
    target.ll_people = null;
  }
}
