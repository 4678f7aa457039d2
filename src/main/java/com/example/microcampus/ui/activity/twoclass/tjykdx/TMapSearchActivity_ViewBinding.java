/*
 * Binds the activity's search box and result list to their layout views by id, failing if either
 * is missing or of another type. It clears both fields again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TMapSearchActivity_ViewBinding implements Unbinder {
  private TMapSearchActivity target;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public TMapSearchActivity_ViewBinding(TMapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMapSearchActivity_ViewBinding(TMapSearchActivity target, View source) {
    this.target = target;

    target.etTMapSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_t_map_search_search, "field 'etTMapSearchSearch'", EditText.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_t_map_search_address, "field 'rvAddress'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TMapSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTMapSearchSearch = null;
    target.rvAddress = null;
  }
}
