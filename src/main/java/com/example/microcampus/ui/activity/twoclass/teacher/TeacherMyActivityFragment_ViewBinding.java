/*
 * Binds TeacherMyActivityFragment's list view and empty-state view from its root view. unbind
 * clears both fields, and a second unbind throws.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherMyActivityFragment_ViewBinding implements Unbinder {
  private TeacherMyActivityFragment target;

  public TeacherMyActivityFragment_ViewBinding(TeacherMyActivityFragment target, View source) {
    this.target = target;

    // Both ids must exist in the fragment layout with these view types, or the lookup throws,
    // using the quoted field name in its message.
    target.xRecyclerView_myapplication = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerView_myapplication'", XRecyclerView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherMyActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_myapplication = null;
    target.not_data = null;
  }
}
