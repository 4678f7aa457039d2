/*
 * Binds the exam screen's single recycler view field by its id and clears it again on unbind. A
 * second unbind throws because the target reference is already gone.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Defaults the search root to the window's decor view, so the content layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.recyclerViewExamination = Utils.findRequiredViewAsType(source, R.id.recyclerView_examination, "field 'recyclerViewExamination'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewExamination = null;
  }
}
