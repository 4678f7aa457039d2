/*
 * Finds the label text view of a TeacherLabelAdapter.ViewHolder by id and stores it in tv_name.
 * unbind nulls the field and throws IllegalStateException if it is called twice.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherLabelAdapter.ViewHolder target;

  public TeacherLabelAdapter$ViewHolder_ViewBinding(TeacherLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_my_label_name is missing from source or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_my_label_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
