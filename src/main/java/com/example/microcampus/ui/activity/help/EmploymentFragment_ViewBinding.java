/*
 * Binds EmploymentFragment's XRecyclerView field in the ButterKnife way: the constructor looks the
 * view up under the given root view. unbind() clears the field again and throws if it is called a
 * second time.
 */
package com.example.microcampus.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class EmploymentFragment_ViewBinding implements Unbinder {
  private EmploymentFragment target;

  public EmploymentFragment_ViewBinding(EmploymentFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
