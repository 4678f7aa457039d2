/*
 * Looks up the activity's search box, list and no-data view by id in the given root view and
 * assigns them to its fields; unbind later sets those fields to null.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DeclareListActivity_ViewBinding implements Unbinder {
  private DeclareListActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public DeclareListActivity_ViewBinding(DeclareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareListActivity_ViewBinding(DeclareListActivity target, View source) {
    this.target = target;

    target.edtDeclareListSearch = Utils.findRequiredViewAsType(source, R.id.edt_declare_list_search, "field 'edtDeclareListSearch'", EditText.class);
    target.rvDeclareList = Utils.findRequiredViewAsType(source, R.id.rv_declare_list, "field 'rvDeclareList'", XRecyclerView.class);
    target.notSearchData = Utils.findRequiredView(source, R.id.view_not_search_data, "field 'notSearchData'");
  }

  @Override
  public void unbind() {
    DeclareListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDeclareListSearch = null;
    target.rvDeclareList = null;
    target.notSearchData = null;
  }
}
