/*
 * Connects the activity's three NoScrollGridView fields to their views by id. The constructor
 * looks them up under a root view, and unbind nulls them and refuses to run a second time.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class HomeAllLabelActivity_ViewBinding implements Unbinder {
  private HomeAllLabelActivity target;

  public HomeAllLabelActivity_ViewBinding(HomeAllLabelActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAllLabelActivity_ViewBinding(HomeAllLabelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout.
    target.gridView_myApp = Utils.findRequiredViewAsType(source, R.id.gridView_myApp, "field 'gridView_myApp'", NoScrollGridView.class);
    target.gridViewSchoolApp = Utils.findRequiredViewAsType(source, R.id.gridView_schoolApp, "field 'gridViewSchoolApp'", NoScrollGridView.class);
    target.gridViewStyleApp = Utils.findRequiredViewAsType(source, R.id.gridView_styleApp, "field 'gridViewStyleApp'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    HomeAllLabelActivity target = this.target;
    // The target is cleared on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_myApp = null;
    target.gridViewSchoolApp = null;
    target.gridViewStyleApp = null;
  }
}
