/*
 * Binds the activity's two list views by id, looking them up in the decor view when no source view
 * is given, and clears both on unbind.
 */
package com.example.microcampus.utils;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.HorizontalListView;

public class ExplorerFile_ViewBinding implements Unbinder {
  private ExplorerFile target;

  public ExplorerFile_ViewBinding(ExplorerFile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExplorerFile_ViewBinding(ExplorerFile target, View source) {
    this.target = target;

    target.hz_list = Utils.findRequiredViewAsType(source, R.id.hz_list, "field 'hz_list'", HorizontalListView.class);
    target.ex_list = Utils.findRequiredViewAsType(source, R.id.ex_list, "field 'ex_list'", ListView.class);
  }

  @Override
  public void unbind() {
    ExplorerFile target = this.target;
    // Unbind drops the target reference first, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hz_list = null;
    target.ex_list = null;
  }
}
