/*
 * Finds the required XRecyclerView by id in the given root view and stores it in the fragment's
 * field; unbind clears that field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StudyAbroadHelpFragment_ViewBinding implements Unbinder {
  private StudyAbroadHelpFragment target;

  public StudyAbroadHelpFragment_ViewBinding(StudyAbroadHelpFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyAbroadHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
