/*
 * Looks up the three views of a TeacherHomeAdapter.ViewHolder inside its item view and stores them
 * in the holder's fields, then nulls those fields again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherHomeAdapter.ViewHolder target;

  public TeacherHomeAdapter$ViewHolder_ViewBinding(TeacherHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the holder never gets a null or wrongly typed field.
    target.tvTeacherHomeItemName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_item_name, "field 'tvTeacherHomeItemName'", TextView.class);
    target.tvTeacherHomeItemNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_home_item_num, "field 'tvTeacherHomeItemNum'", TextView.class);
    target.llTeacherHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_teacher_home_item, "field 'llTeacherHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherHomeAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherHomeItemName = null;
    target.tvTeacherHomeItemNum = null;
    target.llTeacherHomeItem = null;
  }
}
