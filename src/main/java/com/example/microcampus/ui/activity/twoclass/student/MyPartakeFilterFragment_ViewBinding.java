/*
 * Binds the filter fragment's grid view and clears it again. The constructor looks the view up in
 * the given layout root by id and type and stores it in the fragment's field. unbind sets that
 * field back to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyPartakeFilterFragment_ViewBinding implements Unbinder {
  private MyPartakeFilterFragment target;

  public MyPartakeFilterFragment_ViewBinding(MyPartakeFilterFragment target, View source) {
    this.target = target;

    target.gridViewFilter = Utils.findRequiredViewAsType(source, R.id.gridView_my_partake_filter, "field 'gridViewFilter'", GridView.class);
  }

  @Override
  public void unbind() {
    MyPartakeFilterFragment target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewFilter = null;
  }
}
