/*
 * Finds the RecyclerView with id recyclerView_course in a course row and stores it in the holder's
 * recyclerViewCourse field. Unbind nulls that field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.psychology;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyCourseRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyCourseRightAdapter.ViewHolder target;

  public PsychologyCourseRightAdapter$ViewHolder_ViewBinding(
      PsychologyCourseRightAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item view lacks this id or the view found is not a RecyclerView.
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView_course, "field 'recyclerViewCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologyCourseRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourse = null;
  }
}
