/*
 * Binds ActivitiesFragmentHot's list view: the constructor finds recyclerView_fragment_list in the
 * given root view and assigns it to the fragment, and unbind clears that field and the stored
 * target. unbind can run only once per binding; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class ActivitiesFragmentHot_ViewBinding implements Unbinder {
  private ActivitiesFragmentHot target;

  @UiThread
  public ActivitiesFragmentHot_ViewBinding(ActivitiesFragmentHot target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not an XRecyclerView.
    target.recyclerView_fragment_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_list, "field 'recyclerView_fragment_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragmentHot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_fragment_list = null;
  }
}
