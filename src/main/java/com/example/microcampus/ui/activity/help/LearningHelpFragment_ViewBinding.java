/*
 * Binds LearningHelpFragment's xRecyclerView from the root view passed to the constructor and
 * clears it in unbind; the nested header list is looked up in the fragment itself.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LearningHelpFragment_ViewBinding implements Unbinder {
  private LearningHelpFragment target;

  @UiThread
  public LearningHelpFragment_ViewBinding(LearningHelpFragment target, View source) {
    this.target = target;

    // Fails, naming the field, if the id is absent or the view is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_study_abroad, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningHelpFragment target = this.target;
    // A second unbind throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
