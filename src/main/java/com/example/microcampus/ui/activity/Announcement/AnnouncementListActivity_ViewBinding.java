/*
 * ButterKnife binder for AnnouncementListActivity. It finds the XRecyclerView by id inside the
 * given root view and assigns it to the activity's field. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the field and forgets the target.
 */
package com.example.microcampus.ui.activity.Announcement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  private AnnouncementListActivity target;

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type, so a mismatched layout fails at bind time.
    target.xRecyclerView_campuspass = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_campuspass, "field 'xRecyclerView_campuspass'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AnnouncementListActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_campuspass = null;
  }
}
